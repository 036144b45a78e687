/*
 * Captures a full set of theme arguments and replays them into one of two MaterialThemeKt
 * functions when invoked with a Composer and an int. A single constructor takes every value plus
 * classId as its last argument, so one object shape serves both targets. invoke unboxes the second
 * argument and forwards the seven stored values in a fixed order.
 */
package app.compose.dispatch;

public final class MaterialThemeComposable implements kotlin.jvm.functions.Function2 {
    // Selects which MaterialTheme overload invoke() restarts.
    public final int classId;
    public final androidx.compose.material3.ColorScheme amount;
    public final androidx.compose.material3.Typography balance;
    /**
     * Content lambda, passed through unchanged as the fifth argument in both branches.
     */
    public final kotlin.jvm.functions.Function2 bonus;
    public final int coinBalance;
    public final int diamondBalance;
    public final androidx.compose.material3.MotionScheme errorCount;
    public final androidx.compose.material3.Shapes state;

    public MaterialThemeComposable(androidx.compose.material3.ColorScheme colorScheme, androidx.compose.material3.MotionScheme motionScheme, androidx.compose.material3.Shapes shapes, androidx.compose.material3.Typography typography, kotlin.jvm.functions.Function2 function2, int i, int i2, int i3) {
        // classId is the trailing constructor argument: 0 routes to MaterialThemeKt.a and every
        // other value routes to MaterialThemeKt.b.
        this.classId = i3;
        this.amount = colorScheme;
        this.errorCount = motionScheme;
        this.state = shapes;
        this.balance = typography;
        this.bonus = function2;
        this.coinBalance = i;
        this.diamondBalance = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Forwarding order is colour scheme, motion scheme, shapes, typography, content,
                // then the two ints, which differs from the field declaration order. Keep this
                // order when adding fields, since both branches depend on it.
                return androidx.compose.material3.MaterialThemeKt.a(this.amount, this.errorCount, this.state, this.balance, this.bonus, this.coinBalance, this.diamondBalance, composer, intValue);
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return androidx.compose.material3.MaterialThemeKt.b(this.amount, this.errorCount, this.state, this.balance, this.bonus, this.coinBalance, this.diamondBalance, composer2, intValue2);
        }
    }
}
