/*
 * Acts as a no-argument Kotlin function whose result comes from one of two static calls, chosen by
 * the selector fixed at construction.
 */
package app.client;

import com.tortevia.app.modules.main.WarningChainDialogKt;

import io.ktor.client.HttpClientConfig;

import kotlin.jvm.functions.Function0;

public final class ClientFactories implements Function0 {
    public final int _id;

    public ClientFactories(int _id) { this._id = _id; }

    @Override
    public final Object invoke() {
        // Only 0 takes the first branch, and any other selector returns the warning-dialog no-op
        // action.
        return switch (_id) {
            case 0 -> HttpClientConfig.d();
            default -> WarningChainDialogKt.noOpAction();
        };
    }
}
