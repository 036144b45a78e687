/*
 * Turns a SheetState and a Function0 into a one-argument callback whose argument is cast to
 * Throwable and forwarded to one of two ModalBottomSheetKt functions.
 */
package app.compose.dispatch;

public final class SheetStateErrorHandler implements kotlin.jvm.functions.Function1 {
    // Selects which ModalBottomSheetKt handler invoke() calls.
    public final int classId;
    public final kotlin.jvm.functions.Function0 iceBalance;
    public final androidx.compose.material3.SheetState stamina;

    public SheetStateErrorHandler(androidx.compose.material3.SheetState sheetState, kotlin.jvm.functions.Function0 function0, int i) {
        // classId 0 routes to q and any other value to k. Both receive the sheet state, then the
        // Function0, then the Throwable.
        this.classId = i;
        this.stamina = sheetState;
        this.iceBalance = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // The cast accepts null, so a null argument reaches the target unchanged.
                java.lang.Throwable th = (java.lang.Throwable) obj;
                return androidx.compose.material3.ModalBottomSheetKt.q(this.stamina, this.iceBalance, th);
            default:
                java.lang.Throwable th2 = (java.lang.Throwable) obj;
                return androidx.compose.material3.ModalBottomSheetKt.k(this.stamina, this.iceBalance, th2);
        }
    }
}
