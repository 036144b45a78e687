/*
 * Static one-line wrappers that call newer platform classes: line-break config, boring-text
 * layout, editor bounds, typed bundle reads and back-callback registration. Callers use them in
 * place of direct platform calls, and each method forwards its arguments without checks. Only
 * getPendingIntent and registerBackCallback supply values of their own, a fixed bundle key and the
 * overlay priority.
 */
package app.adapters;

/**
 * Thin wrappers around newer platform text, input and back-navigation APIs.
 */
public abstract class CompatHelper {
    public static android.graphics.text.LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new android.graphics.text.LineBreakConfig.Builder();
    }

    public static android.text.BoringLayout.Metrics createBoringMetrics(CharSequence text, android.text.TextPaint paint, android.text.TextDirectionHeuristic heuristic) {
        // The fourth argument turns on fallback line spacing. A null metrics argument lets
        // isBoring allocate a new Metrics object, and the call returns null when the text cannot
        // be laid out as boring.
        return android.text.BoringLayout.isBoring(text, paint, heuristic, true, null);
    }

    public static android.text.BoringLayout createBoringLayout(CharSequence text, android.text.TextPaint paint, int width, android.text.Layout.Alignment alignment, float spacingMultiplier, float spacingAdd, android.text.BoringLayout.Metrics metrics, boolean includePadding, boolean useFallbackLineSpacing, android.text.TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The constructor takes useFallbackLineSpacing last, after ellipsize and ellipsizedWidth,
        // so this wrapper reorders the arguments. Callers pass the flag before ellipsize.
        return new android.text.BoringLayout(text, paint, width, alignment, spacingMultiplier, spacingAdd, metrics, includePadding, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static android.view.inputmethod.EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new android.view.inputmethod.EditorBoundsInfo.Builder();
    }

    public static android.window.OnBackInvokedCallback toBackInvokedCallback(Object value) {
        return (android.window.OnBackInvokedCallback) value;
    }

    public static Object getPendingIntent(android.os.Bundle bundle) {
        // The typed getParcelable returns null when the key is missing or holds something other
        // than a PendingIntent.
        return bundle.getParcelable("androidx.browser.customtabs.customcontentaction.PENDING_INTENT", android.app.PendingIntent.class);
    }

    public static void applyLineBreakConfig(android.text.StaticLayout.Builder builder, android.graphics.text.LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    public static void registerBackCallback(android.window.OnBackInvokedDispatcher dispatcher, androidx.appcompat.app.b_2 callback) {
        // PRIORITY_OVERLAY places this callback ahead of callbacks registered at default priority,
        // so it receives back events first.
        dispatcher.registerOnBackInvokedCallback(android.window.OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
