/*
 * Maps an AnnotatedString.Range to a result computed from the stored TextLinkStyles. It delegates
 * to the material helper when the variant code is 0 and to the material3 one otherwise.
 */
package ui.textwrap;

import androidx.compose.material.TextKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLinkStyles;

import kotlin.jvm.functions.Function1;

public final class LinkStyleRangeMapper implements Function1 {
    // 0 selects the material implementation, any other value the material3 one
    public final int variant;
    public final TextLinkStyles linkStyles;

    public LinkStyleRangeMapper(TextLinkStyles linkStyles, int variant) {
        this.variant = variant;
        this.linkStyles = linkStyles;
    }

    @Override
    public final Object invoke(Object rangeArg) {
        int variant = this.variant;
        // The argument must be an AnnotatedString.Range; any other type throws ClassCastException
        // before either branch runs.
        AnnotatedString.Range range = (AnnotatedString.Range) rangeArg;
        switch (variant) {
            case 0:
                return TextKt.e(this.linkStyles, range);
            default:
                return androidx.compose.material3.TextKt.g(this.linkStyles, range);
        }
    }
}
