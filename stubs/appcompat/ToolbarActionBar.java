package appcompat;

import android.widget.Toolbar;

import actionbar.ActionBar;

/** Stand-in for AppCompat's ToolbarActionBar: the toolbar shows the title and forwards menu clicks. */
public class ToolbarActionBar extends ActionBar {
    public final Toolbar.OnMenuItemClickListener menuCallback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, WindowCallback windowCallback) {
        toolbar.setTitle(title);
        menuCallback = item -> windowCallback.activity.onMenuItemSelected(0, item);
        toolbar.setOnMenuItemClickListener(menuCallback);
    }
}
