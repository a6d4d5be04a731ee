// Stand-in for Glide's ArrayPool, as app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.arrays;

public interface ByteArrayPool {
    Object get(Class arrayClass, int size);

    void put(Object array);
}
