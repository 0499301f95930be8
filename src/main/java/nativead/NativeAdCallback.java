package nativead;

import app.consent.ConsentFormHandler;

import com.google.android.gms.internal.ads.bc;

import info.syviren.nickname.creator.MainActivity;

/** Shows a loaded native ad in its holder's template. */
public final class NativeAdCallback {
    public final MainActivity activity;

    public NativeAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onNativeAdLoaded(NativeAdHolder holder, bc ad) {
        new ConsentFormHandler(holder, activity).onNativeAdLoaded(ad);
    }
}
