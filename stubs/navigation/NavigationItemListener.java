package navigation;

import android.view.MenuItem;

/** Stand-in for Material's NavigationView.OnNavigationItemSelectedListener. */
public interface NavigationItemListener {
    boolean onNavigationItemSelected(MenuItem item);
}
