package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.I9;
import com.google.android.gms.internal.ads.bc;

import java.util.ArrayList;

/**
 * Stand-in for Google Mobile Ads' AdLoader.Builder (no network): the built loader delivers a
 * placeholder native ad made from the ad unit id, or a failure when the id is blank.
 */
public class AdBuilder {
    public static final int ERROR_INVALID_REQUEST = 1;
    public final String adUnitId;
    public final ArrayList<I9> nativeListeners = new ArrayList<>();
    public AdListenerWrapper adListener;

    public AdBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void addNativeAdListener(I9 listener) throws RemoteException {
        nativeListeners.add(listener);
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public LoaderService build() throws RemoteException {
        return request -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                if (adListener != null) {
                    adListener.listener.onAdFailedToLoad(ERROR_INVALID_REQUEST);
                }
                return;
            }
            bc ad = new bc("Test ad: " + adUnitId);
            for (I9 listener : nativeListeners) {
                listener.listener.onNativeAdLoaded(ad);
            }
        };
    }
}
