package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import adstyle.TemplateStyleBuilder;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the Google native ads template view: shows the ad's headline. */
public class TemplateView extends FrameLayout {
    public final TextView headline;
    public TemplateStyleBuilder styles;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        addView(headline);
    }

    public void setStyles(TemplateStyleBuilder styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd ad) {
        // Only the headline is shown, and setStyles merely stores its builder; the ads template
        // fills all its ad views and applies the styles.
        headline.setText(ad.headline);
    }
}
