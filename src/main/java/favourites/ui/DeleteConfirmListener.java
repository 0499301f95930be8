/*
 * Asks for confirmation before a favourite is deleted; it runs from the delete button of a
 * favourite's details dialog. The row id, the list position and the details dialog pass into the
 * alert's buttons. The positive button gives them to DeleteFavouriteListener. The negative button
 * uses DialogCancelListener with action 0, which closes the details dialog along with the alert.
 */
package favourites.ui;

import appcompat.AlertParams;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import info.syviren.nickname.creator.R;
import info.syviren.nickname.creator.favourites.FavoritesActivity;

public final class DeleteConfirmListener implements View.OnClickListener {
    public final FavoritesActivity activity;
    public final Dialog dialog;
    /**
     * Database _id of the favs row to delete, passed unchanged to DeleteFavouriteListener.
     */
    public final int deleteId;
    /**
     * Index of the same favourite in the activity's list, used to remove it there once the row is
     * gone.
     */
    public final int itemPosition;

    public DeleteConfirmListener(FavoritesActivity activity, int deleteId, int itemPosition, Dialog dialog) {
        this.activity = activity;
        this.deleteId = deleteId;
        this.itemPosition = itemPosition;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        final FavoritesActivity favoritesActivity = activity;
        int id = deleteId;
        int pos = itemPosition;
        final Dialog dialog = this.dialog;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(favoritesActivity);
        AlertParams params = builder.params;
        params.title = params.context.getText(R.string.dlg_favoritos_titulo_borrar);
        params.message = params.context.getText(R.string.dlg_favoritos_mensaje_borrar);
        DeleteFavouriteListener deleteFavouriteListener = new DeleteFavouriteListener(favoritesActivity, id, pos, dialog);
        params.positiveButtonText = params.context.getText(R.string.dlg_lista_titulo_borrar);
        params.positiveButtonListener = deleteFavouriteListener;
        params.negativeButtonText = params.context.getText(R.string.dlg_adb_opciones_btn_cancelar);
        params.negativeButtonListener = new DialogCancelListener(dialog, 0);
        builder.create().show();
    }
}
