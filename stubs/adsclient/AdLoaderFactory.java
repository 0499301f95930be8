package adsclient;

import android.content.Context;

import com.google.android.gms.internal.ads.eb;

/** Stand-in for Google Mobile Ads' AdLoader.Builder entry: makes the builder for an ad unit. */
public class AdLoaderFactory {
    public final String adUnitId;

    public AdLoaderFactory(AdManager manager, Context context, String adUnitId, eb adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean forceRemote) {
        return new AdBuilder(adUnitId);
    }
}
