/*
 * Builds a two-argument function from a captured long, a content object and an int, and forwards
 * them, with the Composer and int given to invoke, to one of two static functions. Each
 * constructor fixes the mode: the Function2 overload sets 0 and the FloatProducer overload sets 1,
 * so content's runtime type matches the cast in its branch.
 */
package app.lambdas;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ long value;
    /**
     * Held as Object because it is a Function2 in mode 0 and a FloatProducer in mode 1.
     */
    public final /* synthetic */ Object content;
    public final /* synthetic */ int slot;

    public /* synthetic */ ComposeLambda(long value, Function2 content, int slot) {
        this.mode = 0;
        this.value = value;
        this.content = content;
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer; a null throws NullPointerException on unboxing.
        switch (this.mode) {
            case 0:
                return TextFieldImplKt.d(this.value, (Function2) this.content, this.slot, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return PullToRefreshKt.d((FloatProducer) this.content, this.value, this.slot, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public /* synthetic */ ComposeLambda(FloatProducer progress, long value, int slot) {
        this.mode = 1;
        this.content = progress;
        this.value = value;
        this.slot = slot;
    }
}
