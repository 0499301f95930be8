package state;

// Stand-in for the outside component whose started flag StartStopObserver keeps.
public class ActivityState {

    public boolean started;
}
