package appcompat;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentController;
import androidx.fragment.app.r_2;

/** Stand-in for AndroidX AppCompatActivity: an Activity with its AppCompat delegate and fragment host. */
public class BaseActivity extends Activity {
    public FragmentController D_3;
    private AppDelegate delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        D_3 = new FragmentController(new r_2(getFragmentManager()));
    }

    public Object getDelegate() {
        if (delegate == null) {
            delegate = new AppDelegate(this);
        }
        return delegate;
    }
}
