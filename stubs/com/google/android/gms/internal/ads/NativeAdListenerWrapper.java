package com.google.android.gms.internal.ads;

import adloading.NativeAdLoadedListener;

/** Stand-in for Google Mobile Ads' internal native-ad listener wrapper. */
public class NativeAdListenerWrapper {
    public final NativeAdLoadedListener listener;

    public NativeAdListenerWrapper(int kind, NativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
