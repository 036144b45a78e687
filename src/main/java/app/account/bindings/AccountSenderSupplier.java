/*
 * Defers one of two wallet calls from the account screen until invoke runs, and each call receives
 * the stored view model and activity result sender. The final selector picks which call runs for
 * the life of the instance.
 */
package app.account.bindings;

import com.solana.mobilewalletadapter.clientlib.ActivityResultSender;
import com.tortevia.app.modules.account.AccountScreenKt;
import com.tortevia.app.modules.account.AccountViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Account screen callback bound to a view model and a wallet result sender; the selector picks which callback runs.
 */
public final class AccountSenderSupplier implements Function0 {
    public final int selector;
    public final AccountViewModel model;
    public final ActivityResultSender sender;

    public AccountSenderSupplier(AccountViewModel accountViewModel, ActivityResultSender activityResultSender, int selector) {
        this.selector = selector;
        this.model = accountViewModel;
        this.sender = activityResultSender;
    }

    @Override
    public final Object invoke() {
        // Selector 0 runs the wallet action, and any other value, 1 or otherwise, runs the
        // secondary wallet action.
        switch (this.selector) {
            case 0:
                return AccountScreenKt.walletAction(this.model, this.sender);
            default:
                return AccountScreenKt.walletSecondaryAction(this.model, this.sender);
        }
    }
}
