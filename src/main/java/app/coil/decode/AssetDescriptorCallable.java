/*
 * Defers handing an AssetFileDescriptor to StaticImageDecoderKt.a until call runs, so the work can
 * be submitted to an executor as a Callable; call returns that method's result unchanged.
 */
package app.coil.decode;

import android.content.res.AssetFileDescriptor;

import coil3.decode.StaticImageDecoderKt;

import java.util.concurrent.Callable;

public final class AssetDescriptorCallable implements Callable {
    public final AssetFileDescriptor descriptor;

    public AssetDescriptorCallable(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return StaticImageDecoderKt.a(this.descriptor);
    }
}
