package adloading;

import com.google.android.gms.internal.ads.bc;

/** Stand-in for Google Mobile Ads' NativeAd.OnNativeAdLoadedListener. */
public interface NativeAdLoadedListener {
    void onNativeAdLoaded(bc ad);
}
