/*
 * Binds one favourite row and, when its nickname is tapped, opens a details dialog for that
 * favourite. The tapped position is looked up again at click time and checked against the adapter
 * the holder is bound to. The list entry at that position gives the nickname and the database id.
 * The dialog shows the nickname and its length and wires copy, edit, delete, close and a
 * length-limit toggle to the listener classes. Each listener receives this dialog so it can close
 * it.
 */
package favourites.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.syviren.nickname.creator.R;
import info.syviren.nickname.creator.favourites.FavoritesActivity;

public final class FavouriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView nicknameView;
    public final FavouritesAdapter adapter;

    public FavouriteViewHolder(FavouritesAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nicknameView = (TextView) view.findViewById(R.id.lbl_favoritos_nick);
        nicknameView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        FavoritesActivity activity = adapter.activity;
        // A holder whose adapter has no activity ignores clicks.
        if (activity != null) {
            // Resolve this holder's position within its bound adapter
            RecyclerView.Adapter boundAdapter;
            boundAdapter = this.bindingAdapter;
            int position = -1;
            if (boundAdapter != null) {
                RecyclerView recyclerView = this.ownerRecyclerView;
                if (recyclerView != null) {
                    boundAdapter = recyclerView.getAdapter();
                    // A position is kept only when the RecyclerView still shows the adapter this
                    // holder was bound to. Otherwise, or when the holder is not attached, it stays
                    // -1 and the click is dropped.
                    if (boundAdapter != null && (position = recyclerView.getAdapterPositionInRecyclerView(this)) != -1 && bindingAdapter != boundAdapter) {
                        position = -1;
                    }
                }
            }
            if (position == -1) {
                return;
            }
            Favourite favourite = (Favourite) this.adapter.favourites.get(position);
            String nickname = favourite.nickname;

            Dialog dialog = new Dialog(activity);
            // It must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.adb_detalles);
            dialog.setTitle(R.string.menu_main_favoritos);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            ((TextView) dialog.findViewById(R.id.lbl_detalles_nick)).setText(nickname);
            ((TextView) dialog.findViewById(R.id.lbl_detalles_longitud)).setText(activity.getString(R.string.lbl_summary_caracteres) + ":" + nickname.length());
            Button copy = (Button) dialog.findViewById(R.id.btn_detalles_copiar);
            Button editar = (Button) dialog.findViewById(R.id.btn_detalles_editar);
            Button delete = (Button) dialog.findViewById(R.id.btn_detalles_favoritos);
            // The button gets its error icon and delete label here in code, not from the layout.
            delete.setCompoundDrawablesWithIntrinsicBounds(R.drawable.error_drawable, 0, 0, 0);
            delete.setText(R.string.dlg_nickname_btn_borrar);
            Button cerrar = (Button) dialog.findViewById(R.id.btn_detalles_cancelar);

            copy.setOnClickListener(new FavouriteActionListener(activity, nickname, dialog, 0));
            editar.setOnClickListener(new FavouriteActionListener(activity, nickname, dialog, 1));
            // Delete gets the row id for the database and the position for the in-memory list.
            delete.setOnClickListener(new DeleteConfirmListener(activity, favourite.id, position, dialog));
            cerrar.setOnClickListener(new DismissDialogListener(dialog, 0));
            LinearLayout listContainer = (LinearLayout) dialog.findViewById(R.id.ver_detalles);
            ImageButton toggleBtn = (ImageButton) dialog.findViewById(R.id.btn_mostrar_lista);
            toggleBtn.setOnClickListener(new ToggleListListener(listContainer, toggleBtn, nickname, 0));
            dialog.show();
        }
    }
}
