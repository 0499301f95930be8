package widget;

import android.content.Context;
import android.widget.ListView;

// Stand-in for AppCompat's DropDownListView: a hidden list selection makes it act as in touch
// mode, where ListView draws no selection.
public class DropDownList extends ListView {

    public boolean listSelectionHidden;

    public DropDownList(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }

    /**
     * Unlike AppCompat, this ignores whether focus is hijacked.
     */
    @Override
    public boolean isInTouchMode() {
        return listSelectionHidden || super.isInTouchMode();
    }
}
