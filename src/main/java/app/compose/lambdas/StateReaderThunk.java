/*
 * Binds one Compose MutableState to a no-argument Function0, so UI callbacks can act on that state
 * without capturing it themselves. On each call, invoke passes the same state object to one of
 * nineteen static members chosen by kind and returns that member's result. Several kinds point
 * into the same screen file; for example, kinds 3 to 7 all target OSMScreenKt. The number, not the
 * class, therefore decides which handler runs.
 */
package app.compose.lambdas;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.MutableState;

import com.tortevia.app.modules.account.AccountScreenKt;
import com.tortevia.app.modules.account.WithdrawScreenKt;
import com.tortevia.app.modules.account.history.RevenueHistoryKt;
import com.tortevia.app.modules.main.WarningChainDialogKt;
import com.tortevia.app.modules.map.OSMScreenKt;
import com.tortevia.app.modules.map.notes.NotesHistoryKt;
import com.tortevia.app.modules.map.notes.NotesShareDialogKt;

import kotlin.jvm.functions.Function0;

/** No-arg callback that passes the captured Compose state to the member selected by {@code kind}. */
public final class StateReaderThunk implements Function0 {
    /**
     * Held by reference: every invocation hands over this same MutableState instance. Any write a
     * target member makes to it is visible to everything else holding that state.
     */
    public final MutableState state;
    public final int kind;

    public StateReaderThunk(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Cases 0 to 17 are explicit, and any other kind value reaches BasicTextKt.o. A new
        // handler therefore needs its own case ahead of default, or its kind falls through.
        switch (kind) {
        case 0:
            return AndroidTextContextMenuToolbarProvider_androidKt.b(state);
        case 1:
            return PlatformDefaultTextContextMenuProviders_androidKt.a(state);
        case 2:
            return WarningChainDialogKt.hideDialog(state);
        case 3:
            return OSMScreenKt.onStateClick(state);
        case 4:
            return OSMScreenKt.onStateDismiss(state);
        case 5:
            return OSMScreenKt.onStateConfirm(state);
        case 6:
            return OSMScreenKt.onStateCancel(state);
        case 7:
            return OSMScreenKt.onStateClose(state);
        case 8:
            return NotesHistoryKt.onHistoryStateChange(state);
        case 9:
            return NotesShareDialogKt.showSuccessFlag(state);
        case 10:
            return TooltipKt.j(state);
        case 11:
            return AccountScreenKt.onAccountStateClick(state);
        case 12:
            return AccountScreenKt.onAccountStateDismiss(state);
        case 13:
            return AccountScreenKt.onAccountStateConfirm(state);
        case 14:
            return WithdrawScreenKt.onWithdrawStateDismiss(state);
        case 15:
            return WithdrawScreenKt.onWithdrawStateConfirm(state);
        case 16:
            return RevenueHistoryKt.setFlagTrue(state);
        case 17:
            return RevenueHistoryKt.setFlagFalse(state);
        default:
            return BasicTextKt.o(state);
        }
    }
}
