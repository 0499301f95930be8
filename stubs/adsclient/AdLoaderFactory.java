package adsclient;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;

/** Stand-in for Google Mobile Ads' AdLoader.Builder entry: makes the builder for an ad unit. */
public class AdLoaderFactory {
    public final String adUnitId;

    public AdLoaderFactory(AdManager manager, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public AdBuilder create(Context context, boolean forceRemote) {
        return new AdBuilder(adUnitId);
    }
}
