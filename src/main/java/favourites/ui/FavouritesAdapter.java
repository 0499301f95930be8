/*
 * Feeds the favourites list to a RecyclerView, with one inflated row per entry showing its
 * nickname. The activity, list and inflater are public fields that this adapter reads but never
 * sets, so they must be filled in before the list is shown.
 */
package favourites.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.syviren.nickname.creator.R;
import info.syviren.nickname.creator.favourites.FavoritesActivity;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class FavouritesAdapter extends RecyclerView.Adapter {
    public FavoritesActivity activity;
    public ArrayList favourites;
    public LayoutInflater inflater;

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.favourites;
        // A null list reports zero items, so no rows are created or bound.
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FavouriteViewHolder holder = (FavouriteViewHolder) viewHolder;
        TextView textView = holder.nicknameView;
        // Each entry is cast to Favourite, since the list holds raw elements.
        Favourite item = (Favourite) favourites.get(position);
        textView.setText(item.nickname);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = this.inflater.inflate(R.layout.favoritos_fila, viewGroup, false);
        return new FavouriteViewHolder(this, inflate);
    }
}
