package consentsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

/** Stand-in for the User Messaging Platform's store: its own preferences, and the keys it wrote to the default ones. */
public class ConsentStore {
    public final Context context;
    public final SharedPreferences preferences;
    public final HashSet writtenKeys = new HashSet();

    public ConsentStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("consent_store", Context.MODE_PRIVATE);
    }

    /** Writes a TCF key to the default preferences and records it. */
    public void writeDefault(String key, String value) {
        defaults(context).edit().putString(key, value).commit();
        writtenKeys.add(key);
    }

    public static SharedPreferences defaults(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
