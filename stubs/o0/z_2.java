package o0;

import android.view.ViewGroup;

/** Stand-in for AndroidX RecyclerView.Adapter. */
public abstract class z_2 {
    /** Item count. */
    public abstract int a();

    /** Binds the holder to the item at the position. */
    public abstract void d(Y_2 holder, int position);

    /** Creates a holder for a row. */
    public abstract Y_2 e(ViewGroup parent, int viewType);
}
