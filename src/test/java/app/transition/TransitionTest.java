/*
 * Robolectric tests for the bundled TransitionManager and its helpers. The main test pauses the
 * choreographer and steps the looper clock, so the phases of a delayed transition can be checked
 * at chosen times: fade out, move, fade in. The others cover roots that are not laid out or
 * already pending, TransitionValues equality and text, and ViewUtils.
 */
package app.transition;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import info.syviren.nickname.creator.R;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class TransitionTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static View child(FrameLayout root) {
        View view = new View(root.getContext());
        root.addView(view, new FrameLayout.LayoutParams(10, 10));
        return view;
    }

    private static Rect bounds(View view) {
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    private static boolean midway(float value, float end) {
        return value > 0 && value < end;
    }

    // Frame by frame: with the choreographer paused, animations follow the clock.
    private static void idle(int millis) {
        // Steps in 15 ms frames, rounding up: idle(100) runs 7 steps, 105 ms, and idle(150)
        // exactly 10.
        for (int i = 0; i < millis; i += 15) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(15));
        }
    }

    @Test
    public void fadesOutMovesFadesInThenStandsAsLaidOut() {
        // Set before the activity exists, so that its first frames are also tied to the looper
        // clock.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View leaving = child(root);
        View moving = child(root);
        View coming = child(root);
        coming.setVisibility(View.GONE);
        activity.setContentView(root);
        // Lets the first layout happen, since beginDelayedTransition does nothing for a root that
        // has not been laid out.
        idle(100);

        TransitionManager.beginDelayedTransition(root, null);
        leaving.setVisibility(View.GONE);
        coming.setVisibility(View.VISIBLE);
        ((FrameLayout.LayoutParams) moving.getLayoutParams()).leftMargin = 50;
        moving.requestLayout();
        idle(150); // fading out
        // By 150 ms the transition has left the pending list and started. leaving is kept visible
        // while it fades, moving has not moved yet, and coming is still fully transparent.
        assertFalse(TransitionManager.pendingTransitions.contains(root));
        assertEquals(View.VISIBLE, leaving.getVisibility());
        assertTrue(midway(leaving.getTransitionAlpha(), 1));
        assertEquals(0, moving.getLeft());
        assertEquals(0, coming.getTransitionAlpha(), 0);
        idle(300); // moving
        // At 450 ms the fade out has ended and leaving takes its GONE state, while moving is
        // between 0 and 50.
        assertEquals(View.GONE, leaving.getVisibility());
        assertTrue(midway(moving.getLeft(), 50));
        idle(300); // fading in
        assertTrue(midway(coming.getTransitionAlpha(), 1));
        // Only one transition runs for this root, and this same list object empties when it ends.
        List running = (List) TransitionManager.getRunningTransitions().get(root);
        assertEquals(1, running.size());
        idle(1000);
        assertTrue(running.isEmpty());
        // The final state matches the layout: a left margin of 50 plus a width of 10 gives 50 to
        // 60, and both fading views have their transition alpha back at 1.
        assertEquals(new Rect(50, 0, 60, 10), bounds(moving));
        assertEquals(View.GONE, leaving.getVisibility());
        assertEquals(1, leaving.getTransitionAlpha(), 0);
        assertEquals(1, coming.getTransitionAlpha(), 0);
    }

    @Test
    public void leavesPendingAndUnlaidRootsAlone() {
        FrameLayout root = new FrameLayout(context);
        TransitionManager.beginDelayedTransition(root, null);
        assertFalse(TransitionManager.pendingTransitions.contains(root));
        root.layout(0, 0, 10, 10);
        root.setTag(R.id.transition_current_scene, "scene");
        // The tag is not a Scene, so this call throws ClassCastException, but only after the root
        // has been queued as pending.
        assertThrows(ClassCastException.class, () -> TransitionManager.beginDelayedTransition(root, null));
        // Now pending: the call returns before the tag is looked at.
        TransitionManager.beginDelayedTransition(root, null);
        // A repeat call on a pending root adds no second entry.
        assertEquals(1, Collections.frequency(TransitionManager.pendingTransitions, root));
    }

    @Test
    public void transitionValuesEqualByViewAndValues() {
        View view = new View(context);
        TransitionValues values = new TransitionValues(view);
        TransitionValues same = new TransitionValues(view);
        values.values.put("alpha", 1f);
        same.values.put("alpha", 1f);
        // Equal means the same view and equal value maps; toString lists the view, then each value
        // on its own indented line.
        assertEquals(values, same);
        assertNotEquals(values, new TransitionValues(new View(context)));
        same.values.put("alpha", 0f);
        assertNotEquals(values, same);
        assertEquals("TransitionValues@" + Integer.toHexString(values.hashCode()) + ":\n    view = " + view
                + "\n    values:\n    alpha: 1.0\n", values.toString());
    }

    @Test
    public void viewUtilsSetEdgesAndVisibility() {
        View view = new View(context);
        ViewUtils.setLeftTopRightBottom(view, 1, 2, 3, 4);
        assertEquals(new Rect(1, 2, 3, 4), bounds(view));
        ViewUtils.setTransitionVisibility(view, View.INVISIBLE);
        assertEquals(View.INVISIBLE, view.getVisibility());
    }
}
