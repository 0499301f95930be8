/*
 * Passes ads from the loader to NativeAdCallback: helper.callback is read when an ad is delivered,
 * so it must be set before one arrives, and nothing is passed on once MainActivity is destroyed.
 */
package nativelisteners;

import app.appset.InterstitialAdHelper;

import com.google.android.gms.ads.nativead.NativeAd;

import info.syviren.nickname.creator.MainActivity;

/** Hands a loaded native ad to the helper's callback while the main menu is alive. */
public final class NativeAdLoadedListener implements adloading.NativeAdLoadedListener {
    public final InterstitialAdHelper helper;
    public final MainActivity activity;

    public NativeAdLoadedListener(InterstitialAdHelper helper, MainActivity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        if (!activity.isDestroyed()) {
            helper.callback.onNativeAdLoaded(helper, ad);
        }
    }
}
