/*
 * Robolectric tests for when the app shows ads. The first test walks the three sections that show
 * an interstitial, counting full-screen dialogs after each copy or favourite action. The second
 * checks that the main menu's native template shows a test ad's headline. It also checks that the
 * template ends up GONE after a load made with an empty ad unit through InterstitialAdHelper.
 */
package info.syviren.nickname.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import adlisteners.AdListenerAdapter;
import adsapi.AdLoader;
import adsclient.AdBuilder;
import adsclient.AdListenerWrapper;
import adsclient.AdLoaderFactory;
import adsclient.AdsInstance;
import app.appset.InterstitialAdHelper;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.AdapterCreator;
import favourites.ui.FavouritesDbHelper;
import info.syviren.nickname.creator.favourites.FavoritesActivity;
import info.syviren.nickname.creator.nicknames.NicknamesActivity;
import info.syviren.nickname.creator.symbols.SymbolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Interstitials are the full-screen dialogs. */
    private static long interstitialsShown() {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> (d.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0)
                .count();
    }

    private static void copyFromRowDialog(ViewGroup rows) {
        // Opens the first row's detail dialog and presses its copy button.
        rows.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_detalles_copiar).performClick();
    }

    @Test
    public void eachSectionShowsItsInterstitialOnceAfterAResume() {
        // Drops the shared database helper so that favourites from other tests are not listed.
        FavouritesDbHelper.instance = null;
        // The loading activity is only built, not set up, just to initialise ads before the
        // sections open.
        LoadingActivity.initAds(Robolectric.buildActivity(LoadingActivity.class).get());

        NicknamesActivity nicknames = Robolectric.buildActivity(NicknamesActivity.class).setup().get();
        copyFromRowDialog(nicknames.resultsLayout);
        assertEquals(1, interstitialsShown());
        // A second copy in the same section adds no interstitial.
        copyFromRowDialog(nicknames.resultsLayout);
        assertEquals(1, interstitialsShown());

        SymbolsActivity symbols = Robolectric.buildActivity(SymbolsActivity.class).setup().get();
        symbols.textInput.setText("Ana");
        // The favourite saved here is what the Favourites list shows below as its first row.
        symbols.onClickFav(null);
        assertEquals(2, interstitialsShown());
        symbols.onClickCopy(null);
        assertEquals(2, interstitialsShown());

        FavoritesActivity favourites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        copyFromRowDialog((ViewGroup) favourites.favoritesList.getChildAt(0));
        assertEquals(3, interstitialsShown());
        // Clicking the second child inside the ad's root layout dismisses the interstitial.
        Dialog ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        assertFalse(ad.isShowing());
    }

    @Test
    public void theMainMenuShowsTheNativeAdOrHidesItsTemplate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TemplateView template = main.findViewById(R.id.my_template);
        assertEquals("Test ad: " + main.getString(R.string.admob_native_main), template.headline.getText().toString());

        // Empty ad unit ids; the listener chain ends in the helper that owns the template.
        InterstitialAdHelper helper = new InterstitialAdHelper("", template);
        AdBuilder builder = new AdLoaderFactory(AdsInstance.instance.adManager, main, "", new AdapterCreator()).create(main, false);
        try {
            builder.setAdListener(new AdListenerWrapper(new AdListenerAdapter(helper)));
            new AdLoader(main, builder.build()).loadAd(null);
        } catch (android.os.RemoteException e) {
            throw new AssertionError(e);
        }
        assertEquals(View.GONE, template.getVisibility());
    }
}
