package app.transition;

import app.transition.a_2;
import app.transition.l_2;
import app.transition.m_2;

// Mode 0 follows a single owner transition; mode 1 counts the running children of an owner set.
public final class TransitionSetListener extends m_2 {

    public final int mode;

    public l_2 owner;

    public TransitionSetListener(l_2 transition) {
        this.mode = 0;
        this.owner = transition;
    }

    @Override
    public final void b(l_2 transition) {
        // Both modes remove this listener from the transition that reported, so it reacts once per
        // transition.
        switch (mode) {
            case 0:
                this.owner.z();
                transition.x(this);
                break;
            default:
                a_2 transitionSet = (a_2) this.owner;
                // O counts the children still running. Only the last one to report clears P and
                // calls m on the set.
                int remaining = transitionSet.O - 1;
                transitionSet.O = remaining;
                if (remaining == 0) {
                    transitionSet.P = false;
                    transitionSet.m();
                }
                transition.x(this);
                break;
        }
    }

    @Override
    public void g(l_2 transition) {
        switch (mode) {
            case 1:
                a_2 transitionSet = (a_2) this.owner;
                // P makes G run only on the first child report until the count drains back to
                // zero.
                if (!transitionSet.P) {
                    transitionSet.G();
                    transitionSet.P = true;
                    return;
                }
                return;
        }
    }

    public TransitionSetListener() {
        this.mode = 1;
    }
}
