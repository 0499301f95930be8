/*
 * Serves two unrelated callbacks, so the meaning of its loosely typed fields depends on which one
 * fires. For a native ad, target is a NativeAdHolder and activity a MainActivity: the loading bar
 * is tinted and the ad is bound to the holder's TemplateView. For a loaded consent form, target is
 * the ConsentInfo and activity a LoadingActivity. Status 2 shows the form in a non-cancelable
 * translucent dialog whose dismissal runs AdPreferenceSaver. Statuses 3, 1 and 0 complete the
 * shared consent callback at once.
 */
package app.consent;

import windowing.WindowHelper;

import nativead.NativeAdHolder;

import consentsdk.ComponentTask;
import consentsdk.ConsentComponent;
import consentsdk.ConsentDialogForm;
import consentsdk.ConsentError;
import consentsdk.ConsentInfo;
import consentsdk.ConsentWebView;
import consentsdk.FormLifecycleCallbacks;
import consentsdk.MainThread;

import adloading.NativeAdLoadedListener;
import adstyle.TemplateStyleBuilder;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import callbacks.ConsentCallback;
import colors.ColorResolver;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

import appcompat.BaseActivity;
import consentforms.ConsentFormLoadedListener;
import helper.AdsHelper;

import info.syviren.nickname.creator.LoadingActivity;
import info.syviren.nickname.creator.MainActivity;
import info.syviren.nickname.creator.R;

import java.util.Objects;

public final class ConsentFormHandler
    implements NativeAdLoadedListener, ConsentFormLoadedListener {

  /**
   * Holds a NativeAdHolder or a ConsentInfo depending on the callback used; a mismatch fails with
   * ClassCastException at the cast.
   */
  public final Object target;
  public final BaseActivity activity;

  public ConsentFormHandler(Object target, BaseActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void onNativeAdLoaded(NativeAd ad) {
    NativeAdHolder holder = (NativeAdHolder) this.target;
    TemplateStyleBuilder builder = new TemplateStyleBuilder();

    // Throws ClassCastException unless the handler was built with a MainActivity.
    BaseActivity activity = (MainActivity) this.activity;

    // The bar may be absent from the layout, so it is tinted with the primary color only when
    // found.
    ProgressBar loading = activity.findViewById(R.id.loadingAdsProgressBar);
    if (loading != null) {
      int color = ColorResolver.getColor(activity, R.color.primary);
      Drawable drawable = loading.getProgressDrawable();
      drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
    TemplateView view = (TemplateView) holder.templateView;
    view.setStyles(builder);
    view.setNativeAd(ad);
  }

  @Override
  public void onConsentFormLoaded(ConsentDialogForm consentForm) {
    ConsentInfo info = (ConsentInfo) target;
    LoadingActivity activity = (LoadingActivity) this.activity;
    // Status 2: show the loaded form in a full-screen dialog.
    if (info.getStatus() == 2) {
      AdPreferenceSaver saver = new AdPreferenceSaver(info, activity);
      // Acts as a null check: a null form throws NullPointerException before any state changes.
      consentForm.getClass();
      Handler mainHandler = MainThread.handler;
      // Showing must happen on the main thread; other threads get an exception.
      if (Looper.myLooper() != Looper.getMainLooper()) {
        throw new IllegalStateException("Method must be call on main thread.");
      }
      // The flag flips only once, so a second show reports error code 3. It still runs the saver,
      // which processes the consent outcome.
      if (!consentForm.showCalled.compareAndSet(false, true)) {
        String message = consentForm.privacyOptionsLoading
          ? "Privacy options form is being loading. Please try again later."
          : "ConsentForm#show can only be invoked once.";
        ConsentError error = new ConsentError(message, 3);
        error.report();
        saver.saveAdsPreference();
        return;
      }
      ConsentWebView webView = consentForm.webView;
      ConsentComponent component = webView.component;
      Objects.requireNonNull(component);
      // The component task is posted to the web view's handler before the dialog is built.
      ComponentTask task = new ComponentTask(component, 0);
      webView.handler.post(task);

      // Lifecycle callbacks are registered with the application and also stored on the form, and
      // the form is pointed at this activity.
      FormLifecycleCallbacks lifecycle = new FormLifecycleCallbacks(consentForm, activity);
      consentForm.application.registerActivityLifecycleCallbacks(lifecycle);
      consentForm.lifecycleCallbacks.set(lifecycle);
      consentForm.activityHolder.activity = activity;

      int style = android.R.style.Theme_Translucent_NoTitleBar;
      Dialog dialog = new Dialog(activity, style);
      dialog.setContentView(consentForm.webView);
      // Back presses cannot close the dialog; only the form's own dismissal ends it.
      dialog.setCancelable(false);
      Window window = dialog.getWindow();
      // A dialog without a window cannot be shown, so the error is reported and the preference is
      // saved directly instead.
      if (window == null) {
        ConsentError error = new ConsentError("Activity with null windows is passed in.", 3);
        error.report();
        saver.saveAdsPreference();
        return;
      }
      // The dialog fills the window in both directions.
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
          WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
      // Content is allowed to draw under the system bars, matching the full-window layout.
      WindowHelper.setFitsSystemWindows(window, false);
      // The saver is installed before show, so dismissing the form triggers saveAdsPreference.
      consentForm.dismissListener.set(saver);
      dialog.show();
      consentForm.dialog = dialog;
      // The dialog is stored on the form first, then the web view is told the message is
      // presented.
      consentForm.webView.sendEvent("UMP_messagePresented", "");
      return;
    }
    // The canShowAds result is discarded here. Unlike AdPreferenceSaver, the callback is not
    // null-checked, so AdsHelper.callback must already be set.
    if (info.getStatus() == 3) {
      AdsHelper.canShowAds(activity);
      ConsentCallback instance = AdsHelper.callback;
      instance.onComplete();
      return;
    }
    if (info.getStatus() == 1) {
      ConsentCallback instance = AdsHelper.callback;
      instance.onComplete();
      return;
    }
    // Statuses 1 and 0 also just complete. Any other status returns without calling anything.
    if (info.getStatus() == 0) {
      ConsentCallback instance = AdsHelper.callback;
      instance.onComplete();
    }
  }

}
