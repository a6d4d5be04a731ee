/*
 * Stateless static helpers that forward to other classes. They create a ViewModel from a Kotlin
 * class, log a joined message, add field-number sizes to other counts, and wrap sources in p10,
 * l60, pr or f20 objects passed through hh1.b. Others build strings, put two entries in a map, or
 * throw ClassCastException on given inputs. The class has no fields, so the helpers can be called
 * in any order.
 */
package android.support.v4.media;

import androidx.datastore.preferences.protobuf.m_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.internal.ads.f20;
import com.google.android.gms.internal.ads.gd1;
import com.google.android.gms.internal.ads.hh1;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.ma0;
import com.google.android.gms.internal.ads.mh1;
import com.google.android.gms.internal.ads.nc1;
import com.google.android.gms.internal.ads.oh1;
import com.google.android.gms.internal.ads.p10;
import com.google.android.gms.internal.ads.pr;
import com.google.android.gms.internal.ads.sx0;
import com.google.android.gms.internal.measurement.f6_2;
import com.google.android.gms.internal.play_billing.d0_2;
import com.google.android.gms.internal.play_billing.n_2;

import java.util.HashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Small static helpers. */
public abstract class b_2 {

    public static ViewModel a(ViewModelProvider.Factory factory, KClass modelClass, CreationExtras extras)
    {
        // Converts the Kotlin class to its Java Class so the factory's two-argument create can be
        // used with the given extras.
        return factory.create(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }

    public static void s(Object value)
    {
        // Throws whatever the argument is, including null, so the method never returns normally.
        throw new ClassCastException();
    }

    public static void t(String message, String tag, String prefix)
    {
        // The tag comes first and the message second; String.valueOf turns a null message into the
        // text null instead of failing, and prefix is passed on separately as the first argument.
        ma0.f(prefix, tag.concat(String.valueOf(message)));
    }

    public static int b(int fieldNumber, int baseSize, int extra)
    {
        // Adds the value nc1.s computes from the field number to the two counts; c and u do the
        // same with m_2.q0 and n_2.p0.
        return nc1.s(fieldNumber) + baseSize + extra;
    }

    public static int c(int fieldNumber, int baseSize, int a, int b)
    {
        return m_2.q0(fieldNumber) + baseSize + a + b;
    }

    public static int u(int fieldNumber, int baseSize, int extra)
    {
        return n_2.p0(fieldNumber) + baseSize + extra;
    }

    public static int d(int factor, int numerator, int denominator, int base, int maximum)
    {
        // Integer division truncates before base is added, and the result is never below the last
        // argument: for 3, 5, 2, 1, 10 it is max(15/2 + 1, 10) = max(8, 10) = 10.
        return Math.max(factor * numerator / denominator + base, maximum);
    }

    public static mh1 e(mh1 source, int component)
    {
        // Each of e through i builds one wrapper object around the given source and its extra
        // arguments and returns what hh1.b makes of it.
        return hh1.b(new p10(source, component));
    }

    public static mh1 f(mh1 source, int fromIndex, int toIndex)
    {
        return hh1.b(new p10(source, fromIndex, toIndex));
    }

    public static mh1 g(mh1 source, int fieldIndex, Object value)
    {
        return hh1.b(new l60(source, fieldIndex, value));
    }

    public static mh1 h(mh1 a, mh1 b, int count)
    {
        return hh1.b(new pr(a, b, count));
    }

    public static mh1 i(oh1 source, int index)
    {
        return hh1.b(new f20(source, index));
    }

    public static String j(String value, int suffix)
    {
        // The int is appended in decimal, so j("Cannot find wrapper for ", 7) gives "Cannot find
        // wrapper for 7".
        return new StringBuilder(value).append(suffix).toString();
    }

    public static String k(String a, String b)
    {
        return new StringBuilder(a).append(b).toString();
    }

    public static String l(StringBuilder builder,
                           String a,
                           String b)
    {
        // Appends to the caller's builder, which keeps both strings afterwards, before returning
        // its full contents.
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static StringBuilder m(String first,
                                  int second,
                                  String third)
    {
        // Returns the builder rather than a string so the caller can keep appending.
        return new StringBuilder(first).append(second).append(third);
    }

    public static void n(int first,
                         HashMap map,
                         String firstKey,
                         int second,
                         String secondKey)
    {
        // Both ints are boxed to Integer; if the two keys are equal the second value replaces the
        // first.
        map.put(firstKey, first);
        map.put(secondKey, second);
    }

    public static void o(sx0 callback, String value)
    {
        callback.accept(value);
    }

    public static void p(gd1 input)
    {
        // Null passes without effect and any non-null input makes the call throw; q, r and v
        // follow the same rule.
        if (input != null) {
            throw new ClassCastException();
        }
    }

    public static void q(f6_2 input)
    {
        if (input != null) {
            throw new ClassCastException();
        }
    }

    public static void r(d0_2 input)
    {
        if (input != null) {
            throw new ClassCastException();
        }
    }

    public static void v(Object value)
    {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
