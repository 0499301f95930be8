/*
 * Animates only views present both before and after the change whose captured bounds differ. Each
 * such view is snapped back to its old edges, then a 0-to-1 animator moves all four edges linearly
 * to the new ones on every frame.
 */
package app.transition;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

/**
 * ChangeBounds: moves and resizes views from their old bounds to the laid-out ones.
 */
public class ChangeBounds extends Transition {

    @Override
    Animator createAnimator(TransitionValues start, TransitionValues end) {
        // A view that appears or disappears has one side null and gets no animator here.
        if (start == null || end == null) {
            return null;
        }
        Rect from = (Rect) start.values.get("bounds");
        Rect to = (Rect) end.values.get("bounds");
        if (from.equals(to)) {
            return null;
        }
        View view = end.view;
        ViewUtils.setLeftTopRightBottom(view, from.left, from.top, from.right, from.bottom);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // The last frame (fraction 1) leaves the view exactly at its laid-out bounds.
        animator.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            ViewUtils.setLeftTopRightBottom(view, step(from.left, to.left, f), step(from.top, to.top, f),
                    step(from.right, to.right, f), step(from.bottom, to.bottom, f));
        });
        return animator;
    }

    private static int step(int from, int to, float fraction) {
        // Math.round rounds halves up: going from 10 to 20 at 0.25 gives 13, and from 20 to 10 at
        // 0.25 gives 20 + round(-2.5) = 18.
        return from + Math.round((to - from) * fraction);
    }
}
