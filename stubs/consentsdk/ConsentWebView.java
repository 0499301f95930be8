package consentsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the User Messaging Platform's form web view: a message and two buttons. Each
 * choice stores the consent and the TCF purpose consents, closes the form and tells its listener.
 */
public class ConsentWebView extends LinearLayout {
    public static final String PURPOSE_CONSENTS = "IABTCF_PurposeConsents";
    public final ConsentComponent component;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Button consent;
    public final Button doNotConsent;

    public ConsentWebView(Context context, ConsentComponent component, ConsentDialogForm form) {
        super(context);
        this.component = component;
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        TextView message = new TextView(context);
        message.setText("This app shows ads. Do you consent to personalised ads and to storing information on this device?");
        consent = new Button(context);
        consent.setText("Consent");
        doNotConsent = new Button(context);
        doNotConsent.setText("Do not consent");
        consent.setOnClickListener(v -> choose(form, '1'));
        doNotConsent.setOnClickListener(v -> choose(form, '0'));
        addView(message);
        addView(consent);
        addView(doNotConsent);
    }

    private void choose(ConsentDialogForm form, char purposes) {
        ConsentStore store = component.infoProvider.get().store;
        store.preferences.edit().putInt("consent_status", 3).commit();
        // Only the purpose-consent string is written here, with every position set to the choice;
        // the User Messaging Platform stores the full set of TCF keys, including the TC string.
        store.writeDefault(PURPOSE_CONSENTS, new String(new char[10]).replace('\0', purposes));
        sendEvent("UMP_messageDismissed", String.valueOf(purposes));
        form.dialog.dismiss();
        ConsentFormDismissedListener listener = form.dismissListener.get();
        if (listener != null) {
            listener.saveAdsPreference();
        }
    }

    public void sendEvent(String name, String args) {
        Log.d("Consent", name + "(" + args + ")");
    }
}
