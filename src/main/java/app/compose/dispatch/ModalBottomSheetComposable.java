/*
 * Stores the argument list of a modal bottom sheet call, sixteen values plus a selector, and
 * replays it into one of two targets when invoked with a Composer and an int. The only constructor
 * takes classId last and writes each parameter to one field. Both branches pass the stored values
 * in the same positions; they differ only in the target and in how the untyped balance field is
 * cast.
 */
package app.compose.dispatch;

public final class ModalBottomSheetComposable implements kotlin.jvm.functions.Function2 {
    // Selects which bottom sheet composable invoke() restarts.
    public final int classId;
    public final float amount;
    /**
     * Typed as Object because its meaning depends on classId: case 0 reads it as a Function2 and
     * the other branch as WindowInsets. Whoever constructs the object must supply the type that
     * matches the classId it passes.
     */
    public final Object balance;
    public final kotlin.jvm.functions.Function2 bonus;
    /**
     * changedA, changedB and changedC travel, in that order, as the last three ints before the
     * Composer.
     */
    public final int changedA;
    public final int changedB;
    public final int changedC;
    public final androidx.compose.ui.Modifier coinBalance;
    public final androidx.compose.ui.graphics.Shape diamondBalance;
    public final long errorCount;
    public final float giftBalance;
    public final kotlin.jvm.functions.Function3 iceBalance;
    public final long state;
    public final long totalBalance;
    public final kotlin.jvm.functions.Function0 xpBalance;
    public final androidx.compose.material3.SheetState sheetState;
    public final androidx.compose.material3.ModalBottomSheetProperties properties;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Fields are passed in constructor order, not declaration order: xpBalance,
                // coinBalance, sheetState, amount and so on, ending with the three int flags.
                return androidx.compose.material3.ModalBottomSheetKt.f(this.xpBalance, this.coinBalance, this.sheetState, this.amount, this.diamondBalance, this.state, this.errorCount, this.giftBalance, this.totalBalance, this.bonus, (kotlin.jvm.functions.Function2) this.balance, this.properties, this.iceBalance, this.changedA, this.changedB, this.changedC, composer, intValue);
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return androidx.compose.material3.ModalBottomSheet_androidKt.b(this.xpBalance, this.coinBalance, this.sheetState, this.amount, this.diamondBalance, this.state, this.errorCount, this.giftBalance, this.totalBalance, this.bonus, (androidx.compose.foundation.layout.WindowInsets) this.balance, this.properties, this.iceBalance, this.changedA, this.changedB, this.changedC, composer2, intValue2);
        }
    }

    public ModalBottomSheetComposable(kotlin.jvm.functions.Function0 function0, androidx.compose.ui.Modifier modifier, androidx.compose.material3.SheetState sheetState, float f, androidx.compose.ui.graphics.Shape shape, long j, long j2, float f2, long j3, kotlin.jvm.functions.Function2 function2, Object windowInsets, androidx.compose.material3.ModalBottomSheetProperties modalBottomSheetProperties, kotlin.jvm.functions.Function3 function3, int i, int i2, int i3, int i4) {
        // classId is the last constructor argument; 0 selects ModalBottomSheetKt.f and any other
        // value selects ModalBottomSheet_androidKt.b.
        this.classId = i4;
        this.xpBalance = function0;
        this.coinBalance = modifier;
        this.sheetState = sheetState;
        this.amount = f;
        this.diamondBalance = shape;
        this.state = j;
        this.errorCount = j2;
        this.giftBalance = f2;
        this.totalBalance = j3;
        this.bonus = function2;
        this.balance = windowInsets;
        this.properties = modalBottomSheetProperties;
        this.iceBalance = function3;
        this.changedA = i;
        this.changedB = i2;
        this.changedC = i3;
    }
}
