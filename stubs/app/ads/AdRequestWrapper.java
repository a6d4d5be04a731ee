// Stand-in for Google Mobile Ads' AdRequest wrapper (ads are not rebuilt), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.ads;

public final class AdRequestWrapper {
    public final Object request;

    public AdRequestWrapper(Object request) {
        this.request = request;
    }
}
