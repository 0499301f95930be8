/*
 * Handles the reset click by wiping the consent SDK's stored state, setting the app's show-ads
 * flag back to true and requesting consent again. The dialog is closed last. Stored keys,
 * preferences and the requested flag are all cleared before requestConsent runs, so the new
 * request does not see the earlier answers.
 */
package app.consent;

import consentsdk.ConsentComponent;
import consentsdk.ConsentInfo;
import consentsdk.ConsentStore;
import consentsdk.KeyCleaner;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import callbacks.ConsentCallback;
import compat.BaseDialog;
import helper.AdsHelper;

import info.syviren.nickname.creator.LoadingActivity;

import java.util.HashSet;

// Clears the stored consent data and asks for consent again.
public final class ResetConsentClickListener
    implements View.OnClickListener {

  public final LoadingActivity activity;
  public final BaseDialog dialog;

  public ResetConsentClickListener(LoadingActivity activity, BaseDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    LoadingActivity activity = this.activity;
    BaseDialog dialog = this.dialog;
    ConsentComponent component = ConsentComponent.get(activity);
    ConsentInfo info = component.infoProvider.get();
    // Any form waiting to be shown is dropped.
    info.formHolder.pendingForm.set(null);

    ConsentStore store = info.store;
    HashSet keys = store.writtenKeys;
    // The tracked keys are removed from storage, then the set is emptied so it matches what
    // remains.
    KeyCleaner.removeKeys(store.context, keys);
    keys.clear();
    // commit writes synchronously, unlike apply, so these removals are on disk before consent is
    // requested again.
    store.preferences.edit()
        .remove("stored_info")
        .remove("consent_status")
        .remove("consent_type")
        .remove("privacy_options_requirement_status")
        .remove("is_pub_misconfigured")
        .remove("written_values")
        .commit();
    Object lock = info.lock;
    // requested is guarded by info.lock, as with other access to that flag.
    synchronized (lock) {
      info.requested = false;
    }

    SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    // Ads are assumed allowed until the new consent flow decides otherwise.
    editor.putBoolean("user_selected_show_ads", true);
    editor.apply();
    ConsentCallback callback = AdsHelper.callback;
    AdsHelper.requestConsent(activity, callback);
    dialog.dismiss();
  }

}
