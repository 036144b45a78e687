/*
 * Holds one Image and, when invoked with an ImageRequest, passes both to one of six static builder
 * helpers picked by classId, returning whatever that helper returns. p1 is cast to ImageRequest in
 * every case, so passing anything else throws ClassCastException.
 */
package app.image;

import coil3.Image;
import coil3.ImageLoader;
import coil3.request.ImageRequest;

import kotlin.jvm.functions.Function1;

public final class ImageRequestConfigurator implements Function1 {
    // Selects which builder callback invoke() forwards to.
    public final int classId;
    public final Image image;

    public ImageRequestConfigurator(Image image, int classId) {
        this.classId = classId;
        this.image = image;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.classId) {
            case 0:
                return ImageRequest.Builder.a(this.image, (ImageRequest) p1);
            case 1:
                return ImageRequest.Builder.c(this.image, (ImageRequest) p1);
            case 2:
                return ImageRequest.Builder.b(this.image, (ImageRequest) p1);
            case 3:
                return ImageLoader.Builder.b(this.image, (ImageRequest) p1);
            case 4:
                return ImageLoader.Builder.c(this.image, (ImageRequest) p1);
            // classId 5, any larger value and any negative value all fall through to this helper.
            default:
                return ImageLoader.Builder.a(this.image, (ImageRequest) p1);
        }
    }
}
