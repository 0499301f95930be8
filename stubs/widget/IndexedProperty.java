// Stand-in for the AndroidX transition library's view Property objects, one class picked by id:
// 6 the view's transition alpha, 7 its clip bounds.
package widget;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public class IndexedProperty<V> extends Property<View, V> {

    public final int id;

    public IndexedProperty(int id, Class<V> type, String name) {
        super(type, name);
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(View view) {
        return (V) (id == 6 ? (Object) view.getTransitionAlpha() : view.getClipBounds());
    }

    @Override
    public void set(View view, V value) {
        if (id == 6) {
            view.setTransitionAlpha((Float) value);
        } else {
            view.setClipBounds((Rect) value);
        }
    }
}
