/*
 * Captures the arguments of one composable call so that the call can be repeated later with a
 * fresh Composer. Each constructor fixes variant and spreads its arguments over the same few
 * untyped fields. invoke then casts those fields back according to variant and forwards them to
 * the matching function, together with the composer and the unboxed integer it receives. Each
 * constructor puts its values into different slots, so a constructor and its invoke branch must be
 * changed together.
 */
package app.compose.dispatch;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.tortevia.app.modules.account.setting.DeviceSettingKt;
import com.tortevia.app.modules.account.swap.SelectSwaoTokenDialogKt;
import com.tortevia.app.ntrip.mode.ConnectStatusModel;
import com.tortevia.app.rtk.mode.LocationInfo;
import com.tortevia.app.service.repository.config.AppConfigInfo;

import java.util.Map;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Restart lambda that recomposes one of several composables, chosen by {@code variant}. */
public final class ComposeDispatchLambda implements Function2 {
    /**
     * Selects the invoke branch. Values 0, 1 and 2 are handled explicitly. Any other value,
     * including the 3 set by the Map.Entry constructor, takes the default branch.
     */
    public final int variant;
    /**
     * Untyped slots whose meaning depends on variant. For example, first is a Modifier in variants
     * 0 and 1, a ConnectStatusModel in 2 and a Map.Entry in 3.
     */
    public final Object first;
    public final Object second;
    /**
     * The single boolean passed through in every variant, for example the enabled argument of the
     * variant 0 constructor.
     */
    public final boolean flag;
    /**
     * Zero-argument function passed on as is in every branch. In variant 2 it is the first of two
     * Function0 arguments; the second is kept in third.
     */
    public final Function0 action;
    public final Object third;
    /**
     * Typed as the base Function so one field can hold the Function2, Function3 or Function1 that
     * each variant needs. invoke casts it to the right arity.
     */
    public final Function callback;
    /**
     * Passed through unchanged in every branch as the last two int arguments before the composer.
     */
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        // Each branch casts the stored fields back to concrete types. A field holding the wrong
        // type for its variant fails here with a ClassCastException, not at construction.
        switch (variant) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.first;
                    IconButtonColors colors = (IconButtonColors) this.second;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.third;
                    Function2 content = (Function2) this.callback;
                    Composer composer = (Composer) composerArg;
                    // The second argument arrives boxed. Unboxing throws NullPointerException if
                    // it is null.
                    int intValue = (Integer) forceArg;
                    return IconButtonKt.d(action, modifier, flag, colors, interactionSource, content, changed, defaults,
                            composer, intValue);
                }
            // Variant 1 keeps the label in second and the colors in third, while variant 0 keeps
            // the colors in second, so the casts cannot be swapped between branches.
            case 1:
                {
                    String label = (String) this.second;
                    ContextMenuColors colors = (ContextMenuColors) this.third;
                    Modifier modifier = (Modifier) this.first;
                    Function3 content = (Function3) this.callback;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) forceArg;
                    return ContextMenuUi_androidKt.a(label, flag, colors, modifier, content, action, changed, defaults,
                            composer, intValue);
                }
            // Calls DeviceSettingKt.restartConnectionStatus with two Function0 arguments: action
            // first, then the one kept in third. The Function1 from callback follows them.
            case 2:
                {
                    ConnectStatusModel status = (ConnectStatusModel) this.first;
                    LocationInfo location = (LocationInfo) this.second;
                    Function0 secondAction = (Function0) this.third;
                    Function1 onChange = (Function1) this.callback;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) forceArg;
                    return DeviceSettingKt.restartConnectionStatus(status, location, flag, action, secondAction,
                            onChange, changed, defaults, composer, intValue);
                }
            // Reached for variant 3. Here flag is passed first, ahead of the entry, the map and
            // the config.
            default:
                {
                    Map.Entry entry = (Map.Entry) this.first;
                    Map values = (Map) this.second;
                    AppConfigInfo config = (AppConfigInfo) this.third;
                    Function1 onSelect = (Function1) this.callback;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) forceArg;
                    return SelectSwaoTokenDialogKt.restartTokenEntry(flag, entry, values, config, action, onSelect,
                            changed, defaults, composer, intValue);
                }
        }
    }

    /**
     * Builds variant 0. The click function goes to action and content to callback, which leaves
     * first, second and third for the modifier, the colors and the interaction source.
     */
    public ComposeDispatchLambda(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, int changed, int defaults) {
        this.variant = 0;
        this.action = onClick;
        this.first = modifier;
        this.flag = enabled;
        this.second = colors;
        this.third = interactionSource;
        this.callback = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds variant 2. The second Function0 is kept in third because action already holds the
     * first.
     */
    public ComposeDispatchLambda(ConnectStatusModel status, LocationInfo location, boolean flag, Function0 action,
            Function0 secondAction, Function1 callback, int changed, int defaults) {
        this.variant = 2;
        this.first = status;
        this.second = location;
        this.flag = flag;
        this.action = action;
        this.third = secondAction;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds variant 3, which invoke handles in its default branch.
     */
    public ComposeDispatchLambda(boolean flag, Map.Entry entry, Map values, AppConfigInfo config, Function0 action,
            Function1 callback, int changed, int defaults) {
        this.variant = 3;
        this.flag = flag;
        this.first = entry;
        this.second = values;
        this.third = config;
        this.action = action;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds variant 1. The label goes to second and the modifier to first, matching the casts in
     * the variant 1 branch.
     */
    public ComposeDispatchLambda(String label, boolean flag, ContextMenuColors colors, Modifier modifier,
            Function3 content, Function0 action, int changed, int defaults) {
        this.variant = 1;
        this.second = label;
        this.flag = flag;
        this.third = colors;
        this.first = modifier;
        this.callback = content;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }
}
