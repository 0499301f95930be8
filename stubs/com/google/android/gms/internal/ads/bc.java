package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' NativeAd: a local placeholder ad. */
public class bc {
    public final String headline;

    public bc(String headline) {
        this.headline = headline;
    }
}
