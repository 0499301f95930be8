package windowing;

import android.view.Window;

/** Stand-in for AndroidX WindowCompat. */
public final class WindowHelper {
    public static void setFitsSystemWindows(Window window, boolean fits) {
        // Calls the platform method directly, which older Android lacks; WindowCompat falls back
        // there.
        window.setDecorFitsSystemWindows(fits);
    }
}
