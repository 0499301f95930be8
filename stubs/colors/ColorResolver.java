package colors;

import android.content.Context;

/** Stand-in for AndroidX ContextCompat.getColor. */
public final class ColorResolver {
    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
