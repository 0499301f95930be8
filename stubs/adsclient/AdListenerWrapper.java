package adsclient;

import com.google.android.gms.ads.AdListener;

/** Stand-in for Google Mobile Ads' internal AdListener wrapper. */
public class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
