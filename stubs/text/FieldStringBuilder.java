package text;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Play services' Objects.ToStringHelper: gives "Name{key=value, key=value}".
public final class FieldStringBuilder {

    private final Object instance;
    private final List<String> fields = new ArrayList<>();

    public FieldStringBuilder(Object instance) {
        this.instance = instance;
    }

    public FieldStringBuilder add(Object value, String name) {
        fields.add(name + "=" + value);
        return this;
    }

    @Override
    public String toString() {
        return instance.getClass().getSimpleName() + "{" + String.join(", ", fields) + "}";
    }
}
