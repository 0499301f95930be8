package com.google.android.gms.internal.ads;

import adloading.NativeAdLoadedListener;

/** Stand-in for Google Mobile Ads' internal native-ad listener wrapper. */
public class I9 {
    public final NativeAdLoadedListener listener;

    public I9(int kind, NativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
