/*
 * Collects static one-line wrappers around Android framework calls for shadows, image decoding,
 * static layout line spacing and text classification, so callers reach those APIs through one
 * class. The class is abstract and holds no state.
 */
package app.textselection;

import android.graphics.ImageDecoder;
import android.text.StaticLayout;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextSelection;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class PlatformSelectionHelpers {

    public static void noOp() {}

    public static void noOpSecondary() {}

    /**
     * Zero as an ARGB color int is fully transparent, so this method and the next one hide the
     * outline shadow tint.
     */
    public static void clearSpotShadowColor(BottomAppBar target) {
        target.setOutlineSpotShadowColor(0);
    }

    public static void clearAmbientShadowColor(BottomAppBar target) {
        target.setOutlineAmbientShadowColor(0);
    }

    public static void clearPostProcessor(ImageDecoder source) {
        source.setPostProcessor(null);
    }

    public static void setFallbackLineSpacing(StaticLayout.Builder builder, boolean enabled) {
        builder.setUseLineSpacingFromFallbacks(enabled);
    }

    public static TextClassificationContext.Builder newTextClassificationBuilder(String packageName, String widgetType) {
        return new TextClassificationContext.Builder(packageName, widgetType);
    }

    /**
     * start and end index into text and are passed through unchecked here.
     */
    public static TextSelection.Request.Builder newTextSelectionRequestBuilder(CharSequence text, int start, int end) {
        return new TextSelection.Request.Builder(text, start, end);
    }
}
