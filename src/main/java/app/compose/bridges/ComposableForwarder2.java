/*
 * Holds the arguments for one of four calls that take a Composer, and replays them when invoked as
 * a Function2 with a Composer and an int. Each constructor writes a fixed selector and maps its
 * arguments onto the same typed and untyped slots. invoke reads the selector, casts the Object
 * slots back, and forwards them with modifier, both booleans, both stored ints and the two call
 * arguments. Slots with the same name change meaning per selector, so a constructor and its branch
 * must be edited together.
 */
package app.compose.bridges;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import com.tortevia.app.modules.gameplay.clues.ChainLinkedQuestDialogKt;
import com.tortevia.app.service.repository.config.AppConfigInfo;
import com.tortevia.app.service.repository.gift.ChainLinkedCluesDetailsMode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableForwarder2 implements Function2 {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3. Selector 3, like any value outside 0 to 2, is
     * served by the default branch.
     */
    public final int selector;
    /**
     * The only slot with a fixed object type; every branch forwards it directly, with no cast.
     */
    public final Modifier modifier;
    /**
     * Both booleans are forwarded in every branch; for selector 3 they carry the constructor's
     * content and focusable arguments.
     */
    public final boolean enabled;
    public final boolean selected;
    /**
     * colors holds a ChainLinkedCluesDetailsMode for selector 0, an IconToggleButtonColors for 1,
     * the icon Function2 for 2 and a PopupPositionProvider for 3.
     */
    public final Object colors;
    public final Object colorsOrSource;
    public final Object onValueChange;
    public final Object interactionSource;
    public final int changedBits;
    public final int changedBits2;

    /**
     * Form for selector 0. key1 and log fill the two booleans, and the two Function1 arguments go
     * into onValueChange and interactionSource, which case 0 reads as syncText and retry.
     */
    public ComposableForwarder2(Modifier modifier, boolean key1, boolean log, ChainLinkedCluesDetailsMode scale, AppConfigInfo targetSize, Function1 byteCount, Function1 crossfadeOptions, int firstSegment, int length) {
        this.selector = 0;
        this.modifier = modifier;
        this.enabled = key1;
        this.selected = log;
        this.colors = scale;
        this.colorsOrSource = targetSize;
        this.onValueChange = byteCount;
        this.interactionSource = crossfadeOptions;
        this.changedBits = firstSegment;
        this.changedBits2 = length;
    }

    /**
     * Form for selector 1. The MutableInteractionSource goes into colorsOrSource and the icon
     * Function2 into interactionSource, and case 1 reads them back from those slots.
     */
    public ComposableForwarder2(boolean enabled, Function1 onClose, Modifier modifier, boolean checked, IconToggleButtonColors colors, MutableInteractionSource interactionSource, Function2 icon, int parsedSize, int changedBits2) {
        this.selector = 1;
        this.enabled = enabled;
        this.onValueChange = onClose;
        this.modifier = modifier;
        this.selected = checked;
        this.colors = colors;
        this.colorsOrSource = interactionSource;
        this.interactionSource = icon;
        this.changedBits = parsedSize;
        this.changedBits2 = changedBits2;
    }

    /**
     * Form for selector 2. Unlike selector 1, the icon goes into colors and the SwitchColors into
     * colorsOrSource, while interactionSource keeps the MutableInteractionSource.
     */
    public ComposableForwarder2(boolean key1, Function1 onClick, Modifier modifier, Function2 icon, boolean checked, SwitchColors colors, MutableInteractionSource interactionSource, int changedBits, int changedBits2) {
        this.selector = 2;
        this.enabled = key1;
        this.onValueChange = onClick;
        this.modifier = modifier;
        this.colors = icon;
        this.selected = checked;
        this.colorsOrSource = colors;
        this.interactionSource = interactionSource;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Form for selector 3. The TooltipState is kept in onValueChange and the container Function2
     * in interactionSource.
     */
    public ComposableForwarder2(PopupPositionProvider positionProvider, Function3 tooltip, TooltipState state, Modifier modifier, boolean content, boolean focusable, Function2 container, int changedBits, int changedBits2) {
        this.selector = 3;
        this.colors = positionProvider;
        this.colorsOrSource = tooltip;
        this.onValueChange = state;
        this.modifier = modifier;
        this.enabled = content;
        this.selected = focusable;
        this.interactionSource = container;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int level = selector;
        switch (level) {
            case 0: {
                ChainLinkedCluesDetailsMode label = (ChainLinkedCluesDetailsMode) colors;
                AppConfigInfo text = (AppConfigInfo) colorsOrSource;
                Function1 syncText = (Function1) onValueChange;
                Function1 retry = (Function1) interactionSource;
                Composer start = (Composer) p1;
                int changedFlags = (Integer) p2;
                // The typed fields go out uncast, in the order modifier, enabled, selected.
                return ChainLinkedQuestDialogKt.invokeChainLinkedQuestContent(modifier, enabled, selected, label, text, syncText, retry, changedBits, changedBits2, start, changedFlags);
            }
            case 1: {
                Function1 onCheckedChange = (Function1) onValueChange;
                IconToggleButtonColors index = (IconToggleButtonColors) colors;
                MutableInteractionSource stroke = (MutableInteractionSource) colorsOrSource;
                Function2 border = (Function2) interactionSource;
                Composer contentColor = (Composer) p1;
                int contentPadding = (Integer) p2;
                return IconButtonKt.a(enabled, onCheckedChange, modifier, selected, index, stroke, border, changedBits, changedBits2, contentColor, contentPadding);
            }
            case 2: {
                Function1 label = (Function1) onValueChange;
                Function2 checkmark = (Function2) colors;
                SwitchColors leadingIcon = (SwitchColors) colorsOrSource;
                MutableInteractionSource trailingIcon = (MutableInteractionSource) interactionSource;
                Composer prefix = (Composer) p1;
                int suffix = (Integer) p2;
                // The Function2 taken from colors is passed before selected here, whereas in case
                // 1 selected follows modifier directly.
                return SwitchKt.b(enabled, label, modifier, checkmark, selected, leadingIcon, trailingIcon, changedBits, changedBits2, prefix, suffix);
            }
            default: {
                PopupPositionProvider label = (PopupPositionProvider) colors;
                Function3 text = (Function3) colorsOrSource;
                TooltipState syncText = (TooltipState) onValueChange;
                Function2 retry = (Function2) interactionSource;
                Composer start = (Composer) p1;
                int changedFlags = (Integer) p2;
                // Forwards the position provider, the tooltip, the state, modifier, the two
                // booleans and the container, then the stored ints and this call's Composer and
                // int.
                return TooltipKt.h(label, text, syncText, modifier, enabled, selected, retry, changedBits, changedBits2, start, changedFlags);
            }
        }
    }
}
