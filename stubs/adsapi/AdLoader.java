package adsapi;

import android.content.Context;

import adsclient.LoaderService;

/** Stand-in for Google Mobile Ads' AdLoader. */
public class AdLoader {
    public final LoaderService loader;

    public AdLoader(Context context, LoaderService loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.load(request);
    }
}
