package appcompat;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

import actionbar.ActionBar;

/** Stand-in for AndroidX AppCompatDelegate: holds the activity's action bar and window callback. */
public class AppDelegate {
    public final Object host;
    public ActionBar actionBar;
    public MenuInflater menuInflater;
    public CharSequence title;
    public final WindowCallback windowCallback;

    public AppDelegate(Activity host) {
        this.host = host;
        this.title = host.getTitle();
        this.windowCallback = new WindowCallback(host);
    }

    /** A window action bar exists only when the theme gives the window one. */
    public void initWindowDecorActionBar() {
        if (actionBar == null && ((Activity) host).getWindow().hasFeature(Window.FEATURE_ACTION_BAR)) {
            actionBar = new WindowActionBar();
        }
    }

    public void invalidateOptionsMenu() {
        ((Activity) host).invalidateOptionsMenu();
    }
}
