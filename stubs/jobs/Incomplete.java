package jobs;

// Stand-in for kotlinx.coroutines' Incomplete: the state of a job still running.
public interface Incomplete {
}
