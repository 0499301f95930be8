package info.syviren.nickname.creator.symbols;

import util.CustomToast;

import app.appset.InterstitialAdHelper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import appcompat.BaseActivity;

import info.syviren.nickname.creator.R;

import java.util.ArrayList;

import favourites.ui.FavouritesDbHelper;

import app.nickname.SearchTextWatcher;

import widgets.TabSelectionListener;
import widgets.SymbolsAdapter;

// Vista Símbolos
public class SymbolsActivity extends BaseActivity {
    public TabLayout tabLayout;
    public int tabIndex = 0;
    public EditText textInput;
    public TextView titleView;
    public RecyclerView symbolsList;

    public static InterstitialAdHelper interstitial;

    // Este método se invoca cuando la actividad se crea por primera vez.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symbols);

        // inicializamos componentes
        this.textInput = findViewById(R.id.text_input);
        this.tabLayout = findViewById(R.id.tab_layout);
        this.titleView = findViewById(R.id.title);
        this.symbolsList = findViewById(R.id.listSymbols);
        this.symbolsList.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));

        // primer item seleccionado
        SymbolsAdapter adapter = new SymbolsAdapter();
        adapter.inflater = LayoutInflater.from(this);
        // tabIndex is copied as an int when the adapter is created (0 at start). Later changes to
        // the activity field do not reach this adapter.
        adapter.tabIndex = this.tabIndex;
        adapter.activity = this;
        this.symbolsList.setAdapter(adapter);

        // tabs: se añade el listener solo si no estaba ya registrado
        TabSelectionListener tabListener = new TabSelectionListener(this);
        ArrayList tabListeners = this.tabLayout.selectedListeners;
        if (!tabListeners.contains(tabListener)) {
            tabListeners.add(tabListener);
        }

        // Si hemos recibido un nombre para copiar
        String nick = getIntent().getStringExtra("key_nickname");

        // punto de la línea con el cursor al final y borrado si no hay información
        final TextWatcher watcher = new SearchTextWatcher(this, 1);
        // The watcher is attached before any text is set, so both the clearing and a received
        // nickname pass through it.
        textInput.addTextChangedListener(watcher);
        // Clearing first leaves the field empty when no key_nickname extra arrives.
        textInput.setText("");
        if (nick != null) {
            this.textInput.setText(nick);
            int pos = textInput.length();
            this.textInput.setSelection(pos);
        }

        // Set the soft input mode, so that it is hidden when the activity starts
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    // onResume function
    @Override
    public final void onResume() {
        super.onResume();

        try {
            interstitial.onActivityResume(this);
        }
        catch (Exception e) {
            // Do nothing
        }
    }

    /** Método cuando pulsamos en limpiar campo de texto  */
    public void onClickClear(View view) {
        this.textInput.getText().clear(); // borra
    }

    /** Método cuando pulsamos en añadir a favoritos */
    public void onClickFav(View view) {
        // nombre tiene un valor
        if (this.textInput.getText().toString().trim().length() > 0) {
            FavouritesDbHelper dbHelper = FavouritesDbHelper.getInstance(this);
            String nick = this.textInput.getText().toString().trim();
            ContentValues values = new ContentValues();
            values.put("fav", nick);
            dbHelper.database.insert("favs", null, values);

            // tiosta
            CustomToast.show(this, R.string.fav_ok, R.drawable.ic_favorite_add);

            try {
                // Counted as a user action only when a favourite was inserted.
                interstitial.onUserAction(this);
            } catch (Exception e) {
                // Do nothing
            }
        }
    }

    /** Método cuando pulsamos en copiar campo de texto */
    public void onClickCopy(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // meto mi texto en el portapapeles
        ClipData clip = ClipData.newPlainText(getString(R.string.share_nick_copied), this.textInput.getText().toString());
        // comprobamos que tiene datos
        ClipData.Item item = clip.getItemAt(0);
        CharSequence textoCopiado = item.getText();
        // Empty text is not copied and triggers neither the toast nor the user action.
        if (textoCopiado.length() > 0) {
            clipboard.setPrimaryClip(clip);

            // tiosta
            CustomToast.show(this, R.string.copy_done, R.drawable.ic_content_copy);

            try {
                interstitial.onUserAction(this);
            } catch (Exception e) {
                // Do nothing
            }
        }
    }

    /** Método cuando pulsamos en pegar y lo pegamos en la posición donde esté el cursor */
    public void onClickPaste(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        int lengthAnterior = textInput.length();
        // With a selection, the paste goes in at the selection start and the selected text is
        // kept. Example: "abc" with cursor 1 and clip "XY" gives "aXYbc".
        int cursorPos = this.textInput.getSelectionStart();
        String texto = this.textInput.getText().toString();

        // pegamos
        ClipData pegado = clipboard.getPrimaryClip();
        // With no primary clip, the field is left unchanged.
        if (pegado != null) {
            //Retrieve the data from the clip.
            ClipData.Item item = pegado.getItemAt(0);
            CharSequence textoPegado = item.getText() == null ? "" : item.getText();
            String nuevoTexto = texto.substring(0, cursorPos) + textoPegado + texto.substring(cursorPos);
            this.textInput.setText(nuevoTexto);
            // Moves the cursor forward by the growth in length. In the example, 1 + (5 - 3) = 3
            // puts it after "XY".
            cursorPos += (textInput.length() - lengthAnterior);
            this.textInput.setSelection(cursorPos);
        }
    }

}
