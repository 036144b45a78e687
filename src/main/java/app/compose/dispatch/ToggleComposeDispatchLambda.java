/*
 * Records the arguments of one toggle-button or lazy-list call and replays it when invoked with a
 * Composer and a boxed integer. The typed modifier, the two booleans and the Function1 are
 * forwarded in every variant, while second through sixth hold variant-specific values that invoke
 * casts back. The toggle constructor fixes variant 0. The lazy-list constructor takes variant from
 * its caller: 1 selects a vertical arrangement with a horizontal alignment, and any other value
 * selects the horizontal-with-vertical form.
 */
package app.compose.dispatch;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda that recomposes one of several composables, chosen by {@code variant}. */
public final class ToggleComposeDispatchLambda implements Function2 {
    /**
     * 0 selects the toggle branch, 1 the vertical lazy-list branch, and every other value the
     * horizontal one.
     */
    public final int variant;
    public final Modifier modifier;
    public final Object second;
    public final Object third;
    /**
     * Both flags are passed in every branch. In variant 0, flag is the checked state and
     * secondFlag the enabled state.
     */
    public final boolean flag;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final boolean secondFlag;
    /**
     * Holds onCheckedChange in variant 0 but the list content in other variants; the toggle's own
     * Function2 content sits in sixth instead.
     */
    public final Function1 callback;
    public final int changed;
    public final int defaults;

    /**
     * Stores the Function2 content in sixth because callback is typed Function1 and already
     * carries onCheckedChange.
     */
    public ToggleComposeDispatchLambda(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            Shape shape, IconToggleButtonColors colors, BorderStroke border, MutableInteractionSource interactionSource,
            Function2 content, int changed, int defaults) {
        this.variant = 0;
        this.flag = checked;
        this.callback = onCheckedChange;
        this.modifier = modifier;
        this.secondFlag = enabled;
        this.second = shape;
        this.third = colors;
        this.fourth = border;
        this.fifth = interactionSource;
        this.sixth = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        switch (variant) {
            case 0:
                {
                    Shape shape = (Shape) this.second;
                    IconToggleButtonColors colors = (IconToggleButtonColors) this.third;
                    BorderStroke border = (BorderStroke) this.fourth;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.fifth;
                    Function2 content = (Function2) this.sixth;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) forceArg;
                    // The argument order puts flag before the callback and the modifier, and
                    // secondFlag after the modifier.
                    return IconButtonKt.l(flag, callback, modifier, secondFlag, shape, colors, border,
                            interactionSource, content, changed, defaults, composer, intValue);
                }
            case 1:
                {
                    LazyListState state = (LazyListState) this.second;
                    PaddingValues padding = (PaddingValues) this.third;
                    Arrangement.Vertical arrangement = (Arrangement.Vertical) this.fourth;
                    Alignment.Horizontal alignment = (Alignment.Horizontal) this.fifth;
                    FlingBehavior behavior = (FlingBehavior) this.sixth;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) forceArg;
                    // Here secondFlag and callback come after the fling behavior, not next to flag
                    // as in the toggle call.
                    return LazyDslKt.c(modifier, state, padding, flag, arrangement, alignment, behavior, secondFlag,
                            callback, changed, defaults, composer, intValue);
                }
            default:
                {
                    LazyListState state = (LazyListState) this.second;
                    PaddingValues padding = (PaddingValues) this.third;
                    Arrangement.Horizontal arrangement = (Arrangement.Horizontal) this.fourth;
                    Alignment.Vertical alignment = (Alignment.Vertical) this.fifth;
                    FlingBehavior behavior = (FlingBehavior) this.sixth;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) forceArg;
                    return LazyDslKt.b(modifier, state, padding, flag, arrangement, alignment, behavior, secondFlag,
                            callback, changed, defaults, composer, intValue);
                }
        }
    }

    /**
     * Passing 0 here sends a LazyListState to the Shape cast in invoke, which throws
     * ClassCastException. Use 1 for a vertical arrangement with a horizontal alignment, or another
     * non-zero value for the reverse.
     */
    public ToggleComposeDispatchLambda(Modifier modifier, LazyListState state, PaddingValues padding, boolean flag,
            Object arrangement, Object alignment, FlingBehavior behavior, boolean secondFlag, Function1 content,
            int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.second = state;
        this.third = padding;
        this.flag = flag;
        this.fourth = arrangement;
        this.fifth = alignment;
        this.sixth = behavior;
        this.secondFlag = secondFlag;
        this.callback = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
