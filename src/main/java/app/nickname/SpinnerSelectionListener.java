/*
 * Routes item selections from the nickname screen's spinners, and from a popup list, to the
 * reaction named by kind. The two mirrored spinners keep each other in step while the activity's
 * chained flag is set. Kinds 0 and 1 regenerate the nicknames after every selection, whether or
 * not the position was mirrored.
 */
package app.nickname;

import android.view.View;
import android.widget.AdapterView;

import info.syviren.nickname.creator.R;
import info.syviren.nickname.creator.nicknames.NicknamesActivity;

import widget.DropDownList;
import widget.ListPopup;

/**
 * Kinds 0 and 1 copy the position to suffixSpinner or prefixSpinner while chained is on.
 * Kind 2 swaps the generate icon. Any other kind expects a ListPopup target.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int kind;
    public final Object target;

    public SpinnerSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (kind) {
            case 0:
                NicknamesActivity activity = (NicknamesActivity) target;
                // With chained off, only the nickname list is refreshed, and the other spinner
                // keeps its own position.
                if (activity.chained) {
                    activity.suffixSpinner.setSelection(position);
                }
                NicknamesActivity.updateNicknames(activity);
                break;
            case 1:
                NicknamesActivity activity2 = (NicknamesActivity) target;
                if (activity2.chained) {
                    activity2.prefixSpinner.setSelection(position);
                }
                NicknamesActivity.updateNicknames(activity2);
                break;
            case 2:
                NicknamesActivity activity3 = (NicknamesActivity) target;
                // Reads the generator spinner directly rather than the event position. Positions 3
                // to 5 pick word_random_24dp, 6 and 7 pick abc_random_24dp, and every other
                // position picks smiley_random_24dp. For example, position 6 gives
                // abc_random_24dp, which is placed in the right-hand drawable slot.
                int selectedItemPosition = activity3.generatorSpinner.getSelectedItemPosition();
                activity3.generateButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        selectedItemPosition == 3 || selectedItemPosition == 4 || selectedItemPosition == 5 ?
                        R.drawable.word_random_24dp : (selectedItemPosition == 6 || selectedItemPosition == 7) ?
                        R.drawable.abc_random_24dp : R.drawable.smiley_random_24dp, 0);
                break;
            default:
                // Only a real position un-hides the list selection, and a null dropDownList is
                // skipped.
                if (position != AdapterView.INVALID_POSITION) {
                    DropDownList listView = ((ListPopup) target).dropDownList;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                    }
                }
                break;
        }
    }

    /**
     * Clearing the selection changes nothing for any kind.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
