/*
 * Defers one of two account-screen calls on a stored view model until invoke runs, and the
 * selector fixed at construction picks which call that is.
 */
package app.account.bindings;

import com.tortevia.app.modules.account.AccountScreenKt;
import com.tortevia.app.modules.account.AccountViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Account screen callback bound to a view model; the selector picks which callback runs.
 */
public final class AccountModelSupplier implements Function0 {
    public final int selector;
    public final AccountViewModel model;

    public AccountModelSupplier(AccountViewModel accountViewModel, int selector) {
        this.selector = selector;
        this.model = accountViewModel;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the primary action. Every other value, such as 1 or -3, falls to the
        // secondary one.
        switch (this.selector) {
            case 0:
                return AccountScreenKt.accountAction(this.model);
            default:
                return AccountScreenKt.accountSecondaryAction(this.model);
        }
    }
}
