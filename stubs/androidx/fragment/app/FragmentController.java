package androidx.fragment.app;

/** Stand-in for AndroidX FragmentController: holds the activity's fragment host. */
public class FragmentController {
    public final Object n;

    public FragmentController(r_2 host) {
        this.n = host;
    }
}
