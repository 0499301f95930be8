/*
 * Subclasses supply only createAnimator. captureValues fills startValues or endValues, keyed by
 * View, for every view under the root; createAnimators reads both maps, so both captures must come
 * before it. runAnimators then starts each animator and notifies the listeners of the end once the
 * last one finishes, using the shared running count.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Base transition: captures values under a scene root before and after a change, makes one
 * animator per changed view from them and runs those, telling its listeners at start and end.
 */
public abstract class Transition implements Cloneable {

    public ArrayList<TransitionListenerAdapter> listeners = new ArrayList<>();
    public HashMap<View, TransitionValues> startValues = new HashMap<>();
    public HashMap<View, TransitionValues> endValues = new HashMap<>();
    public ArrayList<Animator> animators = new ArrayList<>();
    public int running;

    // A copy with the same listeners and nothing captured or created yet.
    @Override
    public Transition clone() {
        try {
            // super.clone copies fields shallowly; the fresh collections keep the copy from
            // sharing a listener list or captured maps with the original.
            Transition copy = (Transition) super.clone();
            copy.listeners = new ArrayList<>(listeners);
            copy.startValues = new HashMap<>();
            copy.endValues = new HashMap<>();
            copy.animators = new ArrayList<>();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void captureValues(ViewGroup root, boolean start) {
        HashMap<View, TransitionValues> map = start ? startValues : endValues;
        // Cleared first, so a view removed since the last capture does not stay in the map.
        map.clear();
        capture(root, map);
    }

    private static void capture(ViewGroup group, HashMap<View, TransitionValues> map) {
        // Records only descendants, never the root itself, and walks nested groups depth first.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            TransitionValues values = new TransitionValues(view);
            values.values.put("bounds", new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
            values.values.put("visibility", view.getVisibility());
            values.values.put("alpha", view.getTransitionAlpha());
            map.put(view, values);
            if (view instanceof ViewGroup) {
                capture((ViewGroup) view, map);
            }
        }
    }

    // Null when the view needs no animation. May set the view to its starting state.
    Animator createAnimator(TransitionValues start, TransitionValues end) {
        return null;
    }

    public void createAnimators() {
        // Union of both key sets, so a view seen only before gets a null end, and one seen only
        // after gets a null start.
        HashSet<View> views = new HashSet<>(startValues.keySet());
        views.addAll(endValues.keySet());
        for (View view : views) {
            Animator animator = createAnimator(startValues.get(view), endValues.get(view));
            if (animator != null) {
                animators.add(animator);
            }
        }
    }

    // A new transition begins on the root: the started animators jump to their end, so that the
    // new start values are settled ones (a fade-out has given the view its real visibility back).
    public void pause(ViewGroup root) {
        for (Animator animator : new ArrayList<>(animators)) {
            // Animator.end() runs the end listener at once, so running counts down and may reach
            // zero and call end() inside this loop.
            if (animator.isStarted()) {
                animator.end();
            }
        }
    }

    public void runAnimators() {
        start();
        running = animators.size();
        // With no animators, listeners hear start and then end back to back inside this call.
        if (running == 0) {
            end();
            return;
        }
        for (Animator animator : animators) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Android also calls onAnimationEnd after cancel, so cancelled animators count
                    // down too; with three animators, end() runs on the third end.
                    if (--running == 0) {
                        end();
                    }
                }
            });
            animator.start();
        }
    }

    public void addListener(TransitionListenerAdapter listener) {
        listeners.add(listener);
    }

    public void removeListener(TransitionListenerAdapter listener) {
        listeners.remove(listener);
    }

    public void start() {
        // Loops over a copy, so a listener can add or remove listeners from inside its callback.
        for (TransitionListenerAdapter listener : new ArrayList<>(listeners)) {
            listener.onTransitionStart(this);
        }
    }

    public void end() {
        for (TransitionListenerAdapter listener : new ArrayList<>(listeners)) {
            listener.onTransitionEnd(this);
        }
    }
}
