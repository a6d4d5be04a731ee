// Stand-in for Google Play services' Api.Client (play-services-base is not on the class path), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package apiclient;

public interface ApiClient {
    int getMinApkVersion();
}
