/*
 * Defers a call on a stored TextForegroundStyle until invoke runs: mode 0 forwards it to
 * TextForegroundStyle.b, any other mode to TextForegroundStyle.a, and the result is returned as
 * is.
 */
package app.text.foreground;

import androidx.compose.ui.text.style.TextForegroundStyle;

import kotlin.jvm.functions.Function0;

public final class TextForegroundStyleInvoker implements Function0 {
    public final int mode;
    public final TextForegroundStyle style;

    public TextForegroundStyleInvoker(TextForegroundStyle textForegroundStyle, int i) {
        this.mode = i;
        this.style = textForegroundStyle;
    }

    @Override
    public final Object invoke() {
        // Only 0 is special-cased, so modes 1 and -1 take the same branch.
        switch (this.mode) {
            case 0:
                return TextForegroundStyle.b(this.style);
            default:
                return TextForegroundStyle.a(this.style);
        }
    }
}
