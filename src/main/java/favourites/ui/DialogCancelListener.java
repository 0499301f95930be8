package favourites.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import rating.RatingDialog;

/**
 * Action 0 expects a Dialog as target and closes it along with the clicked dialog. Any other
 * action expects a RatingDialog.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {

    public final int action;
    public final View.OnCreateContextMenuListener target;

    public DialogCancelListener(View.OnCreateContextMenuListener target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        View.OnCreateContextMenuListener target = this.target;
        switch (this.action) {
            case 0:
                ((Dialog) target).dismiss();
                dialogInterface.dismiss();
                return;
            default:
                RatingDialog rateDialog = (RatingDialog) target;
                rateDialog.dismissInternal(false, false);
                return;
        }
    }
}
