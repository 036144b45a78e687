/*
 * Exposes a multiple-permissions state through a no-argument function. Each call forwards the held
 * state to one of three static helpers on that state class, picked by the stored selector, and
 * returns the helper's result.
 */
package app.permissions;

import com.google.accompanist.permissions.MutableMultiplePermissionsState;

import kotlin.jvm.functions.Function0;

public final class PermissionsStateSupplier implements Function0 {
    public final int selector;
    public final MutableMultiplePermissionsState permissionsState;
    public PermissionsStateSupplier(MutableMultiplePermissionsState permissionsState, int i) {
        this.selector = i;
        this.permissionsState = permissionsState;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 and 1 are matched exactly; any other value runs the third helper.
        switch (selector) {
            case 0:
                return MutableMultiplePermissionsState.b(permissionsState);
            case 1:
                return MutableMultiplePermissionsState.c(permissionsState);
            default:
                return MutableMultiplePermissionsState.a(permissionsState);
        }
    }
}
