package androidx.fragment.app;

import android.app.FragmentManager;

/** Stand-in for AndroidX's activity fragment host: gives the activity's fragment manager. */
public class r_2 {
    public final FragmentManager r;

    public r_2(FragmentManager fragmentManager) {
        this.r = fragmentManager;
    }
}
