/*
 * Holds a modifier, a label and two ints so that a composable call can be made again later through
 * Function2. invoke() takes a Composer and a boxed Integer and forwards them, together with the
 * stored values, to one of two targets chosen by selector.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.tortevia.app.modules.account.swap.SwapTokenInfoKt;
import com.tortevia.app.modules.leaderboard.LeaderboardEmptyStateKt;

import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {

    public final int flags;
    public final String label;
    public final int mask;
    public final Modifier modifier;
    // Chooses which composable invoke() restarts
    public final int selector;

    /**
     * Nothing is checked or used here; the values are read only when invoke() runs.
     */
    public ComposeContentLambda(Modifier modifier, String str, int i, int i2, int i3) {
        this.selector = i3;
        this.modifier = modifier;
        this.label = str;
        this.flags = i;
        this.mask = i2;
    }

    /**
     * Selector 0 calls recomposeLeaderboardEmptyState, and any other value, such as 1 or -1, calls
     * recomposeSwapTokenFee with the same argument order. A null obj2 fails on unboxing with
     * NullPointerException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (selector) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return LeaderboardEmptyStateKt.recomposeLeaderboardEmptyState(modifier, label, flags, mask, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return SwapTokenInfoKt.recomposeSwapTokenFee(modifier, label, flags, mask, composer2, intValue2);
        }
    }
}
