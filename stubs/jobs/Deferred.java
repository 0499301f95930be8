package jobs;

// Stand-in for kotlinx.coroutines' Deferred (JobSupport): a job whose state tells how it ended.
public interface Deferred {

    Object getState();
}
