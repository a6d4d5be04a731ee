// Stand-in for Firebase Installations' InstallationTokenResult (not served), as
// app.request.RequestHolder (a library part no screen reaches) builds it.
package token;

import com.google.firebase.installations.remote.TokenResult$ResponseCode;

public final class InstallationTokenResult {
    public final String token;
    public final Long tokenExpirationTimestamp;
    public final TokenResult$ResponseCode responseCode;

    public InstallationTokenResult(String token, Long tokenExpirationTimestamp, TokenResult$ResponseCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }
}
