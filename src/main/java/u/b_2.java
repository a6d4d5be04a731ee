package u;

/** The name the code gives androidx.collection.ArrayMap, under l_2 (SimpleArrayMap) as there. */
public class b_2<K, V> extends l_2<K, V> {
    public b_2() {
    }

    public b_2(int capacity) {
        super(capacity);
    }
}
