/*
 * Static helpers that set a window's display-cutout layout mode and create a PrecomputedText
 * parameter builder. The cutout setters write straight into the LayoutParams, and the change takes
 * effect once those params are applied to the window.
 */
package app.adapters;

/**
 * Thin wrappers around display-cutout layout parameters and precomputed text.
 */
public abstract class WindowLayoutHelper {
    public static void setLayoutInDisplayCutoutAlways(android.view.WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static android.text.PrecomputedText.Params.Builder newPrecomputedTextParamsBuilder(
        android.text.TextPaint paint
    ) {
        return new android.text.PrecomputedText.Params.Builder(paint);
    }

    public static void setLayoutInDisplayCutoutShortEdges(android.view.WindowManager.LayoutParams params) {
        // SHORT_EDGES lets content extend into the cutout on the short edges only, while ALWAYS
        // above allows every edge.
        params.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void setLayoutInDisplayCutoutMode(android.view.WindowManager.LayoutParams params, int mode) {
        // Writes any int as given. No check restricts it to the platform's cutout mode constants.
        params.layoutInDisplayCutoutMode = mode;
    }
}
