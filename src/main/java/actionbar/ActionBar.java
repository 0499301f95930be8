/*
 * The only path shown from the loading screen to the consent step: initialize passes the activity
 * and its LoadingCallback straight to AdsHelper.requestConsent.
 */
package actionbar;

import helper.AdsHelper;

import info.syviren.nickname.creator.LoadingActivity;

import loading.LoadingCallback;

/** Base of the action bars; its static entry starts the consent step of the loading screen. */
public abstract class ActionBar {

    public void onDestroy() {
    }

    public static void initialize(LoadingActivity activity, LoadingCallback callback) {
        AdsHelper.requestConsent(activity, callback);
    }
}
