package appcompat;

import android.app.Activity;
import android.widget.Toolbar;

/** Stand-in for AppCompat's window callback wrapper: routes menu events to the activity. */
public class WindowCallback {
    public final Activity activity;
    public Toolbar.OnMenuItemClickListener menuCallback;

    public WindowCallback(Activity activity) {
        this.activity = activity;
    }
}
