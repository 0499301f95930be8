package consentsdk;

/** Stand-in for the User Messaging Platform's instance provider. */
public class InstanceProvider {
    private final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    public Object get() {
        return instance;
    }
}
