/*
 * Defers reading a progress value: invoke passes the stored float to one of two
 * ProgressIndicatorKt functions chosen by classId and boxes the float result.
 */
package app.compose.dispatch;

public final class ProgressIndicatorValue implements kotlin.jvm.functions.Function0 {
    // Selects which ProgressIndicatorKt value function invoke() calls.
    public final int classId;
    public final float state;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return java.lang.Float.valueOf(androidx.compose.material3.ProgressIndicatorKt.o(this.state));
            default:
                return java.lang.Float.valueOf(androidx.compose.material3.ProgressIndicatorKt.E(this.state));
        }
    }

    /**
     * classId 0 selects ProgressIndicatorKt.o; every other value selects ProgressIndicatorKt.E.
     */
    public ProgressIndicatorValue(float f, int i) {
        this.classId = i;
        this.state = f;
    }
}
