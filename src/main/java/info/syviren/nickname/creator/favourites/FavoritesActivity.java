package info.syviren.nickname.creator.favourites;

import app.appset.InterstitialAdHelper;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcompat.BaseActivity;

import info.syviren.nickname.creator.R;

import java.util.ArrayList;

import favourites.ui.Favourite;
import favourites.ui.FavouritesAdapter;
import favourites.ui.FavouritesDbHelper;

// Vista Favoritos
public class FavoritesActivity extends BaseActivity {
    public ArrayList favorites;
    public RecyclerView favoritesList;

    public static InterstitialAdHelper interstitial;

    // Este método se invoca cuando la actividad se crea por primera vez.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_data);

        // inicializamos componentes
        this.favoritesList = (RecyclerView) findViewById(R.id.listFavoritos);
        this.favoritesList.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));

        // datos persistentes
        //  conectamos con la BD
        FavouritesDbHelper dbHelper = FavouritesDbHelper.getInstance(this);

        // leemos todos los favoritos
        Cursor cursor = dbHelper.database.rawQuery("select _id, fav from favs order by _id desc", null);
        // Capacity comes from the row count. The query orders by _id descending, so the newest
        // favourite is first in the list.
        ArrayList favorites =  new ArrayList(cursor.getCount());
        // moveToFirst returns false when there are no rows, so nothing is read, the list stays
        // empty and updateView shows the no-favourites warning.
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(0); // id
                String name = cursor.getString(1); // fav
                Favourite favourite = new Favourite();
                favourite.id = id;
                favourite.nickname = name;
                favorites.add(favourite);
            } while(cursor.moveToNext()); // para cada fila del cursor
        }
        cursor.close();

        // The field is set only after the list is complete, because updateView reads it and gives
        // it to the adapter.
        this.favorites = favorites;
        this.updateView(); // favoritos leídos de la base de datos
    }

    // onResume function
    @Override
    public final void onResume() {
        super.onResume();

        try {
            // Any exception here, including one from an unset static field, is caught and ignored
            // so the resume still completes.
            interstitial.onActivityResume(this);
        } catch (Exception e) {
            // Do nothing
        }
    }

    // actualizamos la vista en función de que haya favoritos o no
    public final void updateView() {
        LinearLayout warningNoFav =  findViewById(R.id.warningNoFav);
        if (this.favorites.isEmpty()) { // no hay favoritos
            // activamos componente advertencia
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setInterpolator(new DecelerateInterpolator());
            // The warning fades in from fully transparent to opaque over 4000 ms. This runs only
            // when there are no favourites.
            anim.setDuration(4000); //You can manage the time of the blink with this parameter
            warningNoFav.startAnimation(anim);

            warningNoFav.setVisibility(LinearLayout.VISIBLE);
        }
        else { // hay favoritos
            warningNoFav.setVisibility(LinearLayout.GONE);

        }
        // A new adapter is built on every call, so calling updateView after changing favorites
        // rebuilds the whole list.
        FavouritesAdapter adapter = new FavouritesAdapter();
        adapter.inflater = LayoutInflater.from(this);
        adapter.favourites = this.favorites;
        adapter.activity = this;
        this.favoritesList.setAdapter(adapter);
    }
}
