package appcompat;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentHostCallback;

/** Stand-in for AndroidX AppCompatActivity: an Activity with its AppCompat delegate and fragment host. */
public class BaseActivity extends Activity {
    public FragmentController fragments;
    private AppDelegate delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null before onCreate in this stub, unlike AndroidX, which makes the controller with the
        // activity.
        fragments = new FragmentController(new FragmentHostCallback(getFragmentManager()));
    }

    public AppDelegate getDelegate() {
        if (delegate == null) {
            delegate = new AppDelegate(this);
        }
        return delegate;
    }
}
