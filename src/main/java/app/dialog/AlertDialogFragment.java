/*
 * Dialog fragment that shows a supplied AlertDialog and forwards cancellation to an optional
 * listener. When no dialog was supplied, it turns off its own dialog display and returns a lazily
 * built empty one.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import validation.Checks;

public class AlertDialogFragment
    extends DialogFragment {

  public AlertDialog alertDialog;
  public AlertDialog defaultDialog;
  /**
   * Optional; when null, cancellation is ignored.
   */
  public DialogInterface.OnCancelListener cancelListener;

  public AlertDialogFragment() { }

  @Override
  public final void onCancel(DialogInterface dialog) {
    DialogInterface.OnCancelListener listener = this.cancelListener;
    if (listener != null) {
      listener.onCancel(dialog);
    }
  }

  // Falls back to an empty dialog built from the activity when none was set.
  @Override
  public final Dialog onCreateDialog(Bundle base) {
    AlertDialog dialog = this.alertDialog;
    if (dialog == null) {
      // Without a supplied dialog, the fragment stops showing a dialog itself.
      this.setShowsDialog(false);
      // The fallback is built once and reused on later calls.
      if (defaultDialog == null) {
        Activity activity = this.getActivity();
        // Needs the fragment to be attached to an activity at this point.
        Checks.checkNotNull(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        defaultDialog = builder.create();
      }
      dialog = defaultDialog;
    }
    return dialog;
  }

  /**
   * The int argument is ignored; fields start null as in the no-arg constructor.
   */
  public AlertDialogFragment(int i) { }

}
