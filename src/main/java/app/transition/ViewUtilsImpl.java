/*
 * Edges go through four separate setters, so the view passes through mixed bounds between calls,
 * and visibility goes through plain setVisibility; ViewUtilsApi29 replaces both.
 */
package app.transition;

import android.view.View;

/**
 * Sets a view's edges and visibility on any API level.
 */
public class ViewUtilsImpl {

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    public void setTransitionVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
