package app.transition;

// Mode 0 follows a single owner transition; mode 1 counts the running children of an owner set.
public final class TransitionSetListener extends TransitionListenerAdapter {

    public final int mode;

    public Transition owner;

    public TransitionSetListener(Transition transition) {
        this.mode = 0;
        this.owner = transition;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Both modes remove this listener from the transition that reported, so it reacts once per
        // transition.
        switch (mode) {
            case 0:
                this.owner.runAnimators();
                transition.removeListener(this);
                break;
            default:
                TransitionSet transitionSet = (TransitionSet) this.owner;
                // currentListeners counts the children still running. Only the last one to report
                // clears started and ends the set.
                int remaining = transitionSet.currentListeners - 1;
                transitionSet.currentListeners = remaining;
                if (remaining == 0) {
                    transitionSet.started = false;
                    transitionSet.end();
                }
                transition.removeListener(this);
                break;
        }
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (mode) {
            case 1:
                TransitionSet transitionSet = (TransitionSet) this.owner;
                // started lets only the first child report start the set, until the count drains
                // back to zero.
                if (!transitionSet.started) {
                    transitionSet.start();
                    transitionSet.started = true;
                    return;
                }
                return;
        }
    }

    public TransitionSetListener() {
        this.mode = 1;
    }
}
