package jobs;

// Stand-in for kotlinx.coroutines' IncompleteStateBox: a finished job's boxed state.
public final class Completed {

    public final Object state;

    public Completed(Object state) {
        this.state = state;
    }
}
