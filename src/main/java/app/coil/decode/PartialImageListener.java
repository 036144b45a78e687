/*
 * Lets an ImageDecoder ask StaticImageDecoder.a how to treat a partially decoded image after a
 * decode error; true keeps the partial image and false makes the decode fail with the exception.
 */
package app.coil.decode;

import android.graphics.ImageDecoder;

import coil3.decode.StaticImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override // android.graphics.ImageDecoder.OnPartialImageListener
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return StaticImageDecoder.a(decodeException);
    }
}
