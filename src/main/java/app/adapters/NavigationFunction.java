/*
 * Single-argument Function1 whose kind picks one of thirty targets: system-bar style lookups,
 * quest and clue callbacks, an HTTP engine factory and navigation helpers. invoke casts its
 * argument to the type that target expects and returns the target's result. Kind is fixed at
 * construction, so one instance always routes to the same target. Kinds 0 to 28 are explicit, and
 * every other value falls to Navigation.b, which expects a View.
 */
package app.adapters;

import androidx.activity.SystemBarStyle;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.AnimBuilder;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerViewModelKt;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.Navigation;
import androidx.navigation.PopUpToBuilder;

import com.tortevia.app.modules.gameplay.clues.ChainLinkedQuestDialogKt;
import com.tortevia.app.modules.gameplay.clues.CluesRewardKt;
import com.tortevia.app.modules.gameplay.clues.StepLocationHintKt;
import com.tortevia.app.modules.gameplay.clues.StepTextHintKt;
import com.tortevia.app.rtk.mode.LocationLatLng;
import com.tortevia.app.service.repository.gift.CluesDetails;

import io.ktor.client.engine.HttpClientEngineConfig;
import io.ktor.client.engine.HttpClientEngineFactory;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument function that forwards to one of many handlers, chosen by {@code kind}.
 */
public final class NavigationFunction implements Function1 {
    /**
     * No target object is captured. Each case depends only on the invoke argument, so instances
     * with the same kind behave identically.
     */
    public final int kind;

    public NavigationFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument type must match kind. For example, kind 6 expects an Integer, and passing a
        // String throws ClassCastException before the handler runs.
        switch (kind) {
            case 0:  return ((SystemBarStyle.Companion) null).c((android.content.res.Resources) arg);
            case 1:  return ((SystemBarStyle.Companion) null).b((android.content.res.Resources) arg);
            case 2:  return ((SystemBarStyle.Companion) null).a((android.content.res.Resources) arg);
            // Kinds 3 to 10 all go to ChainLinkedQuestDialogKt and alternate between String and
            // CluesDetails arguments, except kind 6, which takes an Integer.
            case 3:  return ChainLinkedQuestDialogKt.onQuestTextChanged((String) arg);
            case 4:  return ChainLinkedQuestDialogKt.onCluesDetailsLoaded((CluesDetails) arg);
            case 5:  return ChainLinkedQuestDialogKt.onQuestTextSubmitted((String) arg);
            case 6:  return ChainLinkedQuestDialogKt.onQuestStepSelected((Integer) arg);
            case 7:  return ChainLinkedQuestDialogKt.onCluesDetailsSelected((CluesDetails) arg);
            case 8:  return ChainLinkedQuestDialogKt.onQuestTextCopied((String) arg);
            case 9:  return ChainLinkedQuestDialogKt.onCluesDetailsClaimed((CluesDetails) arg);
            case 10: return ChainLinkedQuestDialogKt.onQuestTextShared((String) arg);
            case 11: return CluesRewardKt.onRewardLocationChanged((LocationLatLng) arg);
            case 12: return StepLocationHintKt.onHintLocationChanged((LocationLatLng) arg);
            case 13: return StepTextHintKt.onHintStepSelected((Integer) arg);
            // The argument is the engine config object passed in by the HTTP client setup.
            case 14: return HttpClientEngineFactory.a((HttpClientEngineConfig) arg);
            case 15: return ActivityNavigator.c((android.content.Context) arg);
            // Kinds 16 and 17 receive the builder being configured and return whatever
            // NavController's static method yields.
            case 16: return NavController.f((AnimBuilder) arg);
            case 17: return NavController.d((PopUpToBuilder) arg);
            case 18: return NavController.a((android.content.Context) arg);
            case 19: return NavControllerViewModelKt.a((CreationExtras) arg);
            case 20: return NavDeepLinkBuilder.b((android.content.Context) arg);
            case 21: return NavDeepLinkBuilder.a((android.content.Context) arg);
            case 22: return ((NavDestination.Companion) null).a((NavDestination) arg);
            case 23: return ((NavGraph.Companion) null).a((NavDestination) arg);
            case 24: return NavGraphBuilder.a((NavDestination) arg);
            case 25: return NavOptionsBuilder.c((PopUpToBuilder) arg);
            case 26: return NavOptionsBuilder.b((PopUpToBuilder) arg);
            case 27: return NavOptionsBuilder.a((PopUpToBuilder) arg);
            case 28: return Navigation.a((android.view.View) arg);
            // Kinds 28 and the default both take a View but call different Navigation methods.
            default: return Navigation.b((android.view.View) arg);
        }
    }
}
