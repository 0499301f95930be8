/*
 * Exercises NicknamesActivity: its 57 result rows, each the chosen prefix plus one NicknameMixer
 * variant of the typed name plus the chosen suffix; the chain that copies the prefix choice to the
 * suffix; the eight name generators; the dialog each row opens; and the bounds of
 * RandomSymbols.readRandomLine. Every test starts from a fresh activity with the static
 * FavouritesDbHelper cleared. After changing a spinner, tests idle the main looper so its
 * selection listener has run before anything is checked.
 */
package info.syviren.nickname.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.nickname.RandomSymbols;
import favourites.ui.FavouritesDbHelper;
import info.syviren.nickname.creator.nicknames.NicknamesActivity;
import info.syviren.nickname.creator.symbols.SymbolsActivity;
import mixer.NicknameMixer;

import java.util.HashSet;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NicknamesTest {
    private NicknamesActivity activity;

    @Before
    public void start() {
        // The static helper may still hold the database of an earlier test's application, which
        // Robolectric has replaced.
        FavouritesDbHelper.instance = null;
        activity = Robolectric.buildActivity(NicknamesActivity.class).setup().get();
    }

    private static void idle() {
        // Spinner selection listeners are called through the main looper, not inside setSelection.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String row(int i) {
        // Each row is a ViewGroup whose first child holds the nickname text.
        return ((TextView) ((ViewGroup) activity.resultsLayout.getChildAt(i)).getChildAt(0)).getText().toString();
    }

    /**
     * Rebuilds every expected row from the spinners' current items, so row i must read prefix +
     * mix(name, i) + suffix; with prefix P and suffix S, row 0 for "Zed" is P + mix("Zed", 0) + S.
     */
    private void assertRowsShow(String name) {
        String prefix = activity.prefixSpinner.getSelectedItem().toString();
        String suffix = activity.suffixSpinner.getSelectedItem().toString();
        assertEquals(57, activity.resultsLayout.getChildCount());
        for (int i = 0; i < 57; i++) {
            assertEquals(prefix + NicknameMixer.mix(name, i) + suffix, row(i));
        }
    }

    @Test
    public void rowsFollowTheNameAndDecorations() {
        // The name starts as the nombre_inicio string, and the rows follow each text change with
        // no other call.
        assertRowsShow(activity.getString(R.string.nombre_inicio));
        activity.nameInput.setText("Zed");
        assertRowsShow("Zed");

        // The chain starts on, so choosing prefix 5 also moves the suffix to 5.
        activity.prefixSpinner.setSelection(5);
        idle();
        assertEquals(5, activity.suffixSpinner.getSelectedItemPosition());
        assertRowsShow("Zed");
        // Clicking the chain turns it off, which shows as the unchecked background; prefix 9 then
        // leaves the suffix at 5.
        activity.chainButton.performClick();
        assertEquals(R.drawable.chain_button_unchecked, shadowOf(activity.chainButton.getBackground()).getCreatedFromResId());
        activity.prefixSpinner.setSelection(9);
        idle();
        assertEquals(5, activity.suffixSpinner.getSelectedItemPosition());
        assertRowsShow("Zed");

        // Clearing decorations sets both spinners to position 70; onClickPollas then moves only
        // the prefix to 0, and onClickClear empties the name.
        activity.onClickClearDecorations(null);
        assertEquals(70, activity.prefixSpinner.getSelectedItemPosition());
        assertEquals(70, activity.suffixSpinner.getSelectedItemPosition());
        activity.onClickPollas(null);
        assertEquals(0, activity.prefixSpinner.getSelectedItemPosition());
        activity.onClickClear(null);
        assertEquals("", activity.nameInput.getText().toString());
    }

    @Test
    public void everyGeneratorFillsTheNameAndSetsItsIcon() {
        // Drawables are compared by constant state, which separate instances of one resource
        // share; the eight generator types are expected to use three icons.
        HashSet<Object> icons = new HashSet<>();
        for (int type = 0; type < 8; type++) {
            activity.generatorSpinner.setSelection(type);
            idle();
            // Index 2 of getCompoundDrawables is the right-hand icon of the button.
            icons.add(activity.generateButton.getCompoundDrawables()[2].getConstantState());
            // Twenty clicks per type catch random results that are empty or hold "null", such as a
            // null joined into the text.
            for (int i = 0; i < 20; i++) {
                activity.generateButton.performClick();
                String name = activity.nameInput.getText().toString();
                assertFalse(name.isEmpty());
                assertFalse(name, name.contains("null"));
            }
        }
        assertEquals(3, icons.size());
    }

    @Test
    public void rowDialogCopiesEditsStoresAndListsLimits() {
        activity.nameInput.setText("Zedekiah Nightfall");
        activity.resultsLayout.getChildAt(3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String nick = row(3);
        // The dialog shows this row's nickname and, after a colon, its length in UTF-16 units.
        assertEquals(nick, ((TextView) dialog.findViewById(R.id.lbl_detalles_nick)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.lbl_detalles_longitud)).getText().toString().endsWith(":" + nick.length()));

        // Each limit is a TextView whose tag holds a maximum length; the list button toggles the
        // whole list.
        ViewGroup limits = dialog.findViewById(R.id.ver_detalles);
        dialog.findViewById(R.id.btn_mostrar_lista).performClick();
        assertTrue(limits.isShown());
        for (int i = 0; i < limits.getChildCount(); i++) {
            TextView limit = (TextView) limits.getChildAt(i);
            // A limit is red exactly when the nickname is longer than its tag: length 20 is red
            // for tag 15 and not for tag 20.
            boolean exceeded = nick.length() > Integer.parseInt(limit.getTag().toString());
            assertEquals(exceeded, limit.getCurrentTextColor() == Color.RED);
        }
        dialog.findViewById(R.id.btn_mostrar_lista).performClick();
        assertFalse(limits.isShown());

        // Copy closes the dialog, so each later action opens row 3's dialog again.
        dialog.findViewById(R.id.btn_detalles_copiar).performClick();
        assertFalse(dialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(nick, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.resultsLayout.getChildAt(3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_detalles_editar).performClick();
        // Edit starts SymbolsActivity carrying the nickname under key_nickname.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(SymbolsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(nick, edit.getStringExtra("key_nickname"));

        activity.resultsLayout.getChildAt(3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_detalles_favoritos).performClick();
        // Favourites are read straight from the fav column of the favs table.
        Cursor cursor = FavouritesDbHelper.getInstance(activity).database.rawQuery("select fav from favs", null);
        assertTrue(cursor.moveToFirst());
        assertEquals(nick, cursor.getString(0));

        activity.resultsLayout.getChildAt(3).performClick();
        Dialog last = ShadowDialog.getLatestDialog();
        last.findViewById(R.id.btn_detalles_cancelar).performClick();
        assertFalse(last.isShowing());
    }

    @Test
    public void mixerStylesEachVariantAndPassesTheRestThrough() {
        HashSet<String> seen = new HashSet<>();
        // All 57 variants of one input must differ and repeat exactly on a second call, and each
        // must still contain the surrogate pair and "!".
        for (int i = 0; i < 57; i++) {
            String mixed = NicknameMixer.mix("Zed 42", i);
            assertTrue(seen.add(mixed));
            assertEquals(mixed, NicknameMixer.mix("Zed 42", i));
            String emoji = NicknameMixer.mix("\ud83d\ude00!", i);
            assertTrue(emoji, emoji.contains("\ud83d\ude00") && emoji.contains("!"));
        }
    }

    /**
     * Swaps the shared RandomSymbols.r for a Random whose nextInt(bound) gives a fixed index, with
     * a negative one counting back from bound: pick(-1) with bound 6279 gives 6278.
     */
    private static void pick(int index) {
        RandomSymbols.r = new Random() {
            @Override
            public int nextInt(int bound) {
                return index < 0 ? bound + index : index;
            }
        };
    }

    @Test
    public void readRandomLineStaysWithinEachList() {
        // Each pair is a raw list and the line count passed as the bound; the last list is given
        // by its numeric resource id.
        int[][] lists = {{R.raw.empieza_por, 6279}, {R.raw.mitad_por, 5432}, {R.raw.prenombres, 364},
                {R.raw.apellidos, 265}, {R.raw.prenombres_m, 37}, {R.raw.mitad_m, 32}, {2131820545, 206}};
        for (int[] list : lists) {
            // The first and the last line must both read back as text.
            pick(0);
            assertFalse(RandomSymbols.readRandomLine(activity, list[0], list[1]).isEmpty());
            pick(-1);
            assertFalse(RandomSymbols.readRandomLine(activity, list[0], list[1]).isEmpty());
            pick(list[1]);
            assertNull(RandomSymbols.readRandomLine(activity, list[0], list[1] + 1));
        }
        // Clears the replaced generator so the fixed picks do not reach later tests.
        RandomSymbols.r = null;
    }
}
