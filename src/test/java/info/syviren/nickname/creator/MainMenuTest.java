/*
 * Drives MainActivity under Robolectric. The toolbar's navigation button toggles the side drawer,
 * and both the drawer items and the buttons under the toolbar start the Nicknames, Symbols and
 * Favorites screens in that order. A rating dialog follows the counters stored in
 * rating_preferences. The rating tests write the first-launch time, launch count and shown flag
 * before each setup, then look up the dialog fragment by its tag. Submitting five stars starts a
 * view intent for the store, while fewer stars show thanks and close after a delay.
 */
package info.syviren.nickname.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.Toolbar;

import info.syviren.nickname.creator.favourites.FavoritesActivity;
import info.syviren.nickname.creator.nicknames.NicknamesActivity;
import info.syviren.nickname.creator.symbols.SymbolsActivity;
import rating.RatingDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Milliseconds in one day, used to backdate the stored first-launch time.
     */
    private static final long DAY = 86400000L;
    /**
     * Robolectric gives each test a fresh application and preferences, so values carry over only
     * between launches inside one test method.
     */
    private final SharedPreferences rating = RuntimeEnvironment.getApplication()
            .getSharedPreferences("rating_preferences", Context.MODE_PRIVATE);

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks exactly one start;
     * if nothing was started it returns null and this throws.
     */
    private static String started(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void toolbarDrawerAndButtonsOpenTheSections() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle());
        View drawer = activity.findViewById(R.id.nav_view);
        // The framework Toolbar shows its navigation icon as an ImageButton child; the loop keeps
        // the last one found, and with none the first click fails.
        ImageButton navigation = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                navigation = (ImageButton) toolbar.getChildAt(i);
            }
        }
        assertFalse(drawer.isShown());
        navigation.performClick();
        assertTrue(drawer.isShown());
        // While the drawer is open, the navigation button describes itself with the close text.
        assertEquals(activity.getString(R.string.drawer_close), toolbar.getNavigationContentDescription());
        navigation.performClick();
        assertFalse(drawer.isShown());

        String[] sections = {NicknamesActivity.class.getName(), SymbolsActivity.class.getName(), FavoritesActivity.class.getName()};
        ViewGroup items = (ViewGroup) drawer;
        // Children of the toolbar's parent are taken as the section buttons with index 0 skipped,
        // so button i + 1 matches sections[i] and drawer item i.
        ViewGroup buttons = (ViewGroup) toolbar.getParent();
        for (int i = 0; i < 3; i++) {
            navigation.performClick();
            items.getChildAt(i).performClick();
            assertEquals(sections[i], started(activity));
            // Picking an item also closes the drawer before the matching button is tried.
            assertFalse(drawer.isShown());
            ((Button) buttons.getChildAt(i + 1)).performClick();
            assertEquals(sections[i], started(activity));
        }
    }

    /**
     * Overwrites the first-launch time before each setup, so every call is one more launch seen
     * from that age; days = 2 stores now minus 172800000 ms. Returns null when no rating fragment
     * was added.
     */
    private RatingDialog launchAfterDays(long days) {
        rating.edit().putLong("keyTimeFirst", System.currentTimeMillis() - days * DAY).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (RatingDialog) activity.getFragmentManager().findFragmentByTag("rating_stars_dialog");
    }

    @Test
    public void ratingShowsOnceFromTheSecondLaunchTwoDaysOn() {
        // The first launch records one execution and shows nothing. The next, one day on, still
        // shows nothing. The third, two days on, shows the dialog and sets the shown flag, which
        // keeps the fourth launch empty even three days on.
        assertNull(launchAfterDays(0));
        assertEquals(1, rating.getInt("keyNumberExecutions", 0));
        assertNull(launchAfterDays(1));
        assertTrue(launchAfterDays(2).getDialog().isShowing());
        assertTrue(rating.getBoolean("keyHasBeenShown", false));
        assertNull(launchAfterDays(3));
    }

    private RatingDialog shownRating() {
        // commit writes at once, so the following launch reads a count of 1 and an unset flag,
        // three days after the first time.
        rating.edit().putBoolean("keyHasBeenShown", false).putInt("keyNumberExecutions", 1).commit();
        return launchAfterDays(3);
    }

    private static void rateAndSubmit(RatingDialog dialog, int stars) {
        ((RatingBar) dialog.getDialog().findViewById(R.id.rating_bar)).setRating(stars);
        dialog.getDialog().findViewById(R.id.rating_submit).performClick();
    }

    /** Five stars: the dialog closes and a store page opens; its address is returned. */
    private String rateFiveStars() {
        RatingDialog dialog = shownRating();
        Dialog shown = dialog.getDialog();
        rateAndSubmit(dialog, 5);
        // Lets queued main-looper work run so the dismissal and the started intent are in place
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
        // dialog.context is cast to the MainActivity that showed the dialog, which is where the
        // store intent was started.
        Intent store = shadowOf((MainActivity) dialog.context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        return store.getDataString();
    }

    @Test
    public void fiveStarsOpenTheStoreAppOrElseItsWebPage() {
        // By default Robolectric does not check whether an intent resolves, so the market address
        // is started as it is.
        assertEquals("market://details?id=info.syviren.nickname.creator", rateFiveStars());

        // With checks on, an intent that no activity answers fails to start. No store handler is
        // registered, but a browser answering https view intents is, so the expected address is
        // the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        packages.addActivityIfNotPresent(browser);
        // The default category is needed because implicit startActivity intents match only filters
        // that declare it.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        assertEquals("https://play.google.com/store/apps/details?id=info.syviren.nickname.creator", rateFiveStars());
    }

    @Test
    public void fewerStarsThankAndCloseLater() {
        RatingDialog dialog = shownRating();
        Dialog shown = dialog.getDialog();
        rateAndSubmit(dialog, 3);
        assertTrue(shown.findViewById(R.id.rating_thanks).isShown());
        // The dialog still shows at 2.9 s and is gone at 3.1 s, which places its delayed close
        // between those; no activity is started for fewer than five stars.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(shown.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(shown.isShowing());
        assertNull(shadowOf((MainActivity) dialog.context).getNextStartedActivity());
    }

    @Test
    public void theNegativeButtonCloses() {
        RatingDialog dialog = shownRating();
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        shown.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
    }
}
