/*
 * Forwards view bounds and transition visibility calls to a ViewUtilsImpl chosen once by API level
 * when the class loads, and exposes an indexed translationAlpha property.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import widget.IndexedProperty;

public abstract class ViewUtils {

    public static ViewUtilsImpl impl;
    public static final IndexedProperty translationAlphaProperty;

    static {
        // API 29 and up uses ViewUtilsApi29. Older versions use the base implementation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            impl = new ViewUtilsApi29();
        } else {
            impl = new ViewUtilsImpl();
        }
        translationAlphaProperty = new IndexedProperty(6, Float.class, "translationAlpha");
        new IndexedProperty(7, Rect.class, "clipBounds");
    }

    /**
     * Both setters go straight to impl, so their behaviour follows the API level checked in the
     * static block.
     */
    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTransitionVisibility(View view, int visibility) {
        impl.setTransitionVisibility(view, visibility);
    }
}
