/*
 * Captures every parameter of a Compose BasicTextField call so it can be run later as a
 * two-argument function taking a Composer and a boxed Integer. The single constructor stores the
 * arguments. invoke then unboxes the Integer and forwards all stored fields, plus the Composer and
 * that int, to one of two static functions on BasicTextFieldKt. Which function runs is fixed by
 * kind, and kind also fixes the runtime type that value must have.
 */
package app.common.lambda;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BasicTextFieldContent implements Function2 {
    /**
     * Passed through unchanged to the target function after minLines; this class never reads or
     * alters either flag word.
     */
    public final int changed;
    public final int changedFlags;
    public final Brush cursorBrush;
    public final Function3 decorationBox;
    public final boolean enabled;
    /**
     * 0 selects BasicTextFieldKt.r with a TextFieldValue; any other value selects
     * BasicTextFieldKt.t with a String.
     */
    public final int kind;
    public final MutableInteractionSource interactionSource;
    public final KeyboardActions keyboardActions;
    public final KeyboardOptions keyboardOptions;
    /**
     * minLines and maxLines are stored and forwarded as given, with no range check here.
     */
    public final int minLines;
    public final Modifier modifier;
    public final int maxLines;
    public final Function1 onTextLayout;
    public final Function1 onValueChange;
    public final boolean readOnly;
    public final boolean singleLine;
    public final TextStyle textStyle;
    public final VisualTransformation visualTransformation;
    // A TextFieldValue for kind 0, a String otherwise.
    public final Object value;

    /**
     * The parameter order matches the order both targets take: maxLines comes before
     * visualTransformation, and minLines comes after decorationBox.
     */
    public BasicTextFieldContent(Object value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, Function3 decorationBox, int minLines, int changed, int changedFlags, int kind) {
        this.kind = kind;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.decorationBox = decorationBox;
        this.minLines = minLines;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                int flags = ((Integer) second).intValue();
                // Throws ClassCastException if the instance was built with kind 0 but a String
                // value, because the type is only checked at this cast.
                TextFieldValue textFieldValue = (TextFieldValue) this.value;
                return BasicTextFieldKt.r(textFieldValue, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, this.minLines, this.changed, this.changedFlags, composer, flags);

            default:
                Composer composer2 = (Composer) first;
                // A null second argument makes this unboxing throw NullPointerException before any
                // rendering call.
                int flags2 = ((Integer) second).intValue();
                String text = (String) this.value;
                return BasicTextFieldKt.t(text, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, this.minLines, this.changed, this.changedFlags, composer2, flags2);
        }
    }
}
