// Stand-in for Glide's SourceGenerator (package-private in Glide), as util.lock.ObjectPair (a
// library part no screen reaches) uses it.
package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

public final class SourceLoadGenerator {
    public LoadData loadingData;
    public Helper helper = new Helper();
    public Object dataToCache;
    public Callback callback;
    public Key originalCacheKey;

    public static final class Helper {
        public CacheStrategy cacheStrategy;
    }

    public interface Callback {
        void reschedule();

        void onFetchReady(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Key attemptedKey);

        void onFetchFailed(Key attemptedKey, Exception exception, DataFetcher fetcher, DataSource dataSource);
    }
}
