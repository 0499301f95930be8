/*
 * Holds at most one interstitial per helper: onActivityResume loads one when none is held, and
 * show or onUserAction displays it once and drops it, so the next resume loads a fresh one. Both
 * calls need the current Activity. The second constructor serves a native ad instead, storing a
 * TemplateView in the inherited templateView field.
 */
package app.appset;

import android.app.Activity;
import android.os.Bundle;

import adsapi.AdRequest;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import nativead.NativeAdCallback;
import nativead.NativeAdHolder;

/**
 * A section's interstitial: loaded when the section resumes and shown once after a user action.
 * The main menu's native ad uses the template constructor.
 */
public class InterstitialAdHelper extends NativeAdHolder {
    public static Bundle requestExtras;
    public static AdRequest interstitialRequest;

    public final String adUnitId;
    public String activityName;
    /**
     * The static request is copied when the helper is constructed; assigning interstitialRequest
     * afterwards does not reach helpers already built.
     */
    public final AdRequest adRequest = interstitialRequest;
    public NativeAdCallback callback;
    public InterstitialAd interstitialAd;

    public InterstitialAdHelper(String adUnitId, String activityName) {
        this.adUnitId = adUnitId;
        this.activityName = activityName;
    }

    public InterstitialAdHelper(String adUnitId, TemplateView templateView) {
        this.adUnitId = adUnitId;
        this.templateView = templateView;
    }

    public void onActivityResume(Activity activity) {
        // Repeated resumes while an ad is still held start no second load.
        if (interstitialAd == null) {
            interstitialAd = InterstitialAd.load(activity, adUnitId, adRequest);
        }
    }

    /** Shows the loaded interstitial once; the next resume loads another. */
    public void show(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd = null;
        }
    }

    public void onUserAction(Activity activity) {
        show(activity);
    }
}
