/*
 * Bundles one of three calls into a single Function1 so the caller can supply the argument later.
 * classId picks the target, and the long and object fields carry values captured at construction.
 * invoke casts its argument to a DrawScope or a String depending on classId, forwards it with the
 * captured fields, and returns whatever the target returns.
 */
package app.compose.dispatch;

public final class DrawStateLambda implements kotlin.jvm.functions.Function1 {
    // Selects which target invoke() calls.
    public final int classId;
    public final long balance;
    public final java.lang.Object xpBalance;

    /**
     * Always sets classId 2, so invoke takes the default branch, which reads xpBalance back as a
     * LegacyTextFieldState.
     */
    public DrawStateLambda(androidx.compose.foundation.text.LegacyTextFieldState legacyTextFieldState, long j) {
        this.classId = 2;
        this.xpBalance = legacyTextFieldState;
        this.balance = j;
    }

    /**
     * The caller supplies classId here and should pass 0 or 1. Any other value falls to the
     * default branch, which casts xpBalance to LegacyTextFieldState rather than State.
     */
    public DrawStateLambda(long j, androidx.compose.runtime.State state, int i) {
        this.classId = i;
        this.balance = j;
        this.xpBalance = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                return androidx.compose.material3.ModalBottomSheetKt.e(this.balance, (androidx.compose.runtime.State) this.xpBalance, drawScope);
            case 1:
                // Only this branch takes a String instead of a DrawScope. The long goes first and
                // the stored state second.
                return com.tortevia.app.modules.account.dialog.TopUpDialogKt.onTopUpInputChange(this.balance, (androidx.compose.runtime.MutableState) this.xpBalance, (java.lang.String) obj);
            default:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                // Argument order is reversed here: the stored object comes before the long, unlike
                // case 0.
                return androidx.compose.foundation.text.CoreTextFieldKt.m((androidx.compose.foundation.text.LegacyTextFieldState) this.xpBalance, this.balance, drawScope2);
        }
    }
}
