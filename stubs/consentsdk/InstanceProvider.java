package consentsdk;

/** Stand-in for the User Messaging Platform's instance provider. */
public class InstanceProvider {
    private final ConsentInfo instance;

    public InstanceProvider(ConsentInfo instance) {
        this.instance = instance;
    }

    public ConsentInfo get() {
        return instance;
    }
}
