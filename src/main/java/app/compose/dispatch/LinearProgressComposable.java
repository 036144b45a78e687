/*
 * Holds the arguments of a linear progress composable so it can be invoked again with a Composer
 * and an int. Two constructors with the same parameter types in different order fix classId to 0
 * or 1. invoke unboxes the Integer and passes the six stored values, in the same order in both
 * branches, to the chosen target.
 */
package app.compose.dispatch;

public final class LinearProgressComposable implements kotlin.jvm.functions.Function2 {
    // Selects which linear progress composable invoke() restarts.
    public final int classId;
    public final int state;
    public final int changedFlags;
    public final long streaks;
    public final float xpBalance;
    public final long xuCoins;
    public final androidx.compose.ui.Modifier xuDiamonds;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // obj2 must be a boxed Integer; a null would throw when unboxed.
                int intValue = ((Integer) obj2).intValue();
                return androidx.compose.material3.ProgressIndicatorKt.k(this.xpBalance, this.xuDiamonds, this.streaks, this.xuCoins, this.state, this.changedFlags, composer, intValue);
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return com.tortevia.app.base.widgets.LinearProgressBarKt.recomposeLinearProgressBar(this.xpBalance, this.xuDiamonds, this.streaks, this.xuCoins, this.state, this.changedFlags, composer2, intValue2);
        }
    }

    /**
     * A float-first argument list selects the library target (classId 0), while the Modifier-first
     * constructor below selects the app's own bar (classId 1). For example, (0.5f, modifier, 1L,
     * 2L, 0, 0) gives 0, so swapping the first two arguments at a call site changes which
     * composable runs.
     */
    public LinearProgressComposable(float f, androidx.compose.ui.Modifier modifier, long j, long j2, int i, int i2) {
        this.classId = 0;
        this.xpBalance = f;
        this.xuDiamonds = modifier;
        this.streaks = j;
        this.xuCoins = j2;
        this.state = i;
        this.changedFlags = i2;
    }

    /**
     * Stores the same fields as the constructor above; only the parameter order and the resulting
     * classId differ.
     */
    public LinearProgressComposable(androidx.compose.ui.Modifier modifier, float f, long j, long j2, int i, int i2) {
        this.classId = 1;
        this.xuDiamonds = modifier;
        this.xpBalance = f;
        this.streaks = j;
        this.xuCoins = j2;
        this.state = i;
        this.changedFlags = i2;
    }
}
