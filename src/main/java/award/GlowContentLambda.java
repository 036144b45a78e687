/*
 * Captures a Modifier, a label string, a no-argument action and two int flags as a
 * Composer-and-Integer function. Kind 0 forwards them to DigAwardScreenKt.recomposeDigAwardAction,
 * and any other kind to RotatingGlowKt.invokeDigGameplayItem. In both cases the caller's Composer
 * and unboxed int are appended last.
 */
package award;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.tortevia.app.modules.map.award.DigAwardScreenKt;
import com.tortevia.app.modules.map.widget.RotatingGlowKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GlowContentLambda implements Function2 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final Modifier modifier;
    public final String text;
    /**
     * The action is handed on, not invoked here; whether and when it runs depends on the called
     * function.
     */
    public final Function0 action;
    public final int changedFlags;
    public final int defaultFlags;

    public GlowContentLambda(Modifier modifier, String text, Function0 action, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) first;
                    int intValue = ((Integer) second).intValue();
                    return DigAwardScreenKt.recomposeDigAwardAction(this.modifier, this.text, this.action, this.changedFlags, this.defaultFlags, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) first;
                    // A null or non-Integer second argument fails at unboxing, before either
                    // target is reached.
                    int intValue = ((Integer) second).intValue();
                    return RotatingGlowKt.invokeDigGameplayItem(this.modifier, this.text, this.action, this.changedFlags, this.defaultFlags, composer, intValue);
                }
        }
    }
}
