package e;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for AndroidX AlertController.AlertParams: what the alert dialog builder collects. */
public class d_2 {
    public final Context a;
    public CharSequence e;
    public CharSequence g;
    public CharSequence h;
    public DialogInterface.OnClickListener i;
    public CharSequence j;
    public DialogInterface.OnClickListener k;

    public d_2(Context context) {
        this.a = context;
    }
}
