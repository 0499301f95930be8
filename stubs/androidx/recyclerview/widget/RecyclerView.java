package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import o0.Y_2;
import o0.z_2;

/** Stand-in for AndroidX RecyclerView: a scrolling list with one row per adapter item, each bound once. */
public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private final ArrayList<Y_2> holders = new ArrayList<>();
    private z_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        addView(rows);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        rows.setOrientation(layoutManager.orientation == LinearLayoutManager.VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
    }

    public void setAdapter(z_2 adapter) {
        for (Y_2 holder : holders) {
            holder.E = null;
        }
        holders.clear();
        rows.removeAllViews();
        this.adapter = adapter;
        for (int position = 0; position < adapter.a(); position++) {
            Y_2 holder = adapter.e(rows, 0);
            holder.D = this;
            holder.E = adapter;
            adapter.d(holder, position);
            holders.add(holder);
            rows.addView(holder.itemView);
        }
    }

    public z_2 getAdapter() {
        return adapter;
    }

    /** The holder's adapter position, -1 when it is not bound here. */
    public int J(Y_2 holder) {
        return holder.E == null ? -1 : holders.indexOf(holder);
    }
}
