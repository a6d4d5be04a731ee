package u;

import androidx.collection.SimpleArrayMap;

/** The name the code gives androidx.collection.SimpleArrayMap. */
public class l_2<K, V> extends SimpleArrayMap<K, V> {
    public l_2() {
    }

    public l_2(int capacity) {
        super(capacity);
    }
}
