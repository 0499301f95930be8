package consentsdk;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the User Messaging Platform's ConsentInformation: 0 unknown, 1 not required, 2 required, 3 obtained. */
public class ConsentInfo {
    public static class FormHolder {
        public final AtomicReference<ConsentDialogForm> pendingForm = new AtomicReference<>();
    }

    public final ConsentStore store;
    public final FormHolder formHolder = new FormHolder();
    public final Object lock = new Object();
    public boolean requested;

    public ConsentInfo(ConsentStore store) {
        this.store = store;
    }

    /** Consent is required while none is stored. */
    public int getStatus() {
        // With nothing stored this gives 2 (required), while ConsentInformation reports 0
        // (unknown) before any update.
        return store.preferences.getInt("consent_status", 2);
    }

    public void requestUpdate() {
        synchronized (lock) {
            requested = true;
        }
    }
}
