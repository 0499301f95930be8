/*
 * Ties one transition to one scene root: whichever comes first, the root's pre-draw or its
 * detachment, calls unregister, so the other path never runs. On pre-draw, the transition joins
 * the root's list in TransitionManager.getRunningTransitions() and leaves it when it ends.
 */
package app.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Runs a delayed transition on its scene root's next pre-draw, and leaves the root's running list
 * when the transition ends.
 */
public final class AttachPreDrawListener extends TransitionListenerAdapter
        implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    public Transition transition;
    public ViewGroup sceneRoot;

    private void unregister() {
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        TransitionManager.pendingTransitions.remove(sceneRoot);
    }

    @Override
    public boolean onPreDraw() {
        unregister();
        ArrayList running = (ArrayList) TransitionManager.getRunningTransitions().get(sceneRoot);
        if (running == null) {
            running = new ArrayList();
            TransitionManager.getRunningTransitions().put(sceneRoot, running);
        }
        running.add(transition);
        transition.addListener(this);
        // Only end values are captured here, once the new layout is done; start values must
        // already be in the transition, and a view missing from them reaches createAnimator with a
        // null start.
        transition.captureValues(sceneRoot, false);
        transition.createAnimators();
        transition.runAnimators();
        // Returning true lets this frame draw; createAnimator has already put the views in their
        // starting state.
        return true;
    }

    @Override
    public void onTransitionEnd(Transition ended) {
        ArrayList running = (ArrayList) TransitionManager.getRunningTransitions().get(sceneRoot);
        if (running != null) {
            running.remove(ended);
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        unregister();
        // Reached only before pre-draw, so no animators exist yet, and end() only notifies the
        // listeners already registered.
        transition.end();
    }
}
