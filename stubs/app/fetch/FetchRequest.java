// Stand-in for Glide's ModelLoader.LoadData, as util.lock.ObjectPair (a library part no screen
// reaches) uses it.
package app.fetch;

import com.bumptech.glide.load.data.e_2;

import engine.DataKey;

public final class FetchRequest {
    public final DataKey sourceKey;
    public final e_2 fetcher;

    public FetchRequest(DataKey sourceKey, e_2 fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
