// Stand-in for an R8-merged library class the library parts call app.util.DensityUtils (a
// kind-switched factory, not the app's dp helper); only app.fetch.LoaderRegistryCompat, which no
// screen reaches, makes one.
package app.util;

public final class DensityUtils {
    public final int kind;

    public DensityUtils(int kind) {
        this.kind = kind;
    }
}
