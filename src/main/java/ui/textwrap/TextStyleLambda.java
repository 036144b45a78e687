/*
 * Replays a Text call that takes a TextStyle and a composable content function, with the Composer
 * and the unboxed int from invoke. It uses the material helper for variant 0 and the material3
 * helper otherwise.
 */
package ui.textwrap;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class TextStyleLambda implements Function2 {
    // 0 selects the material implementation, any other value the material3 one
    public final int variant;
    public final TextStyle style;
    public final Function2 content;
    public final int changed;

    public TextStyleLambda(TextStyle style, Function2 content, int changed, int variant) {
        this.variant = variant;
        this.style = style;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // Unlike the wider Text wrappers, the int is unboxed before the switch, so a null or
        // non-Integer second argument fails whatever the variant.
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                return TextKt.h(this.style, this.content, this.changed, composer, intValue);
            default:
                return androidx.compose.material3.TextKt.d(this.style, this.content, this.changed, composer, intValue);
        }
    }
}
