/*
 * Packages arguments for one of two composable calls behind a Composer-plus-Integer function: a
 * cursor handle drawn from an OffsetProvider, or a countdown timer driven by a Function0. Each
 * constructor fixes kind and, with it, the runtime type of provider, so the two cannot be
 * mismatched. invoke then casts provider back and forwards the stored fields.
 */
package app.common.lambda;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.tortevia.app.modules.campaign.CountdownTimerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CursorHandleContent implements Function2 {
    public final int changed;
    public final int changedFlags;
    public final int kind;
    public final Modifier modifier;
    /**
     * For kind 0 this long goes to the cursor-handle function after modifier; for kind 1 it is the
     * first argument of the countdown timer.
     */
    public final long position;
    // An OffsetProvider for kind 0, a Function0 otherwise.
    public final Object provider;

    /**
     * Sets kind to 1, so invoke takes the countdown-timer branch; unlike the OffsetProvider
     * constructor below, its parameters start with position.
     */
    public CursorHandleContent(long position, Modifier modifier, Function0 provider, int changed, int changedFlags) {
        this.kind = 1;
        this.position = position;
        this.modifier = modifier;
        this.provider = provider;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                int flags = ((Integer) second).intValue();
                OffsetProvider offsetProvider = (OffsetProvider) this.provider;
                return AndroidCursorHandle_androidKt.b(offsetProvider, this.modifier, this.position, this.changed, this.changedFlags, composer, flags);

            default:
                Composer composer2 = (Composer) first;
                int flags2 = ((Integer) second).intValue();
                Function0 function0 = (Function0) this.provider;
                return CountdownTimerKt.recomposeCountdownTimer(this.position, this.modifier, function0, this.changed, this.changedFlags, composer2, flags2);
        }
    }

    /**
     * Sets kind to 0, so invoke calls AndroidCursorHandle_androidKt.b with the provider first.
     */
    public CursorHandleContent(OffsetProvider offsetProvider, Modifier modifier, long position, int changed, int changedFlags) {
        this.kind = 0;
        this.provider = offsetProvider;
        this.modifier = modifier;
        this.position = position;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }
}
