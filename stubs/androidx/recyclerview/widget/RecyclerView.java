package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/** Stand-in for AndroidX RecyclerView: a scrolling list with one row per adapter item, each bound once. */
public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;

    /** Stand-in for RecyclerView.Adapter. */
    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
    }

    /** Stand-in for RecyclerView.ViewHolder: the list it is in and the adapter that bound it. */
    public abstract static class ViewHolder {
        public final View itemView;
        public RecyclerView ownerRecyclerView;
        public Adapter bindingAdapter;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        addView(rows);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        rows.setOrientation(layoutManager.orientation == LinearLayoutManager.VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
    }

    /**
     * Creates and binds a row for every item at once, with no recycling; a null adapter throws
     * here, while AndroidX accepts one.
     */
    public void setAdapter(Adapter adapter) {
        for (ViewHolder holder : holders) {
            holder.bindingAdapter = null;
        }
        holders.clear();
        rows.removeAllViews();
        this.adapter = adapter;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // The view type is always 0; AndroidX asks getItemViewType.
            ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
            holder.ownerRecyclerView = this;
            holder.bindingAdapter = adapter;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            rows.addView(holder.itemView);
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** The holder's adapter position, -1 when it is not bound here. */
    public int getAdapterPositionInRecyclerView(ViewHolder holder) {
        return holder.bindingAdapter == null ? -1 : holders.indexOf(holder);
    }
}
