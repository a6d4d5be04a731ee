// Stand-in for androidx.collection's ArrayMap; it is one, as app.fetch.ComponentHolder (a library
// part no screen reaches) uses it.
package app.collection;

import androidx.collection.ArrayMap;

public final class CompactMap extends ArrayMap {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
