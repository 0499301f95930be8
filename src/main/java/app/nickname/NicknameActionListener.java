/*
 * Handles a tap on one of the nickname dialog's buttons, with the branch chosen by the action code
 * fixed at construction. Code 0 copies the nickname to the clipboard, code 1 opens SymbolsActivity
 * with it, and any other value stores it as a favourite. Each branch then tries to show the shared
 * interstitial and dismisses the dialog.
 */
package app.nickname;

import util.CustomToast;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import info.syviren.nickname.creator.R;
import info.syviren.nickname.creator.nicknames.NicknamesActivity;
import info.syviren.nickname.creator.symbols.SymbolsActivity;

import favourites.ui.FavouritesDbHelper;

public final class NicknameActionListener implements View.OnClickListener {

    /**
     * Any value other than 0 or 1 falls into the favourites branch, so an unexpected code adds a
     * favourite.
     */
    public final int action;
    public final NicknamesActivity activity;
    public final String nickname;
    public final Dialog dialog;

    public NicknameActionListener(NicknamesActivity activity, String nickname, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.nickname = nickname;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        String nickname = this.nickname;
        NicknamesActivity activity = this.activity;

        switch (this.action) {
            case 0: {
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(activity.getString(R.string.nickname), nickname);
                clipboardManager.setPrimaryClip(clip);

                CustomToast.show(activity, R.string.clipboardCopyMsg, 2131230904);

                // Any exception from the interstitial, including one from a null static field, is
                // swallowed so the dialog below is still dismissed.
                try {
                    NicknamesActivity.interstitial.show(activity);
                } catch (Exception e) {
                }
                dialog.dismiss();
                break;
            }
            case 1: {

                Intent intent = new Intent(activity, SymbolsActivity.class);
                // The nickname travels as the string extra key_nickname; reading it under another
                // key yields nothing.
                intent.putExtra("key_nickname", nickname);
                activity.startActivity(intent);

                try {
                    NicknamesActivity.interstitial.show(activity);
                } catch (Exception e) {
                }
                dialog.dismiss();
                break;
            }
            default: {
                // Gets the shared helper through getInstance and inserts a row into the favs
                // table, with the nickname in its fav column, through the helper's database field.
                FavouritesDbHelper dbHelper = FavouritesDbHelper.getInstance(activity);
                ContentValues values = new ContentValues();
                values.put("fav", nickname);
                dbHelper.database.insert("favs", null, values);

                CustomToast.show(activity, R.string.favouriteAddedMsg, R.drawable.like_24dp);

                try {
                    NicknamesActivity.interstitial.show(activity);
                } catch (Exception e) {
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
