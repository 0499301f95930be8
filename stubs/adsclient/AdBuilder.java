package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

/**
 * Stand-in for Google Mobile Ads' AdLoader.Builder (no network): the built loader delivers a
 * placeholder native ad made from the ad unit id, or a failure when the id is blank.
 */
public class AdBuilder {
    public static final int ERROR_INVALID_REQUEST = 1;
    public final String adUnitId;
    public final ArrayList<NativeAdListenerWrapper> nativeListeners = new ArrayList<>();
    public AdListenerWrapper adListener;

    public AdBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
        nativeListeners.add(listener);
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public LoaderService build() throws RemoteException {
        // Listeners run inside load before it returns; the real SDK loader returns at once and
        // reports later, after a network request.
        return request -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                if (adListener != null) {
                    adListener.listener.onAdFailedToLoad(ERROR_INVALID_REQUEST);
                }
                return;
            }
            NativeAd ad = new NativeAd("Test ad: " + adUnitId);
            for (NativeAdListenerWrapper listener : nativeListeners) {
                listener.listener.onNativeAdLoaded(ad);
            }
        };
    }
}
