package adrequest;

import android.os.Bundle;

/** Stand-in for Google Mobile Ads' AdRequest.Builder. */
public class AdRequestBuilder {
    public final Bundle networkExtras = new Bundle();

    public AdRequestBuilder(int kind) {
    }

    public AdRequestBuilder addNetworkExtras(Bundle extras) {
        networkExtras.putAll(extras);
        return this;
    }
}
