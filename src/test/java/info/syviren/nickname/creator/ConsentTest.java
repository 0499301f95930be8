/*
 * Robolectric tests for the consent flow in LoadingActivity. The choice and status live in two
 * preference files, the default preferences and consent_store, which tests seed or read through
 * defaults and store. Each test finds the form as the latest dialog and checks whether
 * MainActivity was started and the loader finished. The cases are consent, decline and reset,
 * stored status values, a repeated form load, and the purpose check in AdsHelper.
 */
package info.syviren.nickname.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Button;

import app.consent.ConsentFormHandler;
import compat.BaseDialog;
import consentsdk.ConsentComponent;
import consentsdk.ConsentDialogForm;
import consentsdk.ConsentInfo;
import consentsdk.ConsentWebView;
import helper.AdsHelper;
import info.syviren.nickname.creator.favourites.FavoritesActivity;
import info.syviren.nickname.creator.nicknames.NicknamesActivity;
import info.syviren.nickname.creator.symbols.SymbolsActivity;
import loading.LoadingCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private SharedPreferences defaults() {
        // The same file the default shared preferences use: the package name plus _preferences.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private SharedPreferences store() {
        return app.getSharedPreferences("consent_store", Context.MODE_PRIVATE);
    }

    private static ConsentWebView shownForm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The form's web view is the first child of the dialog's content frame.
        return (ConsentWebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void assertOpenedMainMenu(LoadingActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentOpensTheMainMenu() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shownForm().consent.performClick();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(defaults().getBoolean("user_selected_show_ads", false));
        assertOpenedMainMenu(activity);
        assertNotNull(NicknamesActivity.interstitial);
        assertNotNull(SymbolsActivity.interstitial);
        assertNotNull(FavoritesActivity.interstitial);
    }

    @Test
    public void declinedConsentOffersAResetThatAsksAgain() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shownForm().doNotConsent.performClick();

        // Reading with a default of true proves that false was actually written.
        assertFalse(defaults().getBoolean("user_selected_show_ads", true));
        assertNull(shadowOf(activity).getNextStartedActivity());
        BaseDialog declined = (BaseDialog) ShadowDialog.getLatestDialog();
        assertTrue(declined.isShowing());
        // The second child of this layout is the reset button. It closes the dialog, clears the
        // stored status and purpose consents, and shows the form again.
        ViewGroup layout = (ViewGroup) ((ViewGroup) declined.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) layout.getChildAt(1)).performClick();

        assertFalse(declined.isShowing());
        assertFalse(store().contains("consent_status"));
        assertFalse(defaults().contains("IABTCF_PurposeConsents"));
        shownForm().consent.performClick();
        assertOpenedMainMenu(activity);
    }

    @Test
    public void storedConsentGoesStraightToTheMainMenu() {
        store().edit().putInt("consent_status", 3).commit();
        // Status 3 plus a stored TCF purpose string is enough to skip the form entirely.
        defaults().edit().putString("IABTCF_PurposeConsents", "1111111111").commit();
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();

        assertNull(ShadowDialog.getLatestDialog());
        assertOpenedMainMenu(activity);
    }

    @Test
    public void statusesOneAndZeroCompleteAndOthersWait() {
        for (int status : new int[] {1, 0, 7}) {
            store().edit().putInt("consent_status", status).commit();
            // Only create runs, so the decision is made during onCreate: statuses 1 and 0 start
            // the next activity, 7 starts nothing, and none shows a dialog.
            LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).create().get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(status != 7, next != null);
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void aFormShowsOnlyOnce() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Dialog first = ShadowDialog.getLatestDialog();
        ConsentInfo info = ConsentComponent.get(app).infoProvider.get();
        // Points AdsHelper at this activity's callback before driving the handler directly.
        AdsHelper.callback = new LoadingCallback(activity);
        ConsentDialogForm.load(activity, form -> {
            ConsentFormHandler handler = new ConsentFormHandler(info, activity);
            handler.onConsentFormLoaded(form);
            // Delivering the same form twice must not stack forms: two dialogs are shown in total,
            // the first is still up, and no choice is stored.
            handler.onConsentFormLoaded(form);
        });

        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(first.isShowing());
        assertFalse(defaults().contains("user_selected_show_ads"));
    }

    @Test
    public void adsNeedPurposeOneConsent() {
        // IABTCF_PurposeConsents holds one digit per purpose; ads need a 1 in the first place, and
        // a missing key counts as no consent.
        assertFalse(AdsHelper.canShowAds(app));
        defaults().edit().putString("IABTCF_PurposeConsents", "0111").commit();
        assertFalse(AdsHelper.canShowAds(app));
        defaults().edit().putString("IABTCF_PurposeConsents", "1000").commit();
        assertTrue(AdsHelper.canShowAds(app));
    }
}
