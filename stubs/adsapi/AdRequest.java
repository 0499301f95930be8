package adsapi;

import android.os.Bundle;

import adrequest.AdRequestBuilder;

/** Stand-in for Google Mobile Ads' AdRequest. */
public class AdRequest {
    public final Bundle networkExtras;

    public AdRequest(AdRequestBuilder builder) {
        this.networkExtras = builder.networkExtras;
    }
}
