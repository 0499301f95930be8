package widgets;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import info.syviren.nickname.creator.R;
import info.syviren.nickname.creator.symbols.SymbolsActivity;

import o0.Y_2;
import o0.z_2;

/** The symbols of one tab; tapping one inserts it at the cursor. */
public final class SymbolsAdapter extends z_2 {
    public LayoutInflater inflater;
    public int tabIndex;
    public SymbolsActivity activity;
    private int[] symbols;

    private int[] symbols() {
        if (symbols == null) {
            symbols = activity.getResources().getStringArray(R.array.symbol_sets)[tabIndex].codePoints().toArray();
        }
        return symbols;
    }

    @Override
    public int a() {
        return symbols().length;
    }

    @Override
    public void d(Y_2 holder, int position) {
        ((TextView) holder.itemView).setText(new String(symbols(), position, 1));
    }

    @Override
    public Y_2 e(ViewGroup parent, int viewType) {
        View row = inflater.inflate(R.layout.symbol_row, parent, false);
        row.setOnClickListener(v -> {
            EditText input = activity.textInput;
            CharSequence symbol = ((TextView) v).getText();
            int cursor = Math.max(input.getSelectionStart(), 0);
            Editable text = input.getText();
            text.insert(cursor, symbol);
            input.setSelection(cursor + symbol.length());
        });
        return new Y_2(row) {
        };
    }
}
