package o0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for AndroidX RecyclerView.ViewHolder: D is its list, E the adapter that bound it. */
public abstract class Y_2 {
    public final View itemView;
    public RecyclerView D;
    public z_2 E;

    public Y_2(View itemView) {
        this.itemView = itemView;
    }
}
