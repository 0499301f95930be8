package consentsdk;

/** Stand-in for the User Messaging Platform's component task: kind 0 takes the pending form once it is shown. */
public class ComponentTask implements Runnable {
    public final ConsentComponent component;
    public final int kind;

    public ComponentTask(ConsentComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            component.infoProvider.get().formHolder.pendingForm.set(null);
        }
    }
}
