// Stand-in for a Guava collection factory (Guava is not on the class path; obfuscated, under the
// name the code gives it), as app.request.RequestHolder (a library part no screen reaches) calls
// it: an empty list.
package com.google.common.collect;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    private f_2() {
    }

    public static List e() {
        return new ArrayList();
    }
}
