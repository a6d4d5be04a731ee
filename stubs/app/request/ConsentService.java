// Stand-in for the consent service of the UMP consent component (the UMP SDK is not served), as
// app.request.RequestHolder (a library part no screen reaches) names it.
package app.request;

public final class ConsentService {
}
