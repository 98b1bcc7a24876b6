/*
 * A Set view of Map entries over one of three map types, chosen by the mode b given at
 * construction; the one-argument constructor uses mode 1. Modes 1 and 2 handle contains, add,
 * remove and clear directly on the map. In those modes an entry counts as present only when its
 * key maps to an equal value. Mode 0 leaves contains, add, remove and clear to the AbstractSet
 * defaults, which go through its iterator.
 */
package j;

import androidx.datastore.preferences.protobuf.h1_2;
import androidx.datastore.preferences.protobuf.i1_2;

import com.google.crypto.tink.shaded.protobuf.k1_2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class a extends AbstractSet {
    /**
     * Mode 0, 1 or 2. Every method switches on it, so it must match the runtime type of c.
     */
    public int b;
    public final Map c;

    public a(Map map, int mode) {
        super();
        this.b = mode;
        this.c = map;
    }

    public a(i1_2 map) {
        this(map, 1);
    }

    /**
     * Puts the entry's key and value unless the key already maps to an equal value. A key held
     * with a different value is overwritten, and true is returned. Keys must be Comparable, or the
     * cast throws ClassCastException.
     */
    public final boolean a(Map.Entry entry) {
        switch (b) {
            case 1: {
                if (!contains(entry)) {
                    ((i1_2) c).f((Comparable) entry.getKey(), entry.getValue());
                    return true;
                } else {
                    return false;
                }
            }
            default: {
                if (!contains(entry)) {
                    ((k1_2) c).d((Comparable) entry.getKey(), entry.getValue());
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public final boolean add(Object object) {
        switch (b) {
            case 1: {
                return a((Map.Entry) object);
            }
            case 2: {
                return a((Map.Entry) object);
            }
            // Mode 0 reaches AbstractCollection.add, which throws UnsupportedOperationException.
            default: {
                return super.add(object);
            }
        }
    }

    @Override
    public final void clear() {
        switch (b) {
            case 1: {
                ((i1_2) c).clear();
                break;
            }
            case 2: {
                ((k1_2) c).b();
                break;
            }
            default: {
                super.clear();
                break;
            }
        }
    }

    @Override
    public final boolean contains(Object o) {
        switch (b) {
            case 1: {
                Map.Entry entry = (Map.Entry) o;
                Object current = ((i1_2) c).get(entry.getKey());
                Object value = entry.getValue();
                // Matches by identity or by equals, so a null value also matches a key the map
                // lacks. For example, entry (k, null) on an empty map is reported as present.
                return current == value || (current != null && current.equals(value));
            }
            case 2: {
                Map.Entry entry = (Map.Entry) o;
                Object current = ((k1_2) c).c(entry.getKey());
                Object value = entry.getValue();
                return current == value || (current != null && current.equals(value));
            }
            default: {
                // In mode 0, contains and remove walk the iterator, so they take linear time.
                return super.contains(o);
            }
        }
    }

    @Override
    public Iterator iterator() {
        switch (b) {
            case 0: {
                return new d_2((f_2) c);
            }
            case 1: {
                return new h1_2((i1_2) c);
            }
            default: {
                return new h1_2((k1_2) c);
            }
        }
    }

    @Override
    public final boolean remove(Object o) {
        switch (b) {
            case 1: {
                Map.Entry entry = (Map.Entry) o;
                // The key is removed only when its current value equals the entry's value, so a
                // stale entry leaves a newer mapping alone.
                if (contains(entry)) {
                    ((i1_2) c).remove(entry.getKey());
                    return true;
                } else {
                    return false;
                }
            }
            case 2: {
                Map.Entry entry = (Map.Entry) o;
                if (contains(entry)) {
                    ((k1_2) c).e(entry.getKey());
                    return true;
                } else {
                    return false;
                }
            }
            default: {
                return super.remove(o);
            }
        }
    }

    @Override
    public final int size() {
        switch (b) {
            case 0: {
                // Mode 0 reads field d of the map directly rather than calling a method.
                return ((f_2) c).d;
            }
            case 1: {
                return ((i1_2) c).size();
            }
            default: {
                return ((k1_2) c).g();
            }
        }
    }
}
