/*
 * Handles three kinds of click with one class, picked by the action given at construction; the
 * meaning of target, value and callback changes with it. Actions 0 and 1 take the favourites
 * activity, a nickname and its details dialog: 0 copies the nickname to the clipboard, and 1 opens
 * the symbols editor with it and finishes the activity. Any other action drives a rating prompt:
 * it sends the user to the app's store page, or for low ratings it schedules a delayed follow-up.
 * Both favourite actions try to show the activity's shared interstitial before they close the
 * dialog.
 */
package favourites.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import info.syviren.nickname.creator.R;
import info.syviren.nickname.creator.favourites.FavoritesActivity;
import info.syviren.nickname.creator.symbols.SymbolsActivity;

import rating.RatingDialog;
import tasks.DelayedRunnable;
import util.CustomToast;

/** Shared click handler: copy a favourite, edit it, or react to a rating (chosen by {@code action}). */
public final class FavouriteActionListener implements View.OnClickListener {

    public final int action;
    public final Object target;
    public final Object value;
    public final KeyEvent.Callback callback;

    public FavouriteActionListener(Object target, Object value, KeyEvent.Callback callback, int action) {
        this.action = action;
        this.target = target;
        this.value = value;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object value = this.value;
        Object target = this.target;
        KeyEvent.Callback callback = this.callback;
        switch (this.action) {
            case 0:
                FavoritesActivity favoritesActivity = (FavoritesActivity) target;
                ((ClipboardManager) favoritesActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(favoritesActivity.getString(R.string.menu_main_favoritos), (String) value));
                CustomToast.show(favoritesActivity, R.string.dlg_favoritos_mensaje_copiar, R.drawable.ok);
                try {
                    // Any exception from showing the interstitial is swallowed, so the copy still
                    // completes and the dialog is still dismissed.
                    FavoritesActivity.interstitial.show(favoritesActivity);
                } catch (Exception ignored) {
                }
                ((Dialog) callback).dismiss();
                return;
            case 1:
                FavoritesActivity activity = (FavoritesActivity) target;
                Intent intent = new Intent(activity, SymbolsActivity.class);
                // The nickname reaches the editor under the key_nickname extra.
                intent.putExtra("key_nickname", (String) value);
                activity.startActivity(intent);
                try {
                    FavoritesActivity.interstitial.show(activity);
                } catch (Exception ignored) {
                }
                // The activity is finished after the editor starts, so going back from the editor
                // does not land on this list.
                activity.finish();
                ((Dialog) callback).dismiss();
                return;
            default:
                // The default branch expects a RatingDialog as target, the layout to reveal as value
                // and the RatingBar as callback.
                RatingDialog rateDialog = (RatingDialog) target;
                rateDialog.getClass();
                LinearLayout layout = (LinearLayout) value;
                layout.setVisibility(View.VISIBLE);
                RatingBar ratingBar = (RatingBar) callback;
                // Ratings below threshold never open the store. The follow-up runs after 3000 ms
                // instead.
                if (ratingBar.getRating() < rateDialog.threshold) {
                    // Example: with a threshold of 3 and a rating of 2, the layout stays visible
                    // and DelayedRunnable action 2 runs 3 s later with the bar; a rating equal to
                    // the threshold counts as high.
                    layout.postDelayed(new DelayedRunnable(rateDialog, 2, ratingBar), 3000L);
                    return;
                }
                rateDialog.dismissInternal(false, false);
                Context context = rateDialog.context;
                String packageName = context.getPackageName();
                try {
                    // The store app is tried first by package name; if no activity handles that
                    // scheme, the web store page opens instead.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    return;
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
        }
    }
}
