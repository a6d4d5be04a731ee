// Stand-in for an R8-merged bag of string outlines (under the name the code gives it; no served
// package holds it), with only the members the library parts (reached by no screen) call.
package com.google.android.material.datepicker;

public final class d_2 {
    private d_2() {
    }

    public static String i(String prefix, Object value) {
        return prefix + value;
    }

    public static String g(String first, String second) {
        return first + second;
    }

    public static String u(String first, String second, String third) {
        return first + second + third;
    }

    public static int a(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static StringBuilder m(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }
}
