/*
 * Stores the arguments of one of three Text calls and replays that call when invoked as a
 * two-argument Kotlin function with a Composer and a boxed int. The first constructor takes an
 * AnnotatedString and an inline content map with a caller-given variant, for the material (0) or
 * material3 (1) annotated Text. The second sets variant 2 and takes a String and a TextAutoSize
 * for the material3 auto-size Text. Two fields are typed loosely and cast back in invoke, so the
 * variant must match what was stored.
 */
package ui.textwrap;

import androidx.compose.foundation.text.TextAutoSize;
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

public final class TextVariantLambda implements Function2 {
    // 0: material annotated Text, 1: material3 annotated Text, otherwise material3 auto-size Text
    public final int variant;
    /**
     * Declared as CharSequence so it can hold the AnnotatedString from the first constructor or
     * the String from the second; invoke casts it back per branch.
     */
    public final CharSequence text;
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
    public final int minLines;
    // Holds the inline content map or the TextAutoSize, depending on the variant
    public final Object inlineContentOrAutoSize;
    public final Function1 onTextLayout;
    public final TextStyle style;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Callers must pass variant 0 or 1 here. Any other value sends invoke to the auto-size branch,
     * whose String cast fails on an AnnotatedString with ClassCastException.
     */
    public TextVariantLambda(AnnotatedString text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, Function1 onTextLayout, TextStyle style, int changed, int changed1, int defaults, int variant) {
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
        // The map shares a field with the auto-size setting; a null map is stored and later passes
        // the Map cast as null.
        this.inlineContentOrAutoSize = inlineContent;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Sets variant to 2, so invoke always takes the default branch for objects built here.
     * autoSize follows color, matching its position in the material3 auto-size call.
     */
    public TextVariantLambda(String text, Modifier modifier, long color, TextAutoSize autoSize, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, int changed, int changed1, int defaults) {
        this.variant = 2;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        // Stored in the same field the annotated constructor uses for its map, which is why the
        // default branch casts it back to TextAutoSize.
        this.inlineContentOrAutoSize = autoSize;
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
        // Case 0 feeds material and case 1 feeds material3, each with the AnnotatedString and the
        // map. Variant 2 and every other code reach the String and TextAutoSize branch.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return TextKt.i((AnnotatedString) this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContentOrAutoSize, this.onTextLayout, this.style, this.changed, this.changed1, this.defaults, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // Same argument order as the material call in case 0; only the target helper
                // differs.
                return androidx.compose.material3.TextKt.b((AnnotatedString) this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContentOrAutoSize, this.onTextLayout, this.style, this.changed, this.changed1, this.defaults, composer, intValue2);
            }
            default: {
                // Both casts must succeed before the call. Objects from the second constructor
                // always hold a String and a TextAutoSize here, or null if null was passed.
                String text = (String) this.text;
                TextAutoSize autoSize = (TextAutoSize) this.inlineContentOrAutoSize;
                Composer composer = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                // Unlike the annotated branches, this call takes autoSize after color and has no
                // inline content map, while minLines still comes before onTextLayout.
                return androidx.compose.material3.TextKt.i(text, this.modifier, this.color, autoSize, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.style, this.changed, this.changed1, this.defaults, composer, intValue3);
            }
        }
    }
}
