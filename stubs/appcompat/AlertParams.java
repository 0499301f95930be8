package appcompat;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for AndroidX AlertController.AlertParams: what the alert dialog builder collects. */
public class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;

    public AlertParams(Context context) {
        this.context = context;
    }
}
