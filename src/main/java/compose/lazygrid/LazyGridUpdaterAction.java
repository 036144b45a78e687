package compose.lazygrid;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback bound to a {@link Function1}; {@code kind} picks the target that
 * receives the captured function together with both arguments.
 */
public final class LazyGridUpdaterAction implements Function2 {
    public final int kind;
    public final Function1 content;

    /** @param kind selects which target function {@link #invoke} forwards to. */
    public LazyGridUpdaterAction(Function1 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            // Cases 0 and 1 require the second argument to be Unit.
            case 0: return androidx.compose.runtime.Updater.a(content, (Object) arg0, (kotlin.Unit) arg1);
            case 1: return androidx.compose.runtime.Updater.b(content, (Object) arg0, (kotlin.Unit) arg1);
            case 2: return androidx.compose.foundation.lazy.grid.LazyGridIntervalContent.b(content,
                    (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) arg0, ((Integer) arg1).intValue());
            // Kinds 3 and above and negatives all land here, and both arguments must be Strings.
            default: return com.tortevia.app.modules.account.widgets.GeoPulseWalletKt.onWalletValuesChanged(content,
                    (String) arg0, (String) arg1);
        }
    }
}
