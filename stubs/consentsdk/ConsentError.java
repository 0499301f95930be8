package consentsdk;

import android.util.Log;

/** Stand-in for the User Messaging Platform's FormError. */
public class ConsentError {
    public final String message;
    public final int code;

    public ConsentError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public void report() {
        Log.w("Consent", "Error " + code + ": " + message);
    }
}
