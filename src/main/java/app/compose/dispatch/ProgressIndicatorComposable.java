/*
 * Keeps the arguments of a progress indicator and replays them into one of three
 * ProgressIndicatorKt functions when invoked with a Composer and an int. Each of the three
 * constructors fixes classId, and they differ only in parameter order: Modifier, long, float
 * selects 2; Modifier, long, long, int, float selects 0; float first selects 1. invoke forwards
 * the same seven stored values in the same order in every branch.
 */
package app.compose.dispatch;

public final class ProgressIndicatorComposable implements kotlin.jvm.functions.Function2 {
    // Selects which progress indicator invoke() restarts.
    public final int classId;
    public final int matrix;
    public final int defaults;
    public final long scaleAnimation;
    public final float strokeWidth;
    public final long translateAnimationDurationMillis;
    public final androidx.compose.ui.Modifier translateAnimationEasing;
    public final int translateAnimationOffsetMillis;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Forwarding order is strokeWidth, translateAnimationEasing, scaleAnimation,
                // translateAnimationDurationMillis, translateAnimationOffsetMillis, matrix,
                // defaults, which does not follow field declaration order.
                return androidx.compose.material3.ProgressIndicatorKt.g(this.strokeWidth, this.translateAnimationEasing, this.scaleAnimation, this.translateAnimationDurationMillis, this.translateAnimationOffsetMillis, this.matrix, this.defaults, composer, intValue);
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return androidx.compose.material3.ProgressIndicatorKt.i(this.strokeWidth, this.translateAnimationEasing, this.scaleAnimation, this.translateAnimationDurationMillis, this.translateAnimationOffsetMillis, this.matrix, this.defaults, composer2, intValue2);
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return androidx.compose.material3.ProgressIndicatorKt.d(this.strokeWidth, this.translateAnimationEasing, this.scaleAnimation, this.translateAnimationDurationMillis, this.translateAnimationOffsetMillis, this.matrix, this.defaults, composer3, intValue3);
        }
    }

    /**
     * Overload resolution picks this form when the float is third. For example, (modifier, 1L, 4f,
     * 2L, 0, 0, 0) yields classId 2, so reordering arguments at a call site changes the target.
     */
    public ProgressIndicatorComposable(androidx.compose.ui.Modifier modifier, long j, float f, long j2, int i, int i2, int i3) {
        this.classId = 2;
        this.translateAnimationEasing = modifier;
        this.scaleAnimation = j;
        this.strokeWidth = f;
        this.translateAnimationDurationMillis = j2;
        this.translateAnimationOffsetMillis = i;
        this.matrix = i2;
        this.defaults = i3;
    }

    /**
     * Same parameter types as the constructor above, but with the float in fifth place, which
     * yields classId 0.
     */
    public ProgressIndicatorComposable(androidx.compose.ui.Modifier modifier, long j, long j2, int i, float f, int i2, int i3) {
        this.classId = 0;
        this.translateAnimationEasing = modifier;
        this.scaleAnimation = j;
        this.translateAnimationDurationMillis = j2;
        this.translateAnimationOffsetMillis = i;
        this.strokeWidth = f;
        this.matrix = i2;
        this.defaults = i3;
    }

    /**
     * A leading float yields classId 1; the remaining values are stored exactly as in the other
     * constructors.
     */
    public ProgressIndicatorComposable(float f, androidx.compose.ui.Modifier modifier, long j, long j2, int i, int i2, int i3) {
        this.classId = 1;
        this.strokeWidth = f;
        this.translateAnimationEasing = modifier;
        this.scaleAnimation = j;
        this.translateAnimationDurationMillis = j2;
        this.translateAnimationOffsetMillis = i;
        this.matrix = i2;
        this.defaults = i3;
    }
}
