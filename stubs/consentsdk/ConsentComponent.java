package consentsdk;

import android.content.Context;

/** Stand-in for the User Messaging Platform's per-app component (no network). */
public class ConsentComponent {
    private static ConsentComponent instance;
    public final Context context;
    public final InstanceProvider infoProvider;

    private ConsentComponent(Context context) {
        this.context = context;
        this.infoProvider = new InstanceProvider(new ConsentInfo(new ConsentStore(context)));
    }

    /** One component per application. */
    public static synchronized ConsentComponent get(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ConsentComponent(app);
        }
        return instance;
    }
}
