package B0;

import android.app.AlertDialog;
import android.content.Context;

import e.d_2;

/** Stand-in for Material's MaterialAlertDialogBuilder: builds a framework AlertDialog from its params o. */
public class b_2 {
    public final Object o;

    public b_2(Context context) {
        this.o = new d_2(context);
    }

    public AlertDialog g() {
        d_2 p = (d_2) o;
        return new AlertDialog.Builder(p.a)
                .setTitle(p.e)
                .setMessage(p.g)
                .setPositiveButton(p.h, p.i)
                .setNegativeButton(p.j, p.k)
                .create();
    }
}
