/*
 * Wraps one of twenty-nine static no-argument calls, picked by an int, as a Function0, so the
 * result is produced only when invoke runs. The selector is the only state, and each invocation
 * makes the call again, with nothing cached here. Cases 0 to 27 each map to one call, and any
 * other value, including 28 or a negative number, reaches the warning dialog state call.
 */
package app.compose.bridges;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.activity.result.ActivityResultRegistry;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.internal.NavBackStackEntryImpl;

import coil3.network.NetworkFetcher;
import coil3.network.okhttp.OkHttpNetworkFetcher;

import com.tortevia.app.modules.gameplay.clues.ChainLinkedQuestDialogKt;
import com.tortevia.app.modules.gameplay.clues.CluesRewardKt;
import com.tortevia.app.modules.leaderboard.LeaderboardTabKt;
import com.tortevia.app.modules.main.GeodRuleKt;
import com.tortevia.app.modules.main.MainScreenKt;
import com.tortevia.app.modules.main.VersionInfoDialogKt;
import com.tortevia.app.modules.main.WarningChainDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

public final class ProviderFunction0 implements Function0 {
    /**
     * Fixed at construction. An unknown value raises no error; it just selects the default branch.
     */
    public final int selector;

    public ProviderFunction0(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 6, 14 and 22 to 27 call the app's initial state functions, while 7 to 13 and
        // 15 to 21 call static methods of library classes, and every result is returned as is.
        switch (selector) {
            case 0: {
                return ChainLinkedQuestDialogKt.initialQuestDialogState();
            }
            case 1: {
                return ChainLinkedQuestDialogKt.initialQuestDetailsState();
            }
            case 2: {
                return CluesRewardKt.initialRewardVisibleState();
            }
            case 3: {
                return CluesRewardKt.initialRewardClaimState();
            }
            case 4: {
                return CluesRewardKt.initialRewardAnimationState();
            }
            case 5: {
                return CluesRewardKt.initialRewardLoadingState();
            }
            case 6: {
                return CluesRewardKt.initialRewardDialogState();
            }
            case 7: {
                // The number is the only link between an instance and its call, so reassigning a
                // case changes what every instance built with that number returns.
                return ViewModelLazy.a();
            }
            case 8: {
                return NavBackStackEntryImpl.c();
            }
            case 9: {
                return NavBackStackEntryImpl.b();
            }
            case 10: {
                return ActivityResultRegistryKt.b();
            }
            case 11: {
                return LocalActivityResultRegistryOwner.a();
            }
            case 12: {
                return LocalOnBackPressedDispatcherOwner.a();
            }
            case 13: {
                return NetworkFetcher.Factory.a();
            }
            case 14: {
                return LeaderboardTabKt.initialLeaderboardTabState();
            }
            case 15: {
                return CharDirectionality.a();
            }
            case 16: {
                return ActivityResultRegistry.a();
            }
            case 17: {
                return TextContextMenuProviderKt.a();
            }
            case 18: {
                return TextContextMenuProviderKt.b();
            }
            case 19: {
                // Selectors 19, 20 and 21 call three different static methods of the same class,
                // so each number stays tied to its own method.
                return OkHttpNetworkFetcher.d();
            }
            case 20: {
                return OkHttpNetworkFetcher.a();
            }
            case 21: {
                return OkHttpNetworkFetcher.g();
            }
            case 22: {
                return GeodRuleKt.initialGeodRuleState();
            }
            case 23: {
                return MainScreenKt.initialMainScreenState();
            }
            case 24: {
                return VersionInfoDialogKt.initialVersionDialogState();
            }
            case 25: {
                return VersionInfoDialogKt.initialDownloadState();
            }
            case 26: {
                return VersionInfoDialogKt.initialDownloadProgressState();
            }
            case 27: {
                return VersionInfoDialogKt.initialUpdateState();
            }
            default: {
                // Any selector outside 0 to 27 ends up here, so an out-of-range number still
                // returns this call's result instead of failing.
                return WarningChainDialogKt.initialWarningDialogState();
            }
        }
    }
}
