package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import adsapi.AdRequest;

/** Stand-in for Google Mobile Ads' InterstitialAd (no network): a placeholder shown as a full-screen dialog. */
public class InterstitialAd {
    public final String adUnitId;
    public Dialog dialog;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static InterstitialAd load(Context context, String adUnitId, AdRequest request) {
        // The ad comes back at once and the context and request are ignored; InterstitialAd.load
        // returns nothing and reports through a load callback.
        return new InterstitialAd(adUnitId);
    }

    public void show(Activity activity) {
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView text = new TextView(activity);
        text.setText("Test ad: " + adUnitId);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(text);
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.show();
    }
}
