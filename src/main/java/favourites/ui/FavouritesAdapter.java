package favourites.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.syviren.nickname.creator.R;
import info.syviren.nickname.creator.favourites.FavoritesActivity;

import java.util.ArrayList;

import o0.Y_2;
import o0.z_2;

public final class FavouritesAdapter extends z_2 {
    public FavoritesActivity activity;
    /**
     * List of Favourite objects. Indices match adapter positions, and a null list counts as empty.
     */
    public ArrayList favourites;
    public LayoutInflater inflater;

    @Override // o0.z_2
    public final int a() {
        ArrayList arrayList = this.favourites;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override // o0.z_2
    public final void d(Y_2 viewHolder, int position) {
        FavouriteViewHolder holder = (FavouriteViewHolder) viewHolder;
        TextView textView = holder.nicknameView;
        // position must be a valid index into favourites, or get throws.
        Favourite item = (Favourite) favourites.get(position);
        textView.setText(item.nickname);
    }

    @Override // o0.z_2
    public final Y_2 e(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = this.inflater.inflate(R.layout.favoritos_fila, viewGroup, false);
        return new FavouriteViewHolder(this, inflate);
    }
}
