/*
 * Holds the captured property values of one view for a transition, stored by name in values, along
 * with the transitions that target it. Equality and hashing use the view's identity and the map
 * contents, and hashCode needs a non-null view.
 */
package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class TransitionValues {

    public final View view;
    public final HashMap values = new HashMap();
    public final ArrayList targetedTransitions = new ArrayList();

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TransitionValues)) {
            return false;
        }
        TransitionValues transitionValues = (TransitionValues) obj;
        return this.view == transitionValues.view && this.values.equals(transitionValues.values);
    }

    @Override
    public final int hashCode() {
        // For example, a values hash of 10 and a view hash of 2 give 10 + 62 = 72.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String header = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        String result = Intrinsics.stringPlus(header + "    view = " + this.view + "\n", "    values:\n");
        HashMap hashMap = this.values;
        // Each entry adds one indented "key: value" line, in HashMap order, which is unspecified.
        for (String str : (Set<String>) hashMap.keySet()) {
            result = result + "    " + str + ": " + hashMap.get(str) + "\n";
        }
        return result;
    }
}
