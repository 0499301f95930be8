package info.syviren.nickname.creator.nicknames;

import app.appset.InterstitialAdHelper;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import appcompat.BaseActivity;

import info.syviren.nickname.creator.R;

import mixer.NicknameMixer;

import app.nickname.RandomSymbols;
import app.nickname.ResultRowClickListener;
import app.nickname.SearchTextWatcher;
import app.nickname.SpinnerSelectionListener;

// Vista Apodos
public class NicknamesActivity extends BaseActivity {

    public LayoutInflater inflater; // inflate item
    public Spinner prefixSpinner, suffixSpinner;
    public Spinner generatorSpinner;
    public EditText nameInput;
    public Button generateButton;
    public LinearLayout resultsLayout; // each result item
    public String[] generatorTypes; // list of random name generator types
    public ImageButton chainButton; // toggle button
    public boolean chained = true; // pollas/prefijo ~ nombre ~ pollas/sufijo está activado o no

    public static InterstitialAdHelper interstitial;

    // statics
    public static void updateNicknames(NicknamesActivity activity) {
        // recorremos cada uno de los items de la lista y asignamos el prefijo/sufijo y mezclamos
        String polla1 = activity.prefixSpinner.getSelectedItem().toString();
        // Rewrites every result row. Row i shows variant i of the mixer, so row order decides
        // which variant each row gets. Only the name is mixed, between the prefix and suffix, as in
        // onCreate.
        String polla2 = activity.suffixSpinner.getSelectedItem().toString();
        String input = activity.nameInput.getText().toString();
        for(int i = 0; i < activity.resultsLayout.getChildCount(); i++) {
            // Each row must be a RelativeLayout whose first child is the TextView, as inflated
            // from item_resultados in onCreate. Another item layout would break these casts.
            RelativeLayout child = (RelativeLayout) activity.resultsLayout.getChildAt(i);
            TextView textView = (TextView) child.getChildAt(0);
            String resultFullName = polla1 + NicknameMixer.mix(input, i) + polla2;
            textView.setText(resultFullName);
        }
    }

    // Este método se invoca cuando la actividad se crea por primera vez.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nicknames);

        // inicializamos componentes
        this.nameInput = findViewById(R.id.name_input); // le ponemos algun texto inicial
        nameInput.setText(R.string.nombre_inicio);
        nameInput.setSelection(nameInput.length());
        this.resultsLayout = findViewById(R.id.resultados_layout);
        this.inflater =  (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        this.generatorTypes = getResources().getStringArray(R.array.sa_generator_types); // generators names in string

        // generador aleatorio de apodos
        this.generateButton =  findViewById(R.id.generar);
        this.prefixSpinner = findViewById(R.id.pollas); // emojis prefijo/sufijo nombre
        this.suffixSpinner = findViewById(R.id.nivel); // emojis sufijo
        this.chainButton = findViewById(R.id.cadena);
        this.generatorSpinner = findViewById(R.id.generators); // tipos de generadores disponibles
        // The spinner position is the index into generatorTypes, and onClickGenerateNickname
        // switches on that position. The array order must match cases 0 to 7.
        ArrayAdapter generatorAdapter = new ArrayAdapter(this, R.layout.spinner_generator_layout, this.generatorTypes);
        this.generatorSpinner.setAdapter(generatorAdapter);

        // cargamos el adaptador del array resultado con los items de la lista (el item layout)
        // primero los añadimos al spinner y después al panel de resultados

        // Spinner del prefijo (emojis prefijo nombre)
        RandomSymbols.leftSymbols = new String[71];
        // Takes the first symbol of each of the first 71 decoration pairs. decorationPairs needs
        // at least 71 entries or this throws.
        for (int i = 0; i < 71; i++) {
            RandomSymbols.leftSymbols[i] = RandomSymbols.decorationPairs[i][0];
        }
        ArrayAdapter prefixAdapter = new ArrayAdapter(this, R.layout.spinner_decoration_item, RandomSymbols.leftSymbols);
        prefixSpinner.setAdapter(prefixAdapter);

        // Spinner del sufijo (emojis sufijo nombre)
        RandomSymbols.rightSymbols = new String[71];
        // Both spinners use the same 71 positions, so a position from one spinner means the same
        // pair in the other. The chain sync in onClickChain depends on this.
        for (int i = 0; i < 71; i++) {
            String[] pair = RandomSymbols.decorationPairs[i];
            if (pair.length == 2) { // caso prefijo diferente de sufijo
                RandomSymbols.rightSymbols[i] = pair[1];
            }
            else { // caso prefijo igual a sufijo
                RandomSymbols.rightSymbols[i] = pair[0];
            }
        }
        ArrayAdapter suffixAdapter = new ArrayAdapter(this, R.layout.spinner_decoration_item, RandomSymbols.rightSymbols);
        suffixSpinner.setAdapter(suffixAdapter);

        // Result item (TextView)
        RelativeLayout n = null;
        TextView t = null;
        // Reads the initial text and selections to build the first rows. Listeners are attached
        // only after the rows exist, because updateNicknames walks these rows.
        String i = nameInput.getText().toString();
        String p1 = prefixSpinner.getSelectedItem().toString();
        String p2 = suffixSpinner.getSelectedItem().toString();
        // número de apodos devueltos según la versión de Android
        int maxItems = Build.VERSION.SDK_INT > Build.VERSION_CODES.O ? 57 /* API 27 a API 30+ */ : 45 /* API 26 o API < 26 */;
        // Row j shows variant j. With 57 rows the variants are 0 to 56, and with 45 rows they are
        // 0 to 44.
        for (int j = 0; j < maxItems; j++) {
            // Inflated with no parent. addView below attaches the row to the results panel.
            n = (RelativeLayout) inflater.inflate(R.layout.item_resultados, null);
            t = (TextView) n.findViewById(R.id.result_item);
            String textoResultado = p1 + NicknameMixer.mix(i, j) + p2; // respeta pollas
            t.setText(textoResultado);
            n.setOnClickListener(new ResultRowClickListener(5, this));
            resultsLayout.addView(n);
        }

        // Textwacher (captura el evento de cambio de texto)
        nameInput.addTextChangedListener(new SearchTextWatcher(this, 0));

        // Item selecion prefijo
        prefixSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(0, this));

        // Item selecion sufijo
        suffixSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(1, this));

        // Item selecion tipo de generador
        generatorSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(2, this));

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

    /** Método click keypad generar */
    public void onClickGenerateNickname(View view) {

        String inputName = "";
        // Positions outside 0 to 7 match no case. inputName then stays empty and the field is
        // cleared.
        int selectedGeneratorType = this.generatorSpinner.getSelectedItemPosition(); // tipo de generador
        int lineCount = 0;

        switch(selectedGeneratorType) {
            case 0: {
                // The third argument stays paired with its resource in every case: empieza_por
                // with 6279, apellidos with 265, mitad_por with 5432. Keep each pair together when
                // a resource changes.
                inputName = RandomSymbols.readRandomLine(this ,R.raw.empieza_por, 6279);
                break;
            }
            case 1: {
                String genderName;
                String genderSurname;

                // Three branches: above 50, above 25 up to 50, and 25 or below.
                int percent = RandomSymbols.nextRandomInt(100);
                if (percent > 50) {
                    // lineCount is used only as the third argument to readRandomLine.
                    lineCount = 364;
                    genderName = RandomSymbols.readRandomLine(this ,R.raw.prenombres, lineCount);
                }
                else if (percent > 25) {
                    lineCount = 37;
                    genderName = RandomSymbols.readRandomLine(this ,R.raw.prenombres_m, lineCount);
                }
                else {
                    // This branch builds the full name and breaks early, so it skips the shared
                    // surname read after the if/else. It reads empieza_por first, then apellidos.
                    lineCount = 265;
                    genderName = RandomSymbols.readRandomLine(this ,R.raw.empieza_por, 6279);
                    genderSurname = RandomSymbols.readRandomLine(this ,R.raw.apellidos, lineCount);
                    inputName = genderName + " " + genderSurname;
                    break;
                }
                genderSurname = RandomSymbols.readRandomLine(this ,R.raw.empieza_por, 6279);
                inputName = genderName + " " + genderSurname;
                break;
            }
            case 2: {
                String genderFirstName;
                String genderSurname;
                String genderSurname2;
                String genderFullName;

                int percent2 = RandomSymbols.nextRandomInt(100);
                // Two branches: above 75 reads prenombres, anything else reads prenombres_m.
                if (percent2 > 75) {
                    lineCount = 364;
                    genderFirstName = RandomSymbols.readRandomLine(this ,R.raw.prenombres, lineCount);
                }
                else {
                    lineCount = 37;
                    genderFirstName = RandomSymbols.readRandomLine(this ,R.raw.prenombres_m, lineCount);
                }

                genderSurname2 = RandomSymbols.readRandomLine(this ,R.raw.empieza_por, 6279);
                genderSurname = RandomSymbols.readRandomLine(this ,R.raw.apellidos, 265);
                genderFullName = genderFirstName + " " + genderSurname2 + " " + genderSurname;
                inputName = genderFullName;
                break;
            }
            case 3: {
                lineCount = 5432;
                inputName = RandomSymbols.readRandomLine(this ,R.raw.mitad_por, lineCount);

                break;
            }
            case 4: {
                String genderSecondName;
                String genderSurname;

                int percent3 = RandomSymbols.nextRandomInt(100);

                if (percent3 > 50) {
                    lineCount = 364;
                    genderSecondName = RandomSymbols.readRandomLine(this ,R.raw.prenombres, lineCount);
                    genderSurname = RandomSymbols.readRandomLine(this ,R.raw.mitad_por, 5432);
                    inputName = genderSecondName + " " + genderSurname;
                }
                else if (percent3 > 25) {
                    lineCount = 32;
                    genderSecondName = RandomSymbols.readRandomLine(this ,R.raw.mitad_m, lineCount);
                    genderSurname = RandomSymbols.readRandomLine(this ,R.raw.mitad_por, 5432);
                    inputName = genderSecondName + " " + genderSurname;
                }
                else {
                    lineCount = 265;
                    genderSurname = RandomSymbols.readRandomLine(this ,R.raw.mitad_por, 5432);
                    genderSecondName = RandomSymbols.readRandomLine(this ,R.raw.apellidos, lineCount);
                    // In this branch the mitad_por part comes first, ahead of the apellidos part.
                    inputName = genderSurname + " " + genderSecondName;
                }
                break;
            }
            case 5: {
                String genderMiddleName2;
                String genderMiddleName;
                String genderSurname;
                String genderFullName2;
                int percent4 = RandomSymbols.nextRandomInt(100);
                if (percent4 > 75) {
                    lineCount = 364;
                    genderMiddleName2 = RandomSymbols.readRandomLine(this ,R.raw.prenombres, lineCount);
                }
                else {
                    lineCount = 32;
                    genderMiddleName2 = RandomSymbols.readRandomLine(this ,R.raw.mitad_m, lineCount);
                }
                genderMiddleName = RandomSymbols.readRandomLine(this ,R.raw.mitad_por, 5432);
                genderSurname = RandomSymbols.readRandomLine(this ,R.raw.apellidos, 265);
                genderFullName2 = genderMiddleName2 + " " + genderMiddleName + " " + genderSurname;
                inputName = genderFullName2;
                break;
            }
            case 6: {
                lineCount = 206;
                inputName = RandomSymbols.readRandomLine(this ,2131820545, lineCount);
                break;
            }
            case 7: {
                String genderName2;
                String genderSurname2;

                // A single split: above 25 puts the prenombres name first, and 25 or below puts
                // the apellidos part last.
                if (RandomSymbols.nextRandomInt(100) > 25) {
                    lineCount = 364;
                    genderName2 = RandomSymbols.readRandomLine(this ,R.raw.prenombres, lineCount);
                    genderSurname2 = RandomSymbols.readRandomLine(this ,2131820545, 206);
                    inputName = genderName2 + " " + genderSurname2;
                }
                else {
                    lineCount = 206;
                    genderSurname2 = RandomSymbols.readRandomLine(this ,2131820545, lineCount);
                    genderName2 = RandomSymbols.readRandomLine(this ,R.raw.apellidos, 265);
                    inputName = genderSurname2 + " " + genderName2;
                }
                break;
            }
        }

        // actualizamos el nombre del nickname
        nameInput.setText(inputName);
        // colocamos el cursor al final de la palabra
        nameInput.setSelection(nameInput.length());
    }

    /** Método click keypad limpiar */
    public void onClickClear(View view) {
        // borrado de la línea del campo de entrada
        nameInput.setText("");
    }

    /** Método click keypad limpiar decoraciones */
    public void onClickClearDecorations(View view) {
        // 70 is the last of the 71 positions filled in onCreate. If that count changes, this index
        // must change too.
        prefixSpinner.setSelection(70);
        suffixSpinner.setSelection(70);
    }

    /** Método click keypad pollas */
    public void onClickPollas(View view) {
        // Position 0 is the first decoration pair.
        prefixSpinner.setSelection(0);
    }

    /** Método click keypad emparejar/desemparejar */
    public void onClickChain(View view) {
        // Unchaining only changes the icon and the flag.
        if (chained) { // está emparejada, la desengancho
            chainButton.setBackgroundResource(R.drawable.chain_button_unchecked);
            chained = false;
        }
        else { // está desemparejada, la enganchamos
            // Chaining again copies the prefix position to the suffix spinner, so both show the
            // same pair.
            chainButton.setBackgroundResource(R.drawable.chain_button_checked);
            chained = true;

            // sync
            suffixSpinner.setSelection(prefixSpinner.getSelectedItemPosition());
        }
    }
}
