/*
 * LifecycleOwner that also exposes its ActivityState.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import state.ActivityState;

public interface OwnerHolder
    extends LifecycleOwner {

  ActivityState getOwner();

}
