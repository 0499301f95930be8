/*
 * Subclasses override only what they need; Transition.start and end call these on every registered
 * listener.
 */
package app.transition;

/**
 * Transition listener adapter: both callbacks do nothing unless overridden.
 */
public abstract class TransitionListenerAdapter {

    public void onTransitionEnd(Transition transition) {
    }

    public void onTransitionStart(Transition transition) {
    }
}
