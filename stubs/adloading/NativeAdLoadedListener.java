package adloading;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for Google Mobile Ads' NativeAd.OnNativeAdLoadedListener. */
public interface NativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd ad);
}
