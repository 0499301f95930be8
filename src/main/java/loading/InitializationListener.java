/*
 * Only logs the status under the tag "Ads"; the string concatenation means its toString is what
 * appears.
 */
package loading;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;

/** Told when the ads SDK has initialized. */
public final class InitializationListener implements MobileAds.InitializationCompleteListener {

    @Override
    public void onInitializationComplete(Object status) {
        Log.i("Ads", "Initialized: " + status);
    }
}
