package consentsdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import consentforms.ConsentFormLoadedListener;

/** Stand-in for the User Messaging Platform's ConsentForm (no network): its view asks the two choices. */
public class ConsentDialogForm {
    public static class ActivityHolder {
        public Activity activity;
    }

    public final AtomicBoolean showCalled = new AtomicBoolean();
    public boolean privacyOptionsLoading;
    public final ConsentWebView webView;
    public final Application application;
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final AtomicReference<ConsentFormDismissedListener> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    private ConsentDialogForm(Activity activity, ConsentComponent component) {
        this.application = activity.getApplication();
        this.webView = new ConsentWebView(activity, component, this);
    }

    /** Loads the form and hands it to the listener. */
    public static void load(Activity activity, ConsentFormLoadedListener listener) {
        ConsentComponent component = ConsentComponent.get(activity);
        ConsentDialogForm form = new ConsentDialogForm(activity, component);
        component.infoProvider.get().formHolder.pendingForm.set(form);
        // The listener runs at once and there is no failure path;
        // UserMessagingPlatform.loadConsentForm loads asynchronously and reports errors to a
        // failure listener.
        listener.onConsentFormLoaded(form);
    }
}
