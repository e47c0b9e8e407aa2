// Stand-in for the app runtime's list wrapper around java.util.List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Only a few methods here; the runtime's List also has Remove, InsertAt and IndexOf.
 */
public class List extends AbsObjectWrapper<java.util.List<Object>> {
    public void Initialize() {
        setObject(new ArrayList<>());
    }

    public boolean IsInitialized() {
        return getObject() != null;
    }

    public int getSize() {
        return getObject().size();
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    /** Sorts numbers by value and other items as text. */
    public void Sort(boolean ascending) {
        Comparator<Object> c = (a, b) -> a instanceof Number && b instanceof Number
                ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue())
                : String.valueOf(a).compareTo(String.valueOf(b));
        getObject().sort(ascending ? c : c.reversed());
    }
}
