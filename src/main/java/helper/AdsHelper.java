/*
 * Static helpers for the consent step: requestConsent keeps the callback, asks for a consent-info
 * update and loads the consent form with a ConsentFormHandler. canShowAds reads the stored TCF
 * purpose string, and onAdsDeclined shows a modal dialog whose only button resets consent. The
 * callback sits in a static field, so a second request replaces the first.
 */
package helper;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.consent.ConsentFormHandler;
import app.consent.ResetConsentClickListener;

import callbacks.ConsentCallback;
import compat.BaseDialog;

import consentsdk.ConsentComponent;
import consentsdk.ConsentDialogForm;
import consentsdk.ConsentInfo;

import info.syviren.nickname.creator.LoadingActivity;
import info.syviren.nickname.creator.R;

/** The consent step: asks for consent, reads it back, and offers a reset when ads were declined. */
public final class AdsHelper {
    public static ConsentCallback callback;

    public static void requestConsent(LoadingActivity activity, ConsentCallback consentCallback) {
        // Stored first, so the callback is in place before the update request and the form load
        // begin.
        callback = consentCallback;
        ConsentInfo info = ConsentComponent.get(activity).infoProvider.get();
        info.requestUpdate();
        ConsentDialogForm.load(activity, new ConsentFormHandler(info, activity));
    }

    /** Purpose 1 of the TCF string (store and access information on a device) is its first character. */
    public static boolean canShowAds(Context context) {
        // packageName + "_preferences" is the file behind the default shared preferences, where
        // TCF consent values are kept.
        String purposes = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString("IABTCF_PurposeConsents", "");
        // For example, "1101" allows ads and "0111" does not; with nothing stored, the default
        // fails the check as well.
        return purposes.startsWith("1");
    }

    /** There is no way past consent: the only button asks again. */
    public static void onAdsDeclined(LoadingActivity activity) {
        BaseDialog dialog = new BaseDialog(activity);
        // Not cancelable, so neither back nor a tap outside dismisses it.
        dialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(activity);
        message.setText(R.string.consent_declined);
        Button reset = new Button(activity);
        reset.setText(R.string.consent_reset);
        reset.setOnClickListener(new ResetConsentClickListener(activity, dialog));
        layout.addView(message);
        layout.addView(reset);
        dialog.setContentView(layout);
        dialog.show();
    }
}
