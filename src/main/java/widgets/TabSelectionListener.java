/*
 * On tab selection, stores the index on the activity and swaps in a new SymbolsAdapter for that
 * tab. A new adapter is needed because each one caches its tab's symbols on first use.
 */
package widgets;

import android.view.LayoutInflater;

import com.google.android.material.tabs.TabLayout;

import info.syviren.nickname.creator.symbols.SymbolsActivity;

/** Switches the symbols list to the selected tab. */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final SymbolsActivity activity;

    public TabSelectionListener(SymbolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int position) {
        activity.tabIndex = position;
        SymbolsAdapter adapter = new SymbolsAdapter();
        adapter.inflater = LayoutInflater.from(activity);
        adapter.tabIndex = position;
        adapter.activity = activity;
        activity.symbolsList.setAdapter(adapter);
    }
}
