/*
 * Replays one of three icon calls that differ only in the image type, chosen by variant: 0 casts
 * image to ImageVector, 1 to ImageBitmap, and any other value to Painter. The remaining arguments
 * sit in typed fields. They are forwarded unchanged, along with the composer and the unboxed
 * integer passed to invoke.
 */
package app.compose.dispatch;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

/** Restart lambda for the icon composables, chosen by {@code variant}. */
public final class IconComposeDispatchLambda implements Function2 {
    public final int variant;
    /**
     * Held as Object so one class can serve all three image types. The type must match the variant
     * given to the constructor, or invoke throws a ClassCastException.
     */
    public final Object image;
    public final String contentDescription;
    public final Modifier modifier;
    /**
     * Stored as a raw long and forwarded as is to each branch.
     */
    public final long tint;
    public final int changed;
    public final int defaults;

    public IconComposeDispatchLambda(Object image, String contentDescription, Modifier modifier, long tint,
            int changed, int defaults, int variant) {
        this.variant = variant;
        this.image = image;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        switch (variant) {
            case 0:
                {
                    ImageVector vector = (ImageVector) this.image;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) forceArg;
                    return IconKt.d(vector, contentDescription, modifier, tint, changed, defaults, composer, intValue);
                }
            case 1:
                {
                    ImageBitmap bitmap = (ImageBitmap) this.image;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) forceArg;
                    return IconKt.e(bitmap, contentDescription, modifier, tint, changed, defaults, composer, intValue);
                }
            // Catches every variant other than 0 and 1, so the Painter form is chosen by any other
            // number, such as 2.
            default:
                {
                    Painter painter = (Painter) this.image;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) forceArg;
                    return IconKt.b(painter, contentDescription, modifier, tint, changed, defaults, composer, intValue);
                }
        }
    }
}
