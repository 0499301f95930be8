/*
 * Startup screen that prepares ad state shared through static fields. initAds builds one common
 * interstitial request and installs a request configuration listing the test device id. It then
 * starts the ads SDK and gives each of the three section activities its own interstitial helper.
 * onCreate only shows the loading layout and hands a LoadingCallback to ActionBar.initialize.
 */
package info.syviren.nickname.creator;

import actionbar.ActionBar;

import adrequest.AdRequestBuilder;

import app.appset.InterstitialAdHelper;

import adsapi.AdRequest;
import adsapi.RequestConfiguration;

import adsclient.AdsSettingsManager;

import android.os.Bundle;
import android.util.Log;

import appcompat.BaseActivity;

import com.google.android.gms.ads.MobileAds;

import info.syviren.nickname.creator.favourites.FavoritesActivity;
import info.syviren.nickname.creator.nicknames.NicknamesActivity;
import info.syviren.nickname.creator.symbols.SymbolsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import loading.InitializationListener;
import loading.LoadingCallback;

public class LoadingActivity extends BaseActivity {

    public static void initAds(LoadingActivity loadingActivity) {
        List asList = Arrays.asList(loadingActivity.getString(R.string.admob_test_device_id));
        InterstitialAdHelper.requestExtras = new Bundle();
        // The extras bundle and the request built from it are stored in static fields of
        // InterstitialAdHelper, where later code can reuse them.
        InterstitialAdHelper.requestExtras.putString("npa", "0");
        AdRequestBuilder builder = new AdRequestBuilder(16);
        builder.addNetworkExtras(InterstitialAdHelper.requestExtras);
        InterstitialAdHelper.interstitialRequest = new AdRequest(builder);
        // Arrays.asList never returns null, so this branch runs on every call and logs the
        // warning.
        if (asList != null) {
            Log.e("XXX", "In production, admobTestDevices must be null. Call InterstitialMediation.initialize(context, null);");
            ArrayList arrayList = new ArrayList();
            arrayList.clear();
            arrayList.addAll(asList);
            RequestConfiguration requestConfiguration = new RequestConfiguration(arrayList);
            AdsSettingsManager instance = AdsSettingsManager.getInstance();
            synchronized (instance.lock) {
                RequestConfiguration requestConfiguration2 = instance.configuration;
                instance.configuration = requestConfiguration;
                if (instance.initializationStatus != null) {
                    // Once an initialization status exists, a null previous configuration makes
                    // this throw NullPointerException.
                    Objects.requireNonNull(requestConfiguration2);
                }
            }
        }
        MobileAds.initialize(loadingActivity, new InitializationListener());
        // Each call replaces all three static helpers, each built from its own ad unit string
        // resource and a label.
        NicknamesActivity.interstitial = new InterstitialAdHelper(loadingActivity.getString(R.string.admob_interstitial_pre_nicknames), "NicknamesActivity");
        SymbolsActivity.interstitial = new InterstitialAdHelper(loadingActivity.getString(R.string.admob_interstitial_pre_symbols), "SymbolsActivity");
        FavoritesActivity.interstitial = new InterstitialAdHelper(loadingActivity.getString(R.string.admob_interstitial_post_favorites), "FavouritesActivity");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_loading);
        ActionBar.initialize(this, new LoadingCallback(this));
    }

}
