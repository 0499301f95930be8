/*
 * Checks SymbolsActivity opened with "Ana" in key_nickname. The title ends with the text's length,
 * and a tapped symbol is inserted at the cursor. The copy, favourite, paste and clear handlers act
 * on the text, while empty text or an empty clipboard change nothing. Each test clears the static
 * FavouritesDbHelper and reads the favs table directly to see what was stored.
 */
package info.syviren.nickname.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.TextView;

import favourites.ui.FavouritesDbHelper;
import info.syviren.nickname.creator.symbols.SymbolsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SymbolsTest {
    private SymbolsActivity activity;
    private ClipboardManager clipboard;

    @Before
    public void start() {
        FavouritesDbHelper.instance = null;
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("key_nickname", "Ana");
        activity = Robolectric.buildActivity(SymbolsActivity.class, intent).setup().get();
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private String text() {
        return activity.textInput.getText().toString();
    }

    private TextView symbol(int i) {
        // The symbols list's first child holds one TextView per symbol of the current tab.
        return (TextView) ((ViewGroup) activity.symbolsList.getChildAt(0)).getChildAt(i);
    }

    private int favourites() {
        Cursor cursor = FavouritesDbHelper.getInstance(activity).database.rawQuery("select fav from favs", null);
        return cursor.getCount();
    }

    @Test
    public void editsTheNicknameWithSymbols() {
        assertEquals("Ana", text());
        // The title ends with ": " and the length: 3 for "Ana", and 4 once "s" is appended.
        assertTrue(activity.titleView.getText().toString().endsWith(": 3"));
        activity.textInput.append("s");
        assertTrue(activity.titleView.getText().toString().endsWith(": 4"));

        String firstTab = symbol(0).getText().toString();
        ((ViewGroup) activity.tabLayout).getChildAt(2).performClick();
        assertEquals(2, activity.tabIndex);
        String symbol = symbol(0).getText().toString();
        assertNotEquals(firstTab, symbol);
        // With the cursor after "A", the symbol goes between "A" and "nas", and the cursor ends
        // just past it, at 1 + its length.
        activity.textInput.setSelection(1);
        symbol(0).performClick();
        assertEquals("A" + symbol + "nas", text());
        assertEquals(1 + symbol.length(), activity.textInput.getSelectionStart());

        activity.onClickCopy(null);
        assertEquals(text(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.textInput.setText("  Zed  ");
        // The favourite is stored trimmed: "  Zed  " becomes "Zed".
        activity.onClickFav(null);
        Cursor cursor = FavouritesDbHelper.getInstance(activity).database.rawQuery("select fav from favs", null);
        assertTrue(cursor.moveToFirst());
        assertEquals("Zed", cursor.getString(0));

        // Paste inserts the clipboard at the cursor, here after "  Z", and the rest of the text
        // follows it.
        activity.textInput.setSelection(3);
        activity.onClickPaste(null);
        assertEquals("  Z" + "A" + symbol + "nas" + "ed  ", text());
        activity.onClickClear(null);
        assertEquals("", text());
    }

    @Test
    public void emptyTextAndClipboardDoNothing() {
        activity.onClickClear(null);
        // Copying empty text puts nothing on the clipboard.
        activity.onClickCopy(null);
        assertFalse(clipboard.hasPrimaryClip());
        activity.textInput.setText("   ");
        // Whitespace-only text is neither stored nor acknowledged with a toast.
        activity.onClickFav(null);
        assertEquals(0, favourites());
        assertNull(ShadowToast.getLatestToast());
        activity.onClickPaste(null);
        assertEquals("   ", text());
        clipboard.setPrimaryClip(ClipData.newPlainText("", "x"));
        // With text on the clipboard, the paste lands at position 0, before the spaces.
        activity.onClickPaste(null);
        assertEquals("x   ", text());
    }
}
