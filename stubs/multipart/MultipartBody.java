// The name app.request.RequestHolder (a library part no screen reaches) gives OkHttp's
// MultipartBody: DEFAULT_TYPE hands on to MultipartBody.MIXED.
package multipart;

import okhttp3.MediaType;

public final class MultipartBody {
    public static final MediaType DEFAULT_TYPE = okhttp3.MultipartBody.MIXED;

    private MultipartBody() {
    }
}
