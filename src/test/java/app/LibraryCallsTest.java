/*
 * Robolectric tests for helpers around platform and library calls. They cover NamedVersion parcel
 * round trips, the SafeParcelWriter layout, binder wrapping by AppSetServiceClient, and how
 * FutureToDeferredHandler settles a FutureImpl. They also cover the dialog fragment, lifecycle and
 * spinner listeners. The future tests share handle and completer, which build a fresh CallState
 * per case and grab the future before the handler can clear the listener.
 */
package app;

import static androidx.lifecycle.Lifecycle.Event.*;
import static app.parcel.SafeParcelWriter.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.appset.AppSetServiceClient;
import app.appset.AppSetServiceProxy;
import app.dialog.AlertDialogFragment;
import app.dialog.NamedVersion;
import app.futures.FutureToDeferredHandler;
import app.lifecycle.StartStopObserver;
import app.nickname.SpinnerSelectionListener;
import concurrent.*;
import jobs.*;
import state.ActivityState;
import widget.*;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    private static NamedVersion read(Parcel parcel) {
        // Rewinds before reading, then checks that the reader consumed every byte, so a reader
        // that stops short of the header's end fails here.
        parcel.setDataPosition(0);
        NamedVersion read = NamedVersion.CREATOR.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        return read;
    }

    @Test
    public void namedVersionsReadBackEqual() {
        for (NamedVersion version : new NamedVersion[] { new NamedVersion("app_set_id"), new NamedVersion(7, -1, "x") }) {
            Parcel parcel = Parcel.obtain();
            version.writeToParcel(parcel, 0);
            assertEquals(version, read(parcel));
        }
        assertEquals("NamedVersion{name=x, version=7}", new NamedVersion(7, -1, "x").toString());

        Parcel parcel = Parcel.obtain();
        // Hand-built parcel with fields out of order. Field 1 gives the name and field 3 the
        // 8-byte value 7, while field 9's string and field 5's int must be skipped by their sizes.
        // The result equals NamedVersion(7, -1, "a").
        int header = beginHeader(parcel, 20293);
        writeString(parcel, 9, "junk");
        writeString(parcel, 1, "a");
        writeShortPair(parcel, 5, 4);
        parcel.writeInt(99);
        writeShortPair(parcel, 3, 8);
        parcel.writeLong(7);
        endHeader(parcel, header);
        assertEquals(new NamedVersion(7, -1, "a"), read(parcel));
    }

    @Test
    public void writerSkipsNullsAndSizesElements() {
        Parcel parcel = Parcel.obtain();
        writeBundle(parcel, 1, null);
        writeByteArray(parcel, 1, null);
        writeStrongBinder(parcel, 1, null);
        writeParcelable(parcel, 1, null, 0);
        writeString(parcel, 1, null);
        writeStringArray(parcel, 1, null);
        writeStringList(parcel, 1, null);
        writeParcelableArray(parcel, 1, null, 0);
        writeParcelableList(parcel, 1, null);
        // Every null value is written as nothing at all, not even a field header, so the parcel
        // stays empty.
        assertEquals(0, parcel.dataSize());

        NamedVersion version = new NamedVersion("a");
        writeParcelableArray(parcel, 4, new Parcelable[] { version, null }, 0);
        parcel.setDataPosition(0);
        // The header int keeps field id 4 in its low 16 bits with all high bits set, so the size
        // follows as its own int. That size counts everything after these two ints, hence dataSize
        // minus 8.
        assertEquals(4 | 0xFFFF0000, parcel.readInt());
        assertEquals(parcel.dataSize() - 8, parcel.readInt());
        assertEquals(2, parcel.readInt());
        // readInt runs before dataPosition, so end is the element's length prefix added to the
        // position just after it. The element must read exactly up to end, and the null second
        // element is then a lone zero.
        int end = parcel.readInt() + parcel.dataPosition();
        assertEquals(version, NamedVersion.CREATOR.createFromParcel(parcel));
        assertEquals(end, parcel.dataPosition());
        assertEquals(0, parcel.readInt());
    }

    @Test
    public void asInterfaceWrapsBinders() {
        AppSetServiceClient client = new AppSetServiceClient(null, null, 0, null, null, null);
        Binder binder = new Binder();
        // With no local interface attached, asInterface wraps the binder in a new proxy. Once one
        // is attached under the client's descriptor it is returned as is, and a null binder gives
        // null.
        assertSame(binder, ((AppSetServiceProxy) client.asInterface(binder)).binder);
        AppSetServiceProxy local = new AppSetServiceProxy(binder);
        binder.attachInterface(local, client.getServiceDescriptor());
        assertSame(local, client.asInterface(binder));
        assertNull(client.asInterface(null));
    }

    private static FutureImpl handle(CallState state, Object deferredState, Throwable thrown) {
        // Read before invoking, because on completion the handler nulls state.listener.
        FutureImpl future = state.listener.future;
        new FutureToDeferredHandler(state, () -> deferredState).invoke(thrown);
        return future;
    }

    private static CallState completer() {
        CallState state = new CallState();
        state.listener = new Listener(new FutureImpl());
        state.tag = "tag";
        return state;
    }

    @Test
    public void handlerCompletesTheFuture() throws Exception {
        CallState state = completer();
        assertEquals("v", handle(state, new Completed("v"), null).get());
        assertNull(state.listener);
        assertNull(state.tag);
        // No deferred state and no throwable complete the future with null; an IOException becomes
        // the ExecutionException cause and a CancellationException cancels it.
        FutureImpl future = handle(completer(), null, null);
        assertTrue(future.isDone());
        assertNull(future.get());
        IOException failure = new IOException();
        future = handle(completer(), null, failure);
        assertSame(failure, assertThrows(ExecutionException.class, future::get).getCause());
        assertTrue(handle(completer(), null, new CancellationException()).isCancelled());
    }

    @Test
    public void handlerLeavesOtherFutures() {
        CallState state = completer();
        FutureImpl future = state.listener.future;
        // An Incomplete deferred state throws IllegalStateException and a Failure rethrows its own
        // exception, both leaving the future unfinished.
        assertThrows(IllegalStateException.class, () -> handle(state, new Incomplete() { }, null));
        IOException failure = new IOException();
        assertSame(failure, assertThrows(IOException.class, () -> handle(state, new Failure(failure), null)));
        assertFalse(future.isDone());

        // Once the future is cancelled, later results, failures and cancellations are ignored: the
        // state is marked attempted but keeps its listener and tag.
        future.cancel(false);
        handle(state, "v", null);
        handle(state, null, new IOException());
        handle(state, null, new CancellationException());
        assertTrue(state.attempted);
        assertEquals("tag", state.tag);
        assertTrue(state.listener.future.isCancelled());
    }

    @Test
    public void alertDialogFragmentShowsAndCancels() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AlertDialogFragment fragment = new AlertDialogFragment();
        AlertDialog dialog = fragment.alertDialog = new AlertDialog.Builder(activity).create();
        DialogInterface[] cancelled = new DialogInterface[1];
        fragment.cancelListener = d -> cancelled[0] = d;
        fragment.show(activity.getFragmentManager(), "set");
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(dialog.isShowing());
        dialog.cancel();
        // Dialog.cancel delivers the cancel listener through a posted message, so the main looper
        // must run first.
        ShadowLooper.idleMainLooper();
        assertSame(dialog, cancelled[0]);

        fragment = new AlertDialogFragment();
        // With no alertDialog set, the fragment shows its defaultDialog instead.
        fragment.show(activity.getFragmentManager(), "fallback");
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(fragment.defaultDialog.isShowing());
    }

    @Test
    public void observerFollowsStartAndStop() {
        ActivityState state = new ActivityState();
        StartStopObserver observer = new StartStopObserver(state);
        observer.onStateChanged(null, ON_START);
        // Only ON_START and ON_STOP change started; pause and resume events are ignored.
        observer.onStateChanged(null, ON_PAUSE);
        assertTrue(state.started);
        observer.onStateChanged(null, ON_STOP);
        observer.onStateChanged(null, ON_RESUME);
        assertFalse(state.started);
    }

    @Test
    public void listPopupUnhidesSelection() {
        ListPopup popup = new ListPopup();
        DropDownList list = popup.dropDownList = new DropDownList(RuntimeEnvironment.getApplication());
        list.setListSelectionHidden(true);
        SpinnerSelectionListener listener = new SpinnerSelectionListener(3, popup);
        // Position -1 leaves the dropdown selection hidden; a real position unhides it.
        listener.onItemSelected(null, null, -1, -1);
        assertTrue(list.listSelectionHidden);
        listener.onItemSelected(null, null, 2, 2);
        assertFalse(list.listSelectionHidden);
    }
}
