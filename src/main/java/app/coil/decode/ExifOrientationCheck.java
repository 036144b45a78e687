/*
 * Implements Coil's ExifOrientationStrategy by fixing, at construction, one of three static checks
 * on ExifOrientationStrategy: kind 0 uses b, kind 1 uses c, and every other kind uses a.
 */
package app.coil.decode;

import coil3.decode.ExifOrientationStrategy;

import okio.BufferedSource;

public final class ExifOrientationCheck implements ExifOrientationStrategy {
    public final int kind;

    public ExifOrientationCheck(int kind) {
        this.kind = kind;
    }

    @Override // coil3.decode.ExifOrientationStrategy
    public final boolean supports(String mimeType, BufferedSource bufferedSource) {
        switch (this.kind) {
            case 0:
                // The MIME type and source are forwarded as given; this class reads nothing from
                // the source itself.
                return ExifOrientationStrategy.b(mimeType, bufferedSource);
            case 1:
                return ExifOrientationStrategy.c(mimeType, bufferedSource);
            default:
                return ExifOrientationStrategy.a(mimeType, bufferedSource);
        }
    }
}
