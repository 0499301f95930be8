/*
 * Reacts after each edit of a text field on one of two screens, picked by kind. Kind 0 treats the
 * target as a NicknamesActivity and regenerates its nicknames. Any other kind treats it as a
 * SymbolsActivity and rewrites its title with the input's character count.
 */
package app.nickname;

import android.text.Editable;
import android.text.TextWatcher;

import appcompat.BaseActivity;

import info.syviren.nickname.creator.R;
import info.syviren.nickname.creator.nicknames.NicknamesActivity;
import info.syviren.nickname.creator.symbols.SymbolsActivity;

public final class SearchTextWatcher implements TextWatcher {

    public final int kind;
    public final BaseActivity target;

    public SearchTextWatcher(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                NicknamesActivity activity = (NicknamesActivity) target;
                NicknamesActivity.updateNicknames(activity);
                break;
            // A target that does not match its kind fails here with ClassCastException. Typing
            // "abc" shows the charsCount string, a colon and 3.
            default:
                SymbolsActivity activity2 = (SymbolsActivity) target;
                activity2.titleView.setText(activity2.getString(R.string.charsCount) + ": " + activity2.textInput.length());
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
