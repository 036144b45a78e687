/*
 * Captures an enabled flag and an action so they can be applied later to a scope passed in as the
 * single argument. Kind 0 treats that argument as a disposable-effect scope, and any other kind
 * treats it as a graphics-layer scope.
 */
package app.map.sheet;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.tortevia.app.modules.map.dialog.GiftBoxInfoKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GiftBoxEffectScope implements Function1 {
    public final int kind;
    public final boolean enabled;
    public final Function0 action;

    public GiftBoxEffectScope(boolean enabled, int kind, Function0 action) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                {
                    Function0 action = this.action;
                    // The argument given to invoke must match the kind; otherwise the cast in
                    // either branch throws ClassCastException.
                    DisposableEffectScope scope = (DisposableEffectScope) argument;
                    return GiftBoxInfoKt.giftBoxDisposableEffect(enabled, action, scope);
                }
            default:
                {
                    Function0 action = this.action;
                    GraphicsLayerScope scope = (GraphicsLayerScope) argument;
                    return NavigationBarKt.e(enabled, action, scope);
                }
        }
    }
}
