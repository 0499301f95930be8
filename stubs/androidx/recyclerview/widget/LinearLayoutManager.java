package androidx.recyclerview.widget;

/** Stand-in for AndroidX LinearLayoutManager: the list's orientation. */
public class LinearLayoutManager {
    public static final int VERTICAL = 1;
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
