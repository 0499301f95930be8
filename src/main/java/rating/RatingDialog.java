/*
 * Builds the rating dialog's content from the rating_dialog layout. The submit button, rating bar
 * and thanks layout go to a FavouriteActionListener, and the negative button goes to a
 * DialogCancelListener. Both listeners receive this fragment, so they can close it through
 * dismissInternal.
 */
package rating;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import favourites.ui.DialogCancelListener;
import favourites.ui.FavouriteActionListener;

import info.syviren.nickname.creator.R;

/** Asks for a star rating: from threshold stars up it opens the store page, below it thanks the user. */
public class RatingDialog extends DialogFragment {
    public final Context context;
    public int threshold;

    public RatingDialog(Context context) {
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the AlertDialog takes the view over through setView.
        View view = View.inflate(context, R.layout.rating_dialog, null);
        RatingBar ratingBar = view.findViewById(R.id.rating_bar);
        LinearLayout hiddenLayout = view.findViewById(R.id.rating_thanks);
        view.findViewById(R.id.rating_submit).setOnClickListener(new FavouriteActionListener(this, hiddenLayout, ratingBar, 2));
        return new AlertDialog.Builder(context)
                .setTitle(R.string.rating_title)
                .setView(view)
                .setNegativeButton(R.string.rating_later, new DialogCancelListener(this, 1))
                .create();
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        // Plain dismiss throws IllegalStateException once the activity has saved its state; the
        // state-loss variant is for callers that may run after that point.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
