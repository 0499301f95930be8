package logging;

import android.util.Log;

/** Stand-in for Google Mobile Ads' client logger. */
public final class Logger {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
