/*
 * A Runnable that acts on the rating dialog only when its kind is 2, closing it with a plain
 * dismiss that does not allow state loss; any other kind does nothing.
 */
package tasks;

import android.widget.RatingBar;

import rating.RatingDialog;

/** Runs later for the rating dialog: kind 2 closes it. */
public final class DelayedRunnable implements Runnable {
    public final RatingDialog dialog;
    public final int kind;
    public final RatingBar ratingBar;

    public DelayedRunnable(RatingDialog dialog, int kind, RatingBar ratingBar) {
        this.dialog = dialog;
        this.kind = kind;
        this.ratingBar = ratingBar;
    }

    @Override
    public void run() {
        if (kind == 2) {
            dialog.dismissInternal(false, false);
        }
    }
}
