/*
 * Builds a toast's view in code as a TextView with the icon drawn at its left, fixed pixel
 * padding, a mostly opaque dark background and white text, then shows it for the short duration.
 */
package util;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/** A toast that shows an icon beside its text. */
public final class CustomToast {

    public static void show(Context context, int textRes, int iconRes) {
        TextView view = new TextView(context);
        view.setText(textRes);
        view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        view.setCompoundDrawablePadding(16);
        view.setPadding(32, 24, 32, 24);
        view.setBackgroundColor(0xEE333333);
        view.setTextColor(0xFFFFFFFF);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
