package androidx.fragment.app;

/** Stand-in for AndroidX FragmentController: holds the activity's fragment host. */
public class FragmentController {
    public final FragmentHostCallback host;

    public FragmentController(FragmentHostCallback host) {
        this.host = host;
    }
}
