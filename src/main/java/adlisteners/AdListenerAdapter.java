/*
 * Reacts only to a failed load; the other AdListener events keep their default behaviour. The view
 * it hides is the templateView field from NativeAdHolder, which InterstitialAdHelper's template
 * constructor fills.
 */
package adlisteners;

import android.view.View;

import app.appset.InterstitialAdHelper;

import com.google.android.gms.ads.AdListener;

/** Hides the native ad's template when no ad could be loaded. */
public final class AdListenerAdapter extends AdListener {
    public final InterstitialAdHelper helper;

    public AdListenerAdapter(InterstitialAdHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        helper.templateView.setVisibility(View.GONE);
    }
}
