/*
 * Keeps a ViewModel and two ints so that a screen-level composable can be called again through
 * Function2. invoke() casts the stored ViewModel to the type the selected target needs. It then
 * forwards it with flags, mask, the Composer and the unboxed Integer.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;

import com.tortevia.app.modules.account.auth.AuthViewModel;
import com.tortevia.app.modules.account.widgets.AuthDiscordKt;
import com.tortevia.app.modules.leaderboard.LeaderboardScreenKt;
import com.tortevia.app.modules.leaderboard.LeaderboardViewModel;

import kotlin.jvm.functions.Function2;

public final class ViewModelContentLambda implements Function2 {

    public final int flags;
    public final int mask;
    // Chooses which composable invoke() restarts
    public final int selector;
    /**
     * Held as the base ViewModel type, so its concrete type is checked only by the cast in
     * invoke(). A selector that does not match the view model fails there with ClassCastException.
     */
    public final ViewModel viewModel;

    public ViewModelContentLambda(ViewModel viewModel, int i, int i2, int i3) {
        this.selector = i3;
        this.viewModel = viewModel;
        this.flags = i;
        this.mask = i2;
    }

    /**
     * Selector 0 expects a LeaderboardViewModel, and any other value expects an AuthViewModel.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (selector) {
            case 0:
                LeaderboardViewModel leaderboardViewModel = (LeaderboardViewModel) viewModel;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return LeaderboardScreenKt.recomposeLeaderboardScreen(leaderboardViewModel, flags, mask, composer, intValue);
            default:
                AuthViewModel authViewModel = (AuthViewModel) viewModel;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return AuthDiscordKt.recomposeAuthDiscordJoinGuild(authViewModel, flags, mask, composer2, intValue2);
        }
    }
}
