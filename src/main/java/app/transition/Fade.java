/*
 * Fades only views whose captured visibility changed, in the one direction its mode picks. During
 * the fade the view is forced visible through the transition-visibility call while its transition
 * alpha is animated; the end listener restores the visibility and resets alpha to 1.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fade: mode 1 fades appearing views in, mode 2 fades disappearing views out, keeping them shown
 * until the fade ends.
 */
public class Fade extends Transition {

    public final int mode;

    public Fade(int mode) {
        this.mode = mode;
    }

    private static boolean shown(TransitionValues values) {
        return values != null && (Integer) values.values.get("visibility") == View.VISIBLE;
    }

    @Override
    Animator createAnimator(TransitionValues start, TransitionValues end) {
        boolean appear = shown(end);
        // A view removed from the root (no end values) is not faded.
        if (end == null || shown(start) == appear || appear != (mode == 1)) {
            return null;
        }
        View view = end.view;
        // Read after layout, so this is the end visibility that the end listener puts back.
        int visibility = view.getVisibility();
        // With appear false this line is reached only when shown(start) was true, so start is not
        // null here.
        float from = appear ? 0f : (Float) start.values.get("alpha");
        ViewUtils.translationAlphaProperty.set(view, from);
        ViewUtils.setTransitionVisibility(view, View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, ViewUtils.translationAlphaProperty, from, appear ? 1f : 0f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewUtils.setTransitionVisibility(view, visibility);
                ViewUtils.translationAlphaProperty.set(view, 1f);
            }
        });
        return animator;
    }
}
