package androidx.fragment.app;

import android.app.FragmentManager;

/** Stand-in for AndroidX's activity fragment host: gives the activity's fragment manager. */
public class FragmentHostCallback {
    public final FragmentManager fragmentManager;

    public FragmentHostCallback(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
