/*
 * Home screen with a navigation drawer, three section buttons, a rating prompt and a native ad.
 * onCreate runs in a fixed order. It installs the toolbar as the action bar, wires the drawer and
 * its toggle, updates launch counters in the rating preferences and may show the rating dialog.
 * Last, it builds an ad loader whose listeners share one InterstitialAdHelper bound to the
 * template view. Drawer items and the buttons share the same three start-activity methods.
 */
package info.syviren.nickname.creator;

import actionbar.ActionBar;

import adlisteners.AdListenerAdapter;

import app.appset.InterstitialAdHelper;

import adsapi.AdLoader;

import adsclient.AdBuilder;
import adsclient.AdListenerWrapper;
import adsclient.AdLoaderFactory;
import adsclient.AdManager;
import adsclient.AdsInstance;
import adsclient.StubAdBuilder;
import adsclient.StubAdLoader;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentHostCallback;

import appcompat.AppDelegate;
import appcompat.BaseActivity;
import appcompat.DrawerToggle;
import appcompat.ToolbarActionBar;
import appcompat.WindowActionBar;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.material.navigation.NavigationView;

import info.syviren.nickname.creator.favourites.FavoritesActivity;
import info.syviren.nickname.creator.nicknames.NicknamesActivity;
import info.syviren.nickname.creator.symbols.SymbolsActivity;

import logging.Logger;

import nativead.NativeAdCallback;

import nativelisteners.NativeAdLoadedListener;

import navigation.NavigationItemListener;

import rating.RatingDialog;

public class MainActivity extends BaseActivity implements NavigationItemListener {
    /**
     * Assigned in onCreate from R.id.ad_view and null before that.
     */
    public LinearLayout adView;

    /**
     * The view argument is not read, so the drawer handler can pass null to this and the next two
     * methods.
     */
    public void onClickFav(View view) {
        startActivity(new Intent(this, FavoritesActivity.class));
    }

    public void onClickNicknames(View view) {
        startActivity(new Intent(this, NicknamesActivity.class));
    }

    public void onClickSymbols(View view) {
        startActivity(new Intent(this, SymbolsActivity.class));
    }

    /** Each drawer item opens its section like the buttons, then the drawer closes. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_nicknames) {
            onClickNicknames(null);
        } else if (id == R.id.nav_symbols) {
            onClickSymbols(null);
        } else if (id == R.id.nav_favourites) {
            onClickFav(null);
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView the selection was handled, so the item is shown as
        // selected.
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Install the toolbar as the support action bar
        AppDelegate delegate = getDelegate();
        // The toolbar is installed only when the delegate's host is an Activity; otherwise this
        // whole block is skipped.
        if (delegate.host instanceof Activity) {
            delegate.initWindowDecorActionBar();
            ActionBar actionBar = delegate.actionBar;
            // A bar already supplied by the window decor cannot be replaced, so this throws before
            // any delegate state is changed.
            if (actionBar instanceof WindowActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.menuInflater = null;
            // The old bar is destroyed and dropped before the replacement is created.
            if (actionBar != null) {
                actionBar.onDestroy();
            }
            delegate.actionBar = null;
            if (toolbar != null) {
                Object owner = delegate.host;
                // The title comes from the Activity when the host is one, else from the delegate's
                // stored title.
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar, owner instanceof Activity ? ((Activity) owner).getTitle() : delegate.title, delegate.windowCallback);
                delegate.actionBar = toolbarActionBar;
                // Menu events from the window callback now go to the new bar's menu callback; with
                // no toolbar that routing is cleared below.
                delegate.windowCallback.menuCallback = toolbarActionBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.menuCallback = null;
            }
            // Invalidating the options menu rebuilds it against the bar just installed.
            delegate.invalidateOptionsMenu();
        }

        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        DrawerToggle toggle = new DrawerToggle(this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(toggle);
        DrawerLayout toggleLayout = toggle.drawerLayout;
        // The toggle starts at position 1.0 or 0.0 depending on DrawerLayout.isDrawerOpen for the start-edge
        // drawer. A missing drawer view gives 0.0.
        View drawerView = toggleLayout.findDrawerWithGravity(GravityCompat.START);
        if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) {
            toggle.setPosition(1.0f);
        } else {
            toggle.setPosition(0.0f);
        }
        View openDrawer = toggleLayout.findDrawerWithGravity(GravityCompat.START);
        // The toggle's description reads as close when the drawer is open and as open otherwise.
        int descriptionRes = (openDrawer != null && DrawerLayout.isDrawerOpen(openDrawer)) ? toggle.closeDescription : toggle.openDescription;
        // warnedNoIndicator limits this warning to once per toggle.
        if (!toggle.warnedNoIndicator && !toggle.delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.warnedNoIndicator = true;
        }
        toggle.delegate.setUpIndicator(toggle.indicator, descriptionRes);

        RatingDialog ratingDialog = new RatingDialog(this);
        // The rating dialog is shown through the fragment manager of this activity's fragment
        // host.
        FragmentHostCallback fragmentHost = fragments.host;
        ratingDialog.threshold = 5;

        SharedPreferences sharedPreferences = ratingDialog.context.getSharedPreferences("rating_preferences", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();

        // On the first launch the counters are created: not shown, one execution, and the current
        // time as the start.
        if (!sharedPreferences.contains("keyHasBeenShown")) {
            edit.putBoolean("keyHasBeenShown", false);
            edit.putInt("keyNumberExecutions", 1);
            edit.putLong("keyTimeFirst", System.currentTimeMillis());
            edit.apply();
        } else {
            // Once the prompt has been shown the counters stop changing, though the unchanged edit
            // is still applied.
            if (!sharedPreferences.getBoolean("keyHasBeenShown", false)) {
                // For example, a third launch writes 3 here; with 1 day elapsed it shows nothing
                // and only the count is saved.
                int executions = sharedPreferences.getInt("keyNumberExecutions", 0) + 1;
                edit.putInt("keyNumberExecutions", executions);
                // The division by a day's milliseconds truncates. A launch 47 hours after the
                // first counts as 1 day, so the prompt needs at least 48 hours and a second
                // launch.
                if (executions >= 2 && ((int) ((System.currentTimeMillis() - sharedPreferences.getLong("keyTimeFirst", 0)) / DateUtils.DAY_IN_MILLIS)) >= 2) {
                    // The flag is written before show and committed by apply below, so this code
                    // shows the prompt at most once.
                    edit.putBoolean("keyHasBeenShown", true);
                    ratingDialog.show(fragmentHost.fragmentManager, "rating_stars_dialog");
                }
            }
            edit.apply();
        }

        this.adView = (LinearLayout) findViewById(R.id.ad_view);

        String adUnitId = getString(R.string.admob_native_main);
        // The same helper is handed to both listeners below and supplies the request passed to
        // loadAd.
        InterstitialAdHelper interstitial = new InterstitialAdHelper(adUnitId, (TemplateView) findViewById(R.id.my_template));
        interstitial.callback = new NativeAdCallback(this);

        // Any exception during ad setup is caught at the end and only logged, so the screen still
        // opens without the ad.
        try {
            AdManager adManager = AdsInstance.instance.adManager;
            AdBuilder adBuilder = new AdLoaderFactory(adManager, this, adUnitId, new AdapterCreator()).create(this, false);
            NativeAdLoadedListener nativeListener = new NativeAdLoadedListener(interstitial, this);
            try {
                // A RemoteException while adding a listener is only logged, so the loader is still
                // built without that listener.
                adBuilder.addNativeAdListener(new NativeAdListenerWrapper(1, nativeListener));
            } catch (RemoteException e) {
                Logger.warn("Failed to add google native ad listener", e);
            }
            AdListenerAdapter adListener = new AdListenerAdapter(interstitial);
            try {
                adBuilder.setAdListener(new AdListenerWrapper(adListener));
            } catch (RemoteException e) {
                Logger.warn("Failed to set AdListener.", e);
            }
            AdLoader adLoader;
            try {
                // If building fails, a loader over stub parts is used so loadAd below can still be
                // called.
                adLoader = new AdLoader(this, adBuilder.build());
            } catch (RemoteException e) {
                Logger.error("Failed to build AdLoader.", e);
                adLoader = new AdLoader(this, new StubAdLoader(new StubAdBuilder()));
            }
            // The request comes from this helper's adRequest, not from the static interstitial
            // request built in LoadingActivity.
            adLoader.loadAd(interstitial.adRequest);
        } catch (Exception e) {
            Log.i("XXX", "Error loading the Admob native banner: Native banner");
        }
    }
}
