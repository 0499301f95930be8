/*
 * Lifecycle observer keeping ActivityState.started in step with the start and stop events of
 * whatever source it observes.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import state.ActivityState;

// Marks the owner as started between ON_START and ON_STOP.
public final class StartStopObserver
    implements LifecycleEventObserver {

  public final ActivityState owner;

  public StartStopObserver(ActivityState owner) {
    this.owner = owner;
  }

  @Override
  public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    ActivityState state = owner;
    // A null owner throws here. Events other than ON_START and ON_STOP leave the flag unchanged.
    Intrinsics.checkNotNullParameter(state, "this$0");
    if (event == Lifecycle.Event.ON_START) {
      state.started = true;
    } else if (event == Lifecycle.Event.ON_STOP) {
      state.started = false;
    }
  }

}
