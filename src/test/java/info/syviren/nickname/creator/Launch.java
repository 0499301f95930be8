/*
 * Runs the loading screen as a small program: main hands the run() method to JUnitCore so that
 * Robolectric builds its sandbox, then exits with 0 on success and 1 on failure. run() creates,
 * starts and resumes LoadingActivity, prints its visible view tree, and then does the same for a
 * dialog if one is showing.
 */
package info.syviren.nickname.creator;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app's start, "as a program": mvn -q test-compile exec:java@launch (not a test). */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    public static void main(String[] args) {
        // Failures are printed as stack traces to standard error, since runClasses itself prints
        // nothing.
        Result r = JUnitCore.runClasses(Launch.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Robolectric leaves a non-daemon main thread: exit explicitly or the JVM never ends.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        dump(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog that was already dismissed, so only a showing one is
        // printed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            dump(dialog.getWindow().getDecorView(), "  ");
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        System.out.println(indent + v.getClass().getSimpleName()
            + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
