package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads' NativeAd: a local placeholder ad. */
public class NativeAd {
    public final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }
}
