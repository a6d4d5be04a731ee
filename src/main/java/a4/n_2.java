package a4;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** The name the code gives Glide's disk cache strategies: c is DiskCacheStrategy.NONE. */
public final class n_2 {
    public static final m_2 c = new m_2(DiskCacheStrategy.NONE);

    private n_2() {
    }
}
