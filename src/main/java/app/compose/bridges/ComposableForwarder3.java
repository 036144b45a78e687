/*
 * Captures five values for one of two calls and replays them when invoked with a Composer and an
 * int. The constructor sets a selector and fills the shared slots, and invoke casts them back and
 * forwards them with the two call arguments. Unlike the forwarders above, no stored int is passed.
 */
package app.compose.bridges;

import androidx.compose.runtime.Composer;

import com.tortevia.app.modules.account.dialog.SwitchWalletDialogKt;
import com.tortevia.app.modules.gameplay.clues.ChainLinkedQuestDialogKt;
import com.tortevia.app.service.repository.config.AppConfigInfo;
import com.tortevia.app.service.repository.gift.ChainLinkedCluesDetailsMode;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableForwarder3 implements Function2 {
    /**
     * 0 selects invokeChainLinkedQuestDialog; 1 and any other value select
     * invokeSwitchWalletDialog.
     */
    public final int selector;
    public final Object name;
    /**
     * The only slot typed as Function0, forwarded uncast in both branches: as the second argument
     * for selector 0 and the first for selector 1.
     */
    public final Function0 onDismiss;
    public final Object onConfirm;
    public final Object label;
    public final Function handler;

    /**
     * Form for selector 0. The AppConfigInfo goes into onConfirm, and the two Function1 values
     * into label and handler.
     */
    public ComposableForwarder3(ChainLinkedCluesDetailsMode landOrientation, Function0 isFocused, AppConfigInfo rememberFocusedButtonState, Function1 onSelect, Function1 modifier) {
        this.selector = 0;
        this.name = landOrientation;
        this.onDismiss = isFocused;
        this.onConfirm = rememberFocusedButtonState;
        this.label = onSelect;
        this.handler = modifier;
    }

    /**
     * Form for selector 1. Both strings go into Object slots, name and label, and the other two
     * Function0 values go into onConfirm and handler.
     */
    public ComposableForwarder3(Function0 onMnemonicChanged, String mnemonic, Function0 origin, String type, Function0 onSwitchConfirmed) {
        this.selector = 1;
        this.onDismiss = onMnemonicChanged;
        this.name = mnemonic;
        this.onConfirm = origin;
        this.label = type;
        this.handler = onSwitchConfirmed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (selector) {
            case 0: {
                ChainLinkedCluesDetailsMode message = (ChainLinkedCluesDetailsMode) name;
                AppConfigInfo state = (AppConfigInfo) onConfirm;
                Function1 resolveStorageExpansion = (Function1) label;
                Function1 bubbleState = (Function1) handler;
                Composer calculateOffer = (Composer) p1;
                int currentUserTotalSize = (Integer) p2;
                return ChainLinkedQuestDialogKt.invokeChainLinkedQuestDialog(message, onDismiss, state, resolveStorageExpansion, bubbleState, calculateOffer, currentUserTotalSize);
            }
            default: {
                // The locals reuse the field names, so the fields are read through this to reach
                // the stored values.
                String name = (String) this.name;
                Function0 onConfirm = (Function0) this.onConfirm;
                String label = (String) this.label;
                Function0 handler = (Function0) this.handler;
                Composer dialogVisibility = (Composer) p1;
                int distributionState = (Integer) p2;
                return SwitchWalletDialogKt.invokeSwitchWalletDialog(onDismiss, name, onConfirm, label, handler, dialogVisibility, distributionState);
            }
        }
    }
}
