package consentsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/** Stand-in for the User Messaging Platform's cleaner of the keys it wrote to the default preferences. */
public final class KeyCleaner {
    public static void removeKeys(Context context, Set keys) {
        SharedPreferences.Editor editor = ConsentStore.defaults(context).edit();
        for (Object key : keys) {
            editor.remove((String) key);
        }
        editor.commit();
    }
}
