// Stand-in for DataStore's shaded protobuf CodedOutputStream (an obfuscated internal of
// datastore-preferences, under the name the code gives it; not on the class path), with only what
// android.support.v4.media.b_2 (a library part) calls.
package androidx.datastore.preferences.protobuf;

public final class m_2 {
    private m_2() {
    }

    /** computeTagSize: the varint size of the field number's tag. */
    public static int q0(int fieldNumber) {
        int tag = fieldNumber << 3;
        if ((tag & ~0x7F) == 0) return 1;
        if ((tag & ~0x3FFF) == 0) return 2;
        if ((tag & ~0x1FFFFF) == 0) return 3;
        if ((tag & ~0xFFFFFFF) == 0) return 4;
        return 5;
    }
}
