// Stand-in for Glide's SourceGenerator (package-private in Glide), as util.lock.ObjectPair (a
// library part no screen reaches) uses it.
package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.e_2;

import app.fetch.FetchRequest;

public final class SourceLoadGenerator {
    public FetchRequest loadingData;
    public Helper helper = new Helper();
    public Object dataToCache;
    public Callback callback;
    public DataKey originalCacheKey;

    public static final class Helper {
        public CacheStrategy cacheStrategy;
    }

    public interface Callback {
        void reschedule();

        void onFetchReady(DataKey sourceKey, Object data, e_2 fetcher, DataSource dataSource, DataKey attemptedKey);

        void onFetchFailed(DataKey attemptedKey, Exception exception, e_2 fetcher, DataSource dataSource);
    }
}
