/*
 * Captures the parameters of a Compose BasicTextField call and replays them when invoked with a
 * Composer and a boxed Integer. Unlike BasicTextFieldContent, it carries three flag ints and
 * places minLines right after maxLines. invoke unboxes the Integer and forwards all stored fields
 * to BasicTextFieldKt.m for kind 0, where value must be a String, or to BasicTextFieldKt.o
 * otherwise, where it must be a TextFieldValue.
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

public final class TextFieldContentVariant implements Function2 {
    /**
     * changed, changedFlags and changedFlags2 are forwarded in that order after decorationBox, and
     * nothing in this class reads them.
     */
    public final int changed;
    public final int changedFlags;
    public final int changedFlags2;
    public final Brush cursorBrush;
    public final Function3 decorationBox;
    public final boolean enabled;
    /**
     * Chooses both the target function and the expected type of value; any value other than 0
     * behaves like 1.
     */
    public final int kind;
    public final MutableInteractionSource interactionSource;
    public final KeyboardActions keyboardActions;
    public final KeyboardOptions keyboardOptions;
    public final int maxLines;
    public final Modifier modifier;
    public final int minLines;
    public final Function1 onTextLayout;
    public final Function1 onValueChange;
    public final boolean readOnly;
    public final boolean singleLine;
    public final TextStyle textStyle;
    public final VisualTransformation visualTransformation;
    // A String for kind 0, a TextFieldValue otherwise.
    public final Object value;

    /**
     * Parameters arrive in the same order they are later forwarded, so adding or moving one means
     * changing the constructor, the fields and both calls in invoke together.
     */
    public TextFieldContentVariant(Object value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, Function3 decorationBox, int changed, int changedFlags, int changedFlags2, int kind) {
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
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.decorationBox = decorationBox;
        this.changed = changed;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                int flags = ((Integer) second).intValue();
                // If kind is 0 but value holds a TextFieldValue, this cast throws
                // ClassCastException at render time rather than at construction.
                String text = (String) this.value;
                return BasicTextFieldKt.m(text, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, this.changed, this.changedFlags, this.changedFlags2, composer, flags);

            default:
                Composer composer2 = (Composer) first;
                // A null second argument makes this unboxing throw NullPointerException before the
                // call.
                int flags2 = ((Integer) second).intValue();
                // The default branch requires a TextFieldValue; a String value throws
                // ClassCastException here.
                TextFieldValue textFieldValue = (TextFieldValue) this.value;
                return BasicTextFieldKt.o(textFieldValue, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, this.changed, this.changedFlags, this.changedFlags2, composer2, flags2);
        }
    }
}
