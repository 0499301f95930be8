/*
 * Passes each loaded ad to a new ConsentFormHandler built from the holder and the stored
 * MainActivity, so no handler is kept between ads.
 */
package nativead;

import app.consent.ConsentFormHandler;

import com.google.android.gms.ads.nativead.NativeAd;

import info.syviren.nickname.creator.MainActivity;

/** Shows a loaded native ad in its holder's template. */
public final class NativeAdCallback {
    public final MainActivity activity;

    public NativeAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onNativeAdLoaded(NativeAdHolder holder, NativeAd ad) {
        new ConsentFormHandler(holder, activity).onNativeAdLoaded(ad);
    }
}
