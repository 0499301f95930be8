// Stand-in for AndroidX's SimpleArrayMap-based ArrayMap (android.util.ArrayMap is final, so a HashMap).
package collection;

import java.util.HashMap;

public class CompactMap extends HashMap<Object, Object> {

    public CompactMap(int capacity) {
        super(capacity);
    }
}
