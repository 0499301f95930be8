/*
 * A single static pass-through to ViewGroup.suppressLayout, which holds back layout requests while
 * suppression is on.
 */
package app.transition;

import android.view.ViewGroup;

public abstract class ViewGroupUtilsImpl {

    // ViewGroup.suppressLayout is public from API 29; below that callers catch NoSuchMethodError.
    public static void suppressLayout(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }
}
