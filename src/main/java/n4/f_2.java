package n4;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The name the code gives Glide's RequestListener (for the bitmap loads that use it): a() takes
 * the loaded resource and c() the failure; each callback hands on to them.
 */
public interface f_2 extends RequestListener<Bitmap> {
    boolean a(Object resource);

    void c(GlideException exception);

    @Override
    default boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        return a(resource);
    }

    @Override
    default boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
        c(exception);
        return false;
    }
}
