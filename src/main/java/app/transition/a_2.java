package app.transition;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A set of transitions: capture, clone and run go to the children, all at once (N) or one after
 * another in order.
 */
public class a_2 extends l_2 {

    public ArrayList<l_2> M = new ArrayList<>();
    public boolean N = true;
    // Children still running, and whether the set has told its listeners it started.
    public int O;
    public boolean P;
    // Change flags (kept; nothing here reads them).
    public int Q;

    public void I(l_2 transition) {
        M.add(transition);
    }

    @Override
    public l_2 clone() {
        a_2 copy = (a_2) super.clone();
        copy.M = new ArrayList<>();
        for (l_2 child : M) {
            copy.I(child.clone());
        }
        return copy;
    }

    @Override
    public void h(ViewGroup root, boolean start) {
        for (l_2 child : M) {
            child.h(root, start);
        }
    }

    @Override
    public void createAnimators() {
        for (l_2 child : M) {
            child.createAnimators();
        }
    }

    // In order, so that a child started by the one before it is ended too.
    @Override
    public void w(ViewGroup root) {
        for (l_2 child : M) {
            child.w(root);
        }
    }

    @Override
    public void z() {
        if (M.isEmpty()) {
            super.z();
            return;
        }
        TransitionSetListener counter = new TransitionSetListener();
        counter.owner = this;
        for (l_2 child : M) {
            child.addListener(counter);
        }
        O = M.size();
        if (N) {
            for (l_2 child : M) {
                child.z();
            }
            return;
        }
        for (int i = 1; i < M.size(); i++) {
            M.get(i - 1).addListener(new TransitionSetListener(M.get(i)));
        }
        M.get(0).z();
    }
}
