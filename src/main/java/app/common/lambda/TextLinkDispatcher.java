/*
 * Stores a target and an argument, and completes a three-argument call when invoked with a third
 * value. Kind 0 forwards a TextLinkScope, an AnnotatedString.Range and a GraphicsLayerScope to
 * TextLinkScope.f. Any other kind forwards an AuthViewModel, an AuthorizationService and an
 * ActivityResult to the Discord auth result handler.
 */
package app.common.lambda;

import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.text.AnnotatedString;

import com.tortevia.app.modules.account.auth.AuthViewModel;
import com.tortevia.app.modules.account.widgets.AuthDiscordKt;

import kotlin.jvm.functions.Function1;

import net.openid.appauth.AuthorizationService;

public final class TextLinkDispatcher implements Function1 {
    /**
     * Typed as Object so one class can serve both kinds; the casts in invoke must agree with what
     * the constructor received.
     */
    public final Object argument;
    public final int kind;
    public final Object target;

    public TextLinkDispatcher(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        return switch (this.kind) {
            case 0 -> TextLinkScope.f((TextLinkScope) this.target, (AnnotatedString.Range) this.argument, (GraphicsLayerScope) arg);
            default -> AuthDiscordKt.onAuthActivityResult((AuthViewModel) this.target, (AuthorizationService) this.argument, (ActivityResult) arg);
        };
    }
}
