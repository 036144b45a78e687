/*
 * Stores the arguments of one composable call in untyped slots and replays that call when invoke
 * receives a Composer and a boxed integer. variant picks the target: 0 is an IconButtonKt
 * function, and 1 and 2 are two LazyDslKt functions taking vertical versus horizontal arrangement
 * and alignment. Any other value goes to GeoPulseWalletKt.restartWalletContent. The general
 * constructor takes variant from its caller, while the two special constructors fix it at 0 and 3,
 * each with its own slot order that invoke mirrors.
 */
package app.compose.dispatch;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.tortevia.app.modules.account.widgets.GeoPulseWalletKt;
import com.tortevia.app.service.repository.config.AppConfigInfo;

import java.util.Map;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda that recomposes one of several composables, chosen by {@code variant}. */
public final class LazyComposeDispatchLambda implements Function2 {
    /**
     * Any value other than 0, 1 or 2 reaches the wallet branch, which is how the constructor that
     * sets 3 gets there.
     */
    public final int variant;
    /**
     * Slots reused across variants. For example, second is a LazyListState in variants 1 and 2,
     * the click function in variant 0 and the first Function0 in variant 3.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Typed as the base Function so it can carry the Function2 of variant 0 or the Function1 of
     * the other variants.
     */
    public final Function content;
    public final int changed;
    public final int defaults;

    /**
     * Takes arrangement and alignment as Object because variant 1 needs a vertical arrangement
     * with a horizontal alignment and variant 2 the reverse. Passing 0 or 3 here makes invoke cast
     * a LazyListState or a Modifier to the wrong type and throw ClassCastException.
     */
    public LazyComposeDispatchLambda(Modifier modifier, LazyListState state, PaddingValues padding, boolean flag,
            Object arrangement, Object alignment, FlingBehavior behavior, Function1 content, int changed,
            int defaults, int variant) {
        this.variant = variant;
        this.first = modifier;
        this.second = state;
        this.third = padding;
        this.flag = flag;
        this.fourth = arrangement;
        this.fifth = alignment;
        this.sixth = behavior;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        switch (variant) {
            case 0:
                {
                    // Variant 0 reads the click function from second and the modifier from first,
                    // the order set by the Function0 constructor.
                    Function0 onClick = (Function0) this.second;
                    Modifier modifier = (Modifier) this.first;
                    Shape shape = (Shape) this.third;
                    IconButtonColors colors = (IconButtonColors) this.fourth;
                    BorderStroke border = (BorderStroke) this.fifth;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.sixth;
                    Function2 content = (Function2) this.content;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) forceArg;
                    return IconButtonKt.s(onClick, modifier, flag, shape, colors, border, interactionSource, content,
                            changed, defaults, composer, intValue);
                }
            case 1:
                {
                    Modifier modifier = (Modifier) this.first;
                    LazyListState state = (LazyListState) this.second;
                    PaddingValues padding = (PaddingValues) this.third;
                    // These casts succeed only when the general constructor was given a vertical
                    // arrangement and a horizontal alignment for variant 1.
                    Arrangement.Vertical arrangement = (Arrangement.Vertical) this.fourth;
                    Alignment.Horizontal alignment = (Alignment.Horizontal) this.fifth;
                    FlingBehavior behavior = (FlingBehavior) this.sixth;
                    Function1 content = (Function1) this.content;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) forceArg;
                    return LazyDslKt.a(modifier, state, padding, flag, arrangement, alignment, behavior, content,
                            changed, defaults, composer, intValue);
                }
            case 2:
                {
                    Modifier modifier = (Modifier) this.first;
                    LazyListState state = (LazyListState) this.second;
                    PaddingValues padding = (PaddingValues) this.third;
                    // Variant 2 mirrors variant 1 with the orientations swapped.
                    Arrangement.Horizontal arrangement = (Arrangement.Horizontal) this.fourth;
                    Alignment.Vertical alignment = (Alignment.Vertical) this.fifth;
                    FlingBehavior behavior = (FlingBehavior) this.sixth;
                    Function1 content = (Function1) this.content;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) forceArg;
                    return LazyDslKt.e(modifier, state, padding, flag, arrangement, alignment, behavior, content,
                            changed, defaults, composer, intValue);
                }
            default:
                {
                    // The slot order follows the wallet constructor: label in first, config in
                    // third, the map in fourth, and the three Function0 values in second, fifth
                    // and sixth.
                    String label = (String) this.first;
                    AppConfigInfo config = (AppConfigInfo) this.third;
                    Map values = (Map) this.fourth;
                    Function0 action = (Function0) this.second;
                    Function0 secondAction = (Function0) this.fifth;
                    Function0 thirdAction = (Function0) this.sixth;
                    Function1 callback = (Function1) this.content;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) forceArg;
                    // flag is passed as the first argument, ahead of the label.
                    return GeoPulseWalletKt.restartWalletContent(flag, label, config, values, action, secondAction,
                            thirdAction, callback, changed, defaults, composer, intValue);
                }
        }
    }

    /**
     * Fixes variant 0 and stores the click function in second, so first stays the modifier as in
     * the general constructor.
     */
    public LazyComposeDispatchLambda(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            IconButtonColors colors, BorderStroke border, MutableInteractionSource interactionSource,
            Function2 content, int changed, int defaults) {
        this.variant = 0;
        this.second = onClick;
        this.first = modifier;
        this.flag = enabled;
        this.third = shape;
        this.fourth = colors;
        this.fifth = border;
        this.sixth = interactionSource;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 3. The three actions fill second, fifth and sixth because first, third and
     * fourth already hold the label, the config and the map.
     */
    public LazyComposeDispatchLambda(boolean flag, String label, AppConfigInfo config, Map values, Function0 action,
            Function0 secondAction, Function0 thirdAction, Function1 callback, int changed, int defaults) {
        this.variant = 3;
        this.flag = flag;
        this.first = label;
        this.third = config;
        this.fourth = values;
        this.second = action;
        this.fifth = secondAction;
        this.sixth = thirdAction;
        this.content = callback;
        this.changed = changed;
        this.defaults = defaults;
    }
}
