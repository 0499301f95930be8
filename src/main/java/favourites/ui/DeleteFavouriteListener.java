/*
 * Carries out a confirmed deletion. It removes the row from the favs table, then the matching
 * entry from the activity's in-memory list, refreshes the view, shows a toast and closes both the
 * details dialog and the confirmation alert. The row and the list entry are addressed separately,
 * by id and by position, so both must refer to the same favourite.
 */
package favourites.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import info.syviren.nickname.creator.R;
import info.syviren.nickname.creator.favourites.FavoritesActivity;

import util.CustomToast;

public final class DeleteFavouriteListener implements DialogInterface.OnClickListener {
    public final FavoritesActivity activity;
    public final Dialog dialog;
    public final int deleteId;
    public final int position;

    public DeleteFavouriteListener(FavoritesActivity activity, int deleteId, int position, Dialog dialog) {
        this.activity = activity;
        this.deleteId = deleteId;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        FavoritesActivity favoritesActivity = activity;
        int id = deleteId;
        int pos = position;
        Dialog dialog = this.dialog;
        FavouritesDbHelper db = FavouritesDbHelper.getInstance(favoritesActivity);
        String sql = "delete from favs where _id =" + id;
        SQLiteDatabase database = db.database;
        // Runs on the shared helper's writable connection, which getInstance opens on first use.
        database.execSQL(sql);
        // The list changes only after the row delete returns; if execSQL throws, the list and both
        // dialogs stay as they were.
        favoritesActivity.favorites.remove(pos);
        favoritesActivity.updateView();
        CustomToast.show(favoritesActivity, R.string.toast_favoritos_borrado, R.drawable.error_drawable);
        dialog.dismiss();
        dialogInterface.dismiss();
    }
}
