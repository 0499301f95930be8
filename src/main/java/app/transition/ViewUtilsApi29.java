/*
 * Overrides both ViewUtilsImpl methods with the framework calls public from API 29, so the four
 * edges change in a single call.
 */
package app.transition;

import android.view.View;

/**
 * API 29 and up: the framework's own calls (no layout request for the visibility).
 */
public class ViewUtilsApi29 extends ViewUtilsImpl {

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
