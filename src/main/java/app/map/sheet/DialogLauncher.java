/*
 * Turns an int kind into a parameterless function, so one class can stand in for many unrelated
 * callbacks. These cover dialog defaults for check-in, digging, gift boxes, chest animation and
 * notes, plus component-registry and transaction helpers. The kind is fixed at construction and
 * read once per call. Nothing else is stored, so an instance holds no state beyond that number.
 */
package app.map.sheet;

import coil3.util.ServiceLoaderComponentRegistry;

import com.solana.transaction.AddressTableLookup;
import com.solana.transaction.LegacyMessage;
import com.solana.transaction.Transaction;
import com.solana.transaction.VersionedMessage;
import com.tortevia.app.modules.map.dialog.CheckInDialogKt;
import com.tortevia.app.modules.map.dialog.DigGameplayKt;
import com.tortevia.app.modules.map.dialog.GiftBoxInfoKt;
import com.tortevia.app.modules.map.dialog.GiftBoxTipsKt;
import com.tortevia.app.modules.map.dialog.RotatingChestAnimationKt;
import com.tortevia.app.modules.map.notes.NotesContentDialogKt;
import com.tortevia.app.modules.map.notes.NotesCreateDialogKt;

import kotlin.jvm.functions.Function0;

public final class DialogLauncher implements Function0 {
    /**
     * Not range-checked: 0 to 28 map to their own cases, and every other value, such as 29 or -1,
     * falls to the default branch.
     */
    public final int kind;

    public DialogLauncher(int kind) {
        this.kind = kind;
    }

    // kind selects which parameterless lambda is run
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CheckInDialogKt.checkInDismissDefault();
            case 1:
                return CheckInDialogKt.checkInClaimDefault();
            case 2:
                return DigGameplayKt.digStartDefault();
            case 3:
                return DigGameplayKt.digFinishDefault();
            case 4:
                return GiftBoxInfoKt.giftBoxOpenDefault();
            case 5:
                return GiftBoxInfoKt.giftBoxCloseDefault();
            case 6:
                return GiftBoxInfoKt.giftBoxClaimDefault();
            case 7:
                return GiftBoxInfoKt.giftBoxShareDefault();
            case 8:
                return GiftBoxTipsKt.giftTipsDismissDefault();
            case 9:
                return GiftBoxTipsKt.giftTipsConfirmDefault();
            case 10:
                return GiftBoxTipsKt.giftTipsCancelDefault();
            case 11:
                return RotatingChestAnimationKt.chestAnimationFinishDefault();
            // Kinds 12 through 21 leave the dialog helpers and call library static methods; their
            // result is returned as an Object without inspection.
            case 12:
                return ServiceLoaderComponentRegistry.a();
            case 13:
                return ServiceLoaderComponentRegistry.b();
            case 14:
                return AddressTableLookup.b();
            case 15:
                return AddressTableLookup.a();
            case 16:
                return LegacyMessage.b();
            case 17:
                return LegacyMessage.a();
            case 18:
                return Transaction.a();
            case 19:
                return VersionedMessage.c();
            case 20:
                return VersionedMessage.b();
            case 21:
                return VersionedMessage.a();
            // Kinds 22 to 24 cover the note-content dialog; 25 to 28 and the default cover the
            // note-create dialog.
            case 22:
                return NotesContentDialogKt.notesContentDismissDefault();
            case 23:
                return NotesContentDialogKt.notesContentReplyDefault();
            case 24:
                return NotesContentDialogKt.notesContentLikeDefault();
            case 25:
                return NotesCreateDialogKt.notesCreateDismissDefault();
            case 26:
                return NotesCreateDialogKt.notesCreateSubmitDefault();
            case 27:
                return NotesCreateDialogKt.notesCreatePickDefault();
            case 28:
                return NotesCreateDialogKt.notesCreateClearDefault();
            // Reached by kind 29 and by any value not listed above, so an out-of-range kind runs
            // the cancel default rather than throwing.
            default:
                return NotesCreateDialogKt.notesCreateCancelDefault();
        }
    }
}
