package com.google.android.gms.ads;

import android.content.Context;

import adsclient.AdsSettingsManager;

/** Stand-in for Google Mobile Ads' MobileAds (no network): initialization is immediate. */
public final class MobileAds {
    public interface InitializationCompleteListener {
        void onInitializationComplete(Object status);
    }

    public static void initialize(Context context, InitializationCompleteListener listener) {
        AdsSettingsManager manager = AdsSettingsManager.getInstance();
        synchronized (manager.lock) {
            manager.initializationStatus = "ready";
        }
        // The listener runs at once, on the calling thread, with a plain string, while MobileAds
        // reports an InitializationStatus later.
        listener.onInitializationComplete(manager.initializationStatus);
    }
}
