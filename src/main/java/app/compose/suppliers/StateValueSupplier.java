/*
 * Wraps a Compose State in a no-argument function. Each call passes the state unchanged to one of
 * seven static helpers, picked by the selector fixed at construction, and returns that helper's
 * result as is.
 */
package app.compose.suppliers;

import androidx.compose.foundation.lazy.LazyListItemProviderKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt;
import androidx.compose.material.ripple.RippleIndicationInstance;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class StateValueSupplier implements Function0 {
    public final int selector;
    public final State state;
    public StateValueSupplier(State state, int i) {
        this.selector = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Selector values 0 to 5 each map to one helper. Any other value, including negatives or 6
        // and above, falls through to the grid provider helper.
        switch (selector) {
            case 0:
                return RippleIndicationInstance.a(state);
            case 1:
                return NavigationBarKt.b(state);
            case 2:
                return NavigationBarKt.i(state);
            case 3:
                return TextFieldImplKt.k(state);
            case 4:
                return TextFieldImplKt.f(state);
            case 5:
                return LazyListItemProviderKt.a(state);
            default:
                return LazyGridItemProviderKt.a(state);
        }
    }
}
