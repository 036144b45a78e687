/*
 * Captures a color, a TextStyle, a content function and an int. When called with a Composer and an
 * int, invoke forwards all six values to one of two static functions selected by mode and returns
 * the result as is.
 */
package app.lambdas;

import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class TextStyleLambda implements Function2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ long color;
    public final /* synthetic */ TextStyle style;
    public final /* synthetic */ Function2 content;
    public final /* synthetic */ int index;

    public /* synthetic */ TextStyleLambda(long color, TextStyle style, Function2 content, int index, int mode) {
        this.mode = mode;
        this.color = color;
        this.style = style;
        this.content = content;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 goes to ProvideContentColorTextStyleKt.a, and every other mode goes to
        // TextFieldImplKt.e. obj must be a Composer and obj2 a non-null Integer, or the cast or
        // unboxing throws.
        switch (this.mode) {
            case 0:
                return ProvideContentColorTextStyleKt.a(this.color, this.style, this.content, this.index, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TextFieldImplKt.e(this.color, this.style, this.content, this.index, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
