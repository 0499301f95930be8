package compat;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for AndroidX AppCompatDialog. */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }
}
