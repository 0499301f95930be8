/*
 * Builds and shows the detail dialog for a tapped nickname row: the text comes from the row's
 * first child, is shown with its length, and is handed to the listeners of the three action
 * buttons and of the list toggle. One listener class covers several kinds, but only kind 5 acts
 * here, and target must then be the NicknamesActivity that owns the rows.
 */
package app.nickname;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import favourites.ui.DismissDialogListener;
import favourites.ui.ToggleListListener;

import info.syviren.nickname.creator.R;
import info.syviren.nickname.creator.nicknames.NicknamesActivity;

/** Click handler shared by kind; kind 5 opens a nickname row's detail dialog. */
public final class ResultRowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ResultRowClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any other kind returns at once, so a listener built with another kind does nothing on
        // click.
        if (kind != 5) {
            return;
        }
        NicknamesActivity activity = (NicknamesActivity) target;
        // Assumes the clicked view is a ViewGroup whose child 0 is a TextView; any other row
        // layout throws ClassCastException here.
        String nickname = ((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString();
        Dialog dialog = new Dialog(activity);
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Every findViewById below searches this layout, so it has to be set before any lookup.
        dialog.setContentView(R.layout.adb_detalles);
        // Together with the next line, the dialog can be left by back or by a tap outside, not
        // only through the cancel button.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        ((TextView) dialog.findViewById(R.id.lbl_detalles_nick)).setText(nickname);
        ((TextView) dialog.findViewById(R.id.lbl_detalles_longitud)).setText(activity.getString(R.string.lbl_summary_caracteres) + ":" + nickname.length());
        ((Button) dialog.findViewById(R.id.btn_detalles_copiar)).setOnClickListener(new NicknameActionListener(activity, nickname, dialog, 0));
        ((Button) dialog.findViewById(R.id.btn_detalles_editar)).setOnClickListener(new NicknameActionListener(activity, nickname, dialog, 1));
        ((Button) dialog.findViewById(R.id.btn_detalles_favoritos)).setOnClickListener(new NicknameActionListener(activity, nickname, dialog, 2));
        ((Button) dialog.findViewById(R.id.btn_detalles_cancelar)).setOnClickListener(new DismissDialogListener(dialog, 1));
        ImageButton toggle = (ImageButton) dialog.findViewById(R.id.btn_mostrar_lista);
        toggle.setOnClickListener(new ToggleListListener((LinearLayout) dialog.findViewById(R.id.ver_detalles), toggle, nickname, 1));
        dialog.show();
    }
}
