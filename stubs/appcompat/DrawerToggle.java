package appcompat;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toolbar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import info.syviren.nickname.creator.R;

/** Stand-in for AndroidX ActionBarDrawerToggle: the toolbar's navigation icon opens and closes the start drawer. */
public class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public final Drawable indicator;
    public final int openDescription = R.string.drawer_open;
    public final int closeDescription = R.string.drawer_close;
    public boolean warnedNoIndicator;
    public final ToolbarDelegate delegate;
    public float position;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        this.delegate = new ToolbarDelegate(toolbar);
        // A fixed menu drawable is used here, while ActionBarDrawerToggle by default draws a
        // DrawerArrowDrawable whose arrow progress follows the drawer.
        this.indicator = activity.getDrawable(R.drawable.ic_menu);
        toolbar.setNavigationOnClickListener(v -> {
            View drawer = drawerLayout.findDrawerWithGravity(GravityCompat.START);
            // The drawer lock mode is not checked here, while ActionBarDrawerToggle leaves a
            // locked-open drawer open and a locked-closed one closed.
            if (DrawerLayout.isDrawerOpen(drawer)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
    }

    /** 0 closed, 1 open: the indicator's level follows it. */
    public void setPosition(float position) {
        this.position = position;
        indicator.setLevel((int) (position * 10000));
    }

    @Override
    public void onDrawerOpened(View drawer) {
        setPosition(1f);
        delegate.toolbar.setNavigationContentDescription(closeDescription);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        setPosition(0f);
        delegate.toolbar.setNavigationContentDescription(openDescription);
    }

    /** Sets the indicator on the toolbar. */
    public static class ToolbarDelegate {
        public final Toolbar toolbar;

        public ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean isNavigationVisible() {
            return true;
        }

        public void setUpIndicator(Drawable drawable, int descriptionRes) {
            toolbar.setNavigationIcon(drawable);
            toolbar.setNavigationContentDescription(descriptionRes);
        }
    }
}
