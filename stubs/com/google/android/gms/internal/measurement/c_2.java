// Stand-in for a measurement rule entry (an obfuscated internal of play-services-measurement, under
// the name the code gives it; no served package holds it), as app.request.RequestHolder (a library
// part no screen reaches) copies it.
package com.google.android.gms.internal.measurement;

public final class c_2 implements Cloneable {
    public final String name;
    public final long time;
    public final Object params;

    public c_2(String name, long time, Object params) {
        this.name = name;
        this.time = time;
        this.params = params;
    }

    @Override
    public Object clone() {
        return new c_2(name, time, params);
    }
}
