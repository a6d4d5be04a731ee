// Stand-in for an R8-merged library base class the library parts call WrapperBase (it wraps one
// value); only app.fetch.LoaderRegistryCompat, which no screen reaches, extends it.
package app.base;

public class WrapperBase {
    public final Object wrapped;

    public WrapperBase(Object wrapped) {
        this.wrapped = wrapped;
    }
}
