package appcompat;

import actionbar.ActionBar;

/** Stand-in for AppCompat's window-decor action bar. */
public class WindowActionBar extends ActionBar {
}
