package consentsdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stand-in for the User Messaging Platform's form lifecycle watcher: the form goes when its activity is destroyed. */
public class FormLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ConsentDialogForm form;
    public final Activity activity;

    public FormLifecycleCallbacks(ConsentDialogForm form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            if (form.dialog != null) {
                form.dialog.dismiss();
            }
            form.application.unregisterActivityLifecycleCallbacks(this);
            form.lifecycleCallbacks.set(null);
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }
}
