package app.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Runs a delayed transition on its scene root's next pre-draw, and leaves the root's running list
 * when the transition ends.
 */
public final class AttachPreDrawListener extends m_2
        implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    public l_2 transition;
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
        transition.h(sceneRoot, false);
        transition.createAnimators();
        transition.z();
        return true;
    }

    @Override
    public void b(l_2 ended) {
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
        transition.m();
    }
}
