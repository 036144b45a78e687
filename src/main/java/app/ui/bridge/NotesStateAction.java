/*
 * Pairs a mutable state with a callback. When called with no arguments, it hands both to one of
 * four handlers: note content, promotion campaign, referral code or top-up.
 */
package app.ui.bridge;

import androidx.compose.runtime.MutableState;

import com.tortevia.app.modules.account.dialog.ReferralCodeDialogKt;
import com.tortevia.app.modules.account.dialog.TopUpDialogKt;
import com.tortevia.app.modules.map.notes.NotesContentDialogKt;
import com.tortevia.app.modules.map.widget.PromotionCampaignKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotesStateAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final Function1 callback;

    /**
     * Construction with the state first always yields kind 0; the constructor taking the callback
     * first takes an explicit kind for the other handlers.
     */
    public NotesStateAction(MutableState state, Function1 callback) {
        kind = 0;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return NotesContentDialogKt.notesContentStateAction(state, this.callback);
            case 1:
                {
                    Function1 callback = this.callback;
                    return PromotionCampaignKt.promotionCampaignAction(state, callback);
                }
            case 2:
                {
                    Function1 callback = this.callback;
                    return ReferralCodeDialogKt.referralCodeAction(state, callback);
                }
            // Kind 3 and any value outside 0 to 2 run the top-up handler, so passing an unexpected
            // kind to the second constructor does not throw.
            default:
                {
                    Function1 callback = this.callback;
                    return TopUpDialogKt.topUpAction(state, callback);
                }
        }
    }

    public NotesStateAction(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }
}
