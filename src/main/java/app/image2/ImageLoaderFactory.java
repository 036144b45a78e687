/*
 * Supplies the singleton image loader by passing the given context straight to a static function
 * and returning the loader it yields.
 */
package app.image2;

import android.content.Context;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.SingletonImageLoaderKt;

public final class ImageLoaderFactory implements SingletonImageLoader.Factory {
    @Override
    public final ImageLoader newImageLoader(Context context) {
        return SingletonImageLoaderKt.a(context);
    }
}
