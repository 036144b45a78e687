/*
 * Packs every argument of an AnnotatedString Text call into final fields so the call can be
 * replayed later as a two-argument Kotlin function. invoke takes a Composer and a boxed int, then
 * passes the stored values plus those two to either the material or the material3 Text helper,
 * chosen by the variant code. The object holds no mutable state, so repeated invokes forward the
 * same stored values.
 */
package ui.textwrap;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnnotatedStringTextLambda implements Function2 {
    // 0 selects the material Text, any other value the material3 Text
    public final int variant;
    public final AnnotatedString text;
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
    public final Map inlineContent;
    public final Function1 onTextLayout;
    public final TextStyle style;
    /**
     * These three masks are forwarded unchanged on every call; the per-call int comes separately
     * from invoke's second argument.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Values are stored as given with no checks, so a null text or modifier reaches the Text
     * helper unchanged.
     */
    public AnnotatedStringTextLambda(AnnotatedString text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, Map inlineContent, Function1 onTextLayout, TextStyle style, int changed, int changed1, int defaults, int variant) {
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
        this.inlineContent = inlineContent;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // Only 0 picks material; every other value, such as 1 or -1, falls to the material3
        // branch.
        switch (variant) {
            case 0:
                int intValue = ((Integer) changedArg).intValue();
                // Argument order mirrors the field order, with the Composer and the unboxed int
                // appended last. The helper's return value is passed straight back.
                return TextKt.d(this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.inlineContent, this.onTextLayout, this.style, this.changed, this.changed1, this.defaults, composer, intValue);
            default:
                int intValue2 = ((Integer) changedArg).intValue();
                return androidx.compose.material3.TextKt.f(this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.inlineContent, this.onTextLayout, this.style, this.changed, this.changed1, this.defaults, composer, intValue2);
        }
    }
}
