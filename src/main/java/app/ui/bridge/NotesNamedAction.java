/*
 * Pairs a text value with a callback so that a parameterless call can pass both to a note-item
 * click, a wallet action or a campaign action, chosen by kind.
 */
package app.ui.bridge;

import com.tortevia.app.modules.account.widgets.GeoPulseWalletKt;
import com.tortevia.app.modules.campaign.CampaignKt;
import com.tortevia.app.modules.map.notes.NotesContentDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotesNamedAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String text;

    /**
     * This constructor takes kind first. The two-argument constructor below fixes kind at 2, so
     * its instances always reach the campaign branch.
     */
    public NotesNamedAction(int kind, String text, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Function1 callback = this.callback;
                    return NotesContentDialogKt.notesContentItemClick(text, callback);
                }
            case 1:
                {
                    Function1 callback = this.callback;
                    return GeoPulseWalletKt.geoPulseWalletAction(text, callback);
                }
            // Kind 2 and every unlisted kind run the campaign action.
            default:
                return CampaignKt.campaignAction(text, this.callback);
        }
    }

    public NotesNamedAction(String text, Function1 callback) {
        kind = 2;
        this.text = text;
        this.callback = callback;
    }
}
