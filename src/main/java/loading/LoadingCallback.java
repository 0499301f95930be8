/*
 * Runs once consent is done: ads are initialized first, then the main menu is started, and the
 * loading activity finishes last, so back from the menu does not return to it.
 */
package loading;

import android.content.Intent;

import callbacks.ConsentCallback;

import info.syviren.nickname.creator.LoadingActivity;
import info.syviren.nickname.creator.MainActivity;

/** After consent: sets up the ads, opens the main menu and closes the loading screen. */
public final class LoadingCallback implements ConsentCallback {
    public final LoadingActivity activity;

    public LoadingCallback(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        LoadingActivity.initAds(activity);
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
