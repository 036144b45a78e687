/*
 * Stores the arguments of a String Text call that also takes minLines, and replays them when
 * invoked as a two-argument Kotlin function with a Composer and a boxed int. A variant code of 0
 * routes the stored values to the material Text helper, and any other code routes them to the
 * material3 one, with the Composer and the unboxed int appended. Whatever the helper returns is
 * returned.
 */
package ui.textwrap;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StringTextVariantLambda implements Function2 {
    // 0 selects the material Text, any other value the material3 Text
    public final int variant;
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long letterSpacing;
    public final TextDecoration textDecoration;
    public final TextAlign textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    /**
     * minLines sits between maxLines and onTextLayout, and the constructor and both Text calls
     * keep that same position. Reordering one without the others would shift every later argument.
     */
    public final int minLines;
    public final Function1 onTextLayout;
    public final TextStyle style;
    public final int changed;
    public final int changed1;
    /**
     * Change and default masks set at construction; only the int from invoke's second argument
     * differs between calls.
     */
    public final int defaults;

    /**
     * All values are kept exactly as passed, with no range checks. For example, a minLines above
     * maxLines is stored and forwarded unchanged.
     */
    public StringTextVariantLambda(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // Casting the Composer before the switch makes a wrong first argument fail on both paths
        // alike.
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                // Unboxing throws NullPointerException for a null second argument and
                // ClassCastException for a non-Integer one.
                int intValue = ((Integer) changedArg).intValue();
                return TextKt.b(this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.style, this.changed, this.changed1, this.defaults, composer, intValue);
            default:
                int intValue2 = ((Integer) changedArg).intValue();
                return androidx.compose.material3.TextKt.k(this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.style, this.changed, this.changed1, this.defaults, composer, intValue2);
        }
    }
}
