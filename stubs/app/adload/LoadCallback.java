// Stand-in for the Mobile Ads SDK's QueryInfoGenerationCallback (ads are not rebuilt), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.adload;

public abstract class LoadCallback {
}
