/*
 * Robolectric tests for the Favourites screen. Each test resets the shared database helper and
 * saves nicknames through the symbols editor's favourite action. It then opens FavoritesActivity
 * and drives its rows and detail dialogs. The cases are listing order, copy and edit, deletion
 * with its confirmation, and taps on rows that a refresh has replaced.
 */
package info.syviren.nickname.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import favourites.ui.FavouritesDbHelper;
import info.syviren.nickname.creator.favourites.FavoritesActivity;
import info.syviren.nickname.creator.symbols.SymbolsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private FavoritesActivity activity;

    @Before
    public void start() {
        // Without this, a helper from an earlier test would carry its stored favourites over.
        FavouritesDbHelper.instance = null;
    }

    /** Stores the favourites as the symbols editor does, then opens Favourites. */
    private void open(String... nicknames) {
        SymbolsActivity symbols = Robolectric.buildActivity(SymbolsActivity.class).setup().get();
        for (String nickname : nicknames) {
            symbols.textInput.setText(nickname);
            symbols.onClickFav(null);
        }
        activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
    }

    private ViewGroup rows() {
        // The rows sit in the first child of favoritesList, not in the list itself.
        return (ViewGroup) activity.favoritesList.getChildAt(0);
    }

    private Dialog tap(int row) {
        rows().getChildAt(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private int stored() {
        // Counts rows straight from the favs table, independent of what the screen shows.
        return FavouritesDbHelper.getInstance(activity).database.rawQuery("select _id from favs", null).getCount();
    }

    private boolean warningShown() {
        return activity.findViewById(R.id.warningNoFav).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsNewestFirstAndActsOnATappedOne() {
        open("Ana", "Zed");
        assertFalse(warningShown());
        // Newest first: Zed was saved after Ana.
        assertEquals("Zed", ((TextView) rows().getChildAt(0)).getText().toString());
        assertEquals("Ana", ((TextView) rows().getChildAt(1)).getText().toString());

        Dialog dialog = tap(1);
        assertEquals("Ana", ((TextView) dialog.findViewById(R.id.lbl_detalles_nick)).getText().toString());
        // Ana has 3 characters, so the length label ends with :3.
        assertTrue(((TextView) dialog.findViewById(R.id.lbl_detalles_longitud)).getText().toString().endsWith(":3"));
        dialog.findViewById(R.id.btn_detalles_copiar).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Ana", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying puts the text on the clipboard and closes the detail dialog.
        assertFalse(dialog.isShowing());

        tap(0).findViewById(R.id.btn_detalles_editar).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(SymbolsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Zed", edit.getStringExtra("key_nickname"));
        // Edit opens the symbols editor with the nickname in key_nickname and finishes Favourites.
        assertTrue(activity.isFinishing());
    }

    /** Delete, then answer the confirmation with the given button. */
    private AlertDialog delete(Dialog detail, int button) {
        detail.findViewById(R.id.btn_detalles_favoritos).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(button).performClick();
        // AlertDialog buttons run their listener and the dismiss through posted messages, so the
        // looper is idled before checking that both dialogs closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(detail.isShowing());
        assertFalse(confirm.isShowing());
        return confirm;
    }

    @Test
    public void deleteAsksThenRemovesOrKeeps() {
        open("Ana", "Zed");
        // Cancelling keeps both entries.
        delete(tap(0), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, stored());

        // Row 0 is Zed, the newest, so after deleting it Ana moves to the top.
        delete(tap(0), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, stored());
        assertEquals("Ana", ((TextView) rows().getChildAt(0)).getText().toString());

        // Removing the last entry empties the list and shows the no-favourites warning.
        delete(tap(0), AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, stored());
        assertEquals(0, rows().getChildCount());
        assertTrue(warningShown());
    }

    @Test
    public void tappingARowNoLongerListedOpensNothing() {
        open("Ana");
        View old = rows().getChildAt(0);
        // Rebuilds the rows, so old is a view no longer in the list.
        activity.updateView();
        Dialog before = ShadowDialog.getLatestDialog();
        old.performClick();
        // Its click opens no new dialog, so the latest dialog stays the same one.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }
}
