/*
 * Shows the symbols of one tab and inserts a tapped one at the text input's cursor. inflater,
 * tabIndex and activity must be set before the list asks for items, because the symbols are read
 * from symbol_sets on first use and then cached.
 */
package widgets;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import info.syviren.nickname.creator.R;
import info.syviren.nickname.creator.symbols.SymbolsActivity;

import androidx.recyclerview.widget.RecyclerView;

/** The symbols of one tab; tapping one inserts it at the cursor. */
public final class SymbolsAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public int tabIndex;
    public SymbolsActivity activity;
    private int[] symbols;

    private int[] symbols() {
        if (symbols == null) {
            // Split by code point so that a symbol stored as a surrogate pair is one item: a tab
            // string holding three emoji gives three entries, not six chars.
            symbols = activity.getResources().getStringArray(R.array.symbol_sets)[tabIndex].codePoints().toArray();
        }
        return symbols;
    }

    @Override
    public int getItemCount() {
        return symbols().length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(new String(symbols(), position, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = inflater.inflate(R.layout.symbol_row, parent, false);
        row.setOnClickListener(v -> {
            EditText input = activity.textInput;
            CharSequence symbol = ((TextView) v).getText();
            // Selection start is -1 when the field has no cursor; clamping to 0 inserts at the
            // front instead.
            int cursor = Math.max(input.getSelectionStart(), 0);
            Editable text = input.getText();
            text.insert(cursor, symbol);
            input.setSelection(cursor + symbol.length());
        });
        return new RecyclerView.ViewHolder(row) {
        };
    }
}
