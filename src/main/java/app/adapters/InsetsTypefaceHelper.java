/*
 * Static wrappers for window-insets building, system-bar contrast, force-dark opt-out and custom
 * typeface fallback chains. Insets setters act on a WindowInsets.Builder the caller created
 * through newWindowInsetsBuilder or newWindowInsetsBuilderFrom, and the result comes from that
 * builder's build. Typeface helpers follow the same pattern around CustomFallbackBuilder and
 * FontFamily.Builder.
 */
package app.adapters;

/**
 * Thin wrappers around window insets, system bar and typeface fallback APIs.
 */
public abstract class InsetsTypefaceHelper {
    public static void applySystemGestureInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void applyMandatorySystemGestureInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        // Mandatory gesture insets mark edges where system gestures take priority over the app's
        // own.
        builder.setMandatorySystemGestureInsets(insets);
    }

    /**
     * The family passed here is the first one searched. Families added later through
     * addFontFallback are tried after it, in the order they were added.
     */
    public static android.graphics.Typeface.CustomFallbackBuilder newCustomFallbackBuilder(
        android.graphics.fonts.FontFamily family
    ) {
        return new android.graphics.Typeface.CustomFallbackBuilder(family);
    }

    public static void applyTappableElementInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static android.graphics.fonts.FontFamily.Builder newFontFamilyBuilder(
        android.graphics.fonts.Font font
    ) {
        return new android.graphics.fonts.FontFamily.Builder(font);
    }

    public static android.view.WindowInsets.Builder newWindowInsetsBuilder() {
        return new android.view.WindowInsets.Builder();
    }

    public static android.view.WindowInsets.Builder newWindowInsetsBuilderFrom(
        android.view.WindowInsets insets
    ) {
        // Starts from the existing insets, so any setter not called keeps its current value.
        return new android.view.WindowInsets.Builder(insets);
    }

    public static void noOpFirst() {}

    public static void addFontFallback(android.graphics.Typeface.CustomFallbackBuilder builder, android.graphics.fonts.FontFamily family) {
        builder.addCustomFallback(family);
    }

    public static void setSystemFallbackFamily(android.graphics.Typeface.CustomFallbackBuilder builder, String familyName) {
        // The named system family is consulted after every custom fallback family.
        builder.setSystemFallback(familyName);
    }

    public static void disableForceDark(android.view.View view) {
        // With false, the system's automatic dark rendering is not applied to this view.
        view.setForceDarkAllowed(false);
    }

    public static void disableStatusBarContrast(android.view.Window window) {
        // With contrast enforcement off, the system does not add its own scrim behind a
        // translucent status bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static void applySystemWindowInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void applyDisplayCutout(android.view.WindowInsets.Builder builder, android.view.DisplayCutout cutout) {
        builder.setDisplayCutout(cutout);
    }

    public static void noOpSecond() {}

    public static void disableNavigationBarContrast(android.view.Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    public static void applyStableInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setStableInsets(insets);
    }
}
