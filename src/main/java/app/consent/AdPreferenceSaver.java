/*
 * Acts when the consent form is dismissed. If the consent status reads 3, it records under
 * user_selected_show_ads whether AdsHelper.canShowAds allows ads. It writes to the shared
 * preferences file named after the package plus "_preferences", which is Android's default
 * preferences name. It then either completes the shared consent callback or hands off to the
 * decline path. Any other status leaves preferences and callbacks untouched.
 */
package app.consent;

import consentsdk.ConsentFormDismissedListener;
import consentsdk.ConsentInfo;

import android.content.Context;
import android.content.SharedPreferences;

import callbacks.ConsentCallback;
import helper.AdsHelper;

import info.syviren.nickname.creator.LoadingActivity;

public final class AdPreferenceSaver implements ConsentFormDismissedListener {
  public final ConsentInfo consentInformation;
  public final LoadingActivity activity;

  public AdPreferenceSaver(ConsentInfo consentInformation, LoadingActivity activity) {
    this.consentInformation = consentInformation;
    this.activity = activity;
  }

  // Stores whether ads may be shown once the consent status is 3.
  @Override
  public final void saveAdsPreference() {
    if (consentInformation.getStatus() == 3) {
      LoadingActivity activity = this.activity;
      if (AdsHelper.canShowAds(activity)) {
        // The value written here is true, and the callback is completed only on this approving
        // branch.
        SharedPreferences preferences = activity.getSharedPreferences(
          activity.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("user_selected_show_ads", true);
        editor.apply();
        // AdsHelper.callback is static shared state and may be unset, so it is null-checked before
        // onComplete.
        ConsentCallback instance = AdsHelper.callback;
        if (instance != null) {
          instance.onComplete();
        }
      }
      else {
        SharedPreferences preferences = activity.getSharedPreferences(
          activity.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // On refusal, false is stored so later reads of user_selected_show_ads see the decline.
        editor.putBoolean("user_selected_show_ads", false);
        editor.apply();
        ConsentCallback instance = AdsHelper.callback;
        if (instance != null) {
          AdsHelper.onAdsDeclined(activity);
        }
        else {
          AdsHelper.onAdsDeclined(activity);
        }
      }
    }
  }

}
