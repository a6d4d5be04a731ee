// Stand-in for Retrofit's default call adapter as app.request.RequestHolder (a library part no
// screen reaches) implements it under this name.
package calls;

import java.lang.reflect.Type;

public interface CallAdapter {
    Object wrapCall(Call call);

    Type getType();
}
