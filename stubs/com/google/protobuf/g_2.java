// Stand-in for protobuf-lite's array-backed CodedOutputStream (protobuf-javalite is not on the class
// path), under the name the code gives it: f is the space left.
package com.google.protobuf;

public final class g_2 {
    public final byte[] buffer;
    public int f;

    public g_2(byte[] buffer, int length) {
        this.buffer = buffer;
        this.f = length;
    }
}
