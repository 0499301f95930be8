/*
 * Capture and animator creation are passed to the children, so the set's own maps and animator
 * list stay empty and the children hold all values. runAnimators attaches one shared
 * TransitionSetListener counter to every child and sets currentListeners to the child count before
 * starting anything.
 */
package app.transition;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A set of transitions: capture, clone and run go to the children, all at once (playTogether) or
 * one after another in order.
 */
public class TransitionSet extends Transition {

    public ArrayList<Transition> transitions = new ArrayList<>();
    public boolean playTogether = true;
    // Children still running, and whether the set has told its listeners it started.
    public int currentListeners;
    public boolean started;
    // Change flags (kept; nothing here reads them).
    public int changeFlags;

    public void addTransition(Transition transition) {
        transitions.add(transition);
    }

    @Override
    public Transition clone() {
        // Transition.clone already gave the copy its own listener list; the children are cloned as
        // well, so the copy never shares a child with the original.
        TransitionSet copy = (TransitionSet) super.clone();
        copy.transitions = new ArrayList<>();
        for (Transition child : transitions) {
            copy.addTransition(child.clone());
        }
        return copy;
    }

    @Override
    public void captureValues(ViewGroup root, boolean start) {
        for (Transition child : transitions) {
            child.captureValues(root, start);
        }
    }

    @Override
    public void createAnimators() {
        for (Transition child : transitions) {
            child.createAnimators();
        }
    }

    // In order, so that a child started by the one before it is ended too.
    @Override
    public void pause(ViewGroup root) {
        for (Transition child : transitions) {
            child.pause(root);
        }
    }

    @Override
    public void runAnimators() {
        // An empty set falls back to the base, which has no animators, so its listeners hear start
        // and then end at once.
        if (transitions.isEmpty()) {
            super.runAnimators();
            return;
        }
        TransitionSetListener counter = new TransitionSetListener();
        counter.owner = this;
        for (Transition child : transitions) {
            child.addListener(counter);
        }
        currentListeners = transitions.size();
        if (playTogether) {
            for (Transition child : transitions) {
                child.runAnimators();
            }
            return;
        }
        // Chains each child to the next: with children A, B and C, A gets a listener built with B,
        // B gets one built with C, and only A is run here.
        for (int i = 1; i < transitions.size(); i++) {
            transitions.get(i - 1).addListener(new TransitionSetListener(transitions.get(i)));
        }
        transitions.get(0).runAnimators();
    }
}
