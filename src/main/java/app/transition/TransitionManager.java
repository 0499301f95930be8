/*
 * Starts a delayed transition on a FrameLayout root. It pauses transitions already running there
 * and captures the current values into a copy of the transition. It then hands that copy to an
 * AttachPreDrawListener registered for the root's attach-state and pre-draw callbacks. Shared
 * state is a default transition set, a list of roots already pending, and a per-thread map of
 * running transitions keyed by root.
 */
package app.transition;

import android.util.ArrayMap;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import info.syviren.nickname.creator.R;

public abstract class TransitionManager {
    public static final TransitionSet defaultTransition;
    public static final ThreadLocal<WeakReference<ArrayMap>> runningTransitions;
    public static final ArrayList pendingTransitions;

    static {
        // The default set holds a Fade(2), a ChangeBounds and a Fade(1), added in that order, with
        // playTogether off.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.transitions = new ArrayList();
        transitionSet.started = false;
        transitionSet.changeFlags = 0;
        transitionSet.playTogether = false;
        transitionSet.addTransition(new Fade(2));
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.addTransition(new Fade(1));
        defaultTransition = transitionSet;
        runningTransitions = new ThreadLocal<>();
        pendingTransitions = new ArrayList();
    }

    public static void beginDelayedTransition(FrameLayout frameLayout, Transition transition) {
        ArrayList arrayList = pendingTransitions;
        // A root that is already in pendingTransitions, or not yet laid out, is left alone, so
        // repeated calls while one is pending add nothing.
        if (arrayList.contains(frameLayout) || !frameLayout.isLaidOut()) {
            return;
        }
        arrayList.add(frameLayout);
        if (transition == null) {
            transition = defaultTransition;
        }
        // The transition is cloned so start values are captured into a copy rather than into
        // defaultTransition or the caller's object.
        Transition clone = transition.clone();
        // Each transition already running on this root is paused before the new start values
        // are captured.
        ArrayList runningList = (ArrayList) getRunningTransitions().get(frameLayout);
        if (runningList != null && runningList.size() > 0) {
            int size = runningList.size();
            int i = 0;
            while (i < size) {
                Object running = runningList.get(i);
                i++;
                ((Transition) running).pause(frameLayout);
            }
        }
        clone.captureValues(frameLayout, true);
        if (frameLayout.getTag(R.id.transition_current_scene) != null) {
            throw new ClassCastException();
        }
        frameLayout.setTag(R.id.transition_current_scene, null);
        AttachPreDrawListener attachPreDrawListener = new AttachPreDrawListener();
        attachPreDrawListener.transition = clone;
        attachPreDrawListener.sceneRoot = frameLayout;
        frameLayout.addOnAttachStateChangeListener(attachPreDrawListener);
        frameLayout.getViewTreeObserver().addOnPreDrawListener(attachPreDrawListener);
    }

    /**
     * The map is kept per thread behind a WeakReference. Once it has been garbage collected, a
     * fresh empty map is created and stored, so running transitions recorded earlier can drop out.
     */
    public static ArrayMap getRunningTransitions() {
        ThreadLocal threadLocal = runningTransitions;
        WeakReference weakReference = (WeakReference) threadLocal.get();
        if (weakReference != null) {
            ArrayMap map = (ArrayMap) weakReference.get();
            if (map != null) {
                return map;
            }
        }
        ArrayMap newMap = new ArrayMap(0);
        threadLocal.set(new WeakReference(newMap));
        return newMap;
    }
}
