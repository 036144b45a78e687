/*
 * Holds a fixed set of captured arguments so that one class can stand in for many different
 * composable calls that must be invoked again with a fresh Composer. A caller builds an instance
 * through one of the constructors, which place the arguments into first, second and third and fix
 * kind. Later, invoke receives the Composer and an Integer and forwards everything to the call
 * chosen by kind. The captured fields are final and set once, so repeated invokes forward the same
 * arguments and only the Composer and the Integer change between calls.
 */
package app.compose.lambdas;

import android.graphics.Bitmap;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.solana.mobilewalletadapter.clientlib.ActivityResultSender;
import com.tortevia.app.base.ui.GeoPulseWebViewKt;
import com.tortevia.app.base.ui.navigation.bottom.BottomNavigationBarKt;
import com.tortevia.app.modules.account.AccountScreenKt;
import com.tortevia.app.modules.account.AccountViewModel;
import com.tortevia.app.modules.account.dialog.TransactionInfoKt;
import com.tortevia.app.modules.account.setting.DeviceSettingKt;
import com.tortevia.app.modules.account.setting.DeviceSettingViewModel;
import com.tortevia.app.modules.account.swap.SwapTokenKt;
import com.tortevia.app.modules.gameplay.clues.StepSuccessKt;
import com.tortevia.app.modules.main.VersionInfoDialogKt;
import com.tortevia.app.modules.map.MapDrawingEffectsKt;
import com.tortevia.app.modules.map.OpenStreetMapViewModel;
import com.tortevia.app.modules.map.award.AwardScreenKt;
import com.tortevia.app.modules.map.dialog.DigGameplayKt;
import com.tortevia.app.modules.map.notes.MessageViewModelal;
import com.tortevia.app.modules.map.notes.NotesKt;
import com.tortevia.app.modules.map.notes.NotesShareDialogKt;
import com.tortevia.app.modules.map.widget.MapTopOperationKt;
import com.tortevia.app.modules.map.widget.PromotionCampaignKt;
import com.tortevia.app.service.repository.campaign.CampaignInfo;
import com.tortevia.app.service.repository.config.AppConfigInfo;
import com.tortevia.app.service.repository.config.AppVersionInfo;
import com.tortevia.app.service.repository.gift.CluesDetails;
import com.tortevia.app.service.repository.gift.GiftPackInfoMode;
import com.tortevia.app.service.repository.gift.StoryInfo;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.logger.Level;
import org.koin.dsl.KoinConfiguration;
import org.osmdroid.views.MapView;

/**
 * Shared {@code (Composer, Int)} restart lambda holding three captured values and two ints;
 * {@code kind} selects which composable is re-invoked with them.
 */
public final class DispatchComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 24 each map to one call, and any other value,
     * including negatives, falls to the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed through unchanged to every target, always ahead of changedExtra; in cases 21 and 22
     * it sits earlier in the argument list than in the other cases.
     */
    public final int changed;
    /**
     * Second int forwarded unchanged to every target, and in every case it is the last argument
     * before the Composer.
     */
    public final int changedExtra;

    /**
     * Parameter order differs from field order, with changed first and kind fifth: new
     * DispatchComposeLambda(6, m, 0, s, 13, c) stores kind 13, first m, second s, third c, changed
     * 6 and changedExtra 0. The other constructors delegate here after reordering their own
     * arguments.
     */
    public DispatchComposeLambda(int changed, Object first, int changedExtra, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    /**
     * p1 must be a Composer and p2 an Integer in every case, or the casts throw before the target
     * is reached.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        // Each case casts the captured Objects to the types its target expects. A kind paired with
        // values of other types fails with a ClassCastException only when invoke runs, not at
        // construction.
        switch (kind) {
            case 0: return AndroidTextContextMenuToolbarProvider_androidKt.c((Modifier) first, (Function1) this.second, (Function2) this.third, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            case 1: return StepSuccessKt.a((StoryInfo) first, (AppConfigInfo) this.second, (CluesDetails) third, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            // The NavGraph constructor stores the Modifier in first, navController in second and
            // graph in third, so this call restores the navController, graph, modifier order.
            case 2: return NavHostKt.v((NavHostController) this.second, (NavGraph) this.third, (Modifier) first, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            case 3: return VersionInfoDialogKt.a((AppVersionInfo) first, (Function0) this.second, (Function0) third, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            case 4: return MapDrawingEffectsKt.b((MapView) first, (OpenStreetMapViewModel) this.second, (Function2) this.third, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            case 5: return AwardScreenKt.j((GiftPackInfoMode) first, (CampaignInfo) this.second, (AppConfigInfo) third, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            case 6: return KoinApplicationKt.a((KoinConfiguration) first, (Level) this.second, (Function2) third, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            // Here third is passed before second. This matches the last constructor, which stores
            // its Function1 callback in second, and cases 9, 11 and 18 follow the same order.
            case 7: return DigGameplayKt.b((AppConfigInfo) first, (Function0) this.third, (Function1) this.second, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            case 8: return NotesKt.a((NavHostController) first, (OpenStreetMapViewModel) this.second, (MessageViewModelal) third, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            case 9: return NotesShareDialogKt.g((Bitmap) first, (Function0) third, (Function1) this.second, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            case 10: return MapTopOperationKt.c((Modifier) first, (Painter) this.second, (String) third, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            case 11: return PromotionCampaignKt.b((Modifier) first, (List) third, (Function1) this.second, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            // Cases 12, 13, 14 and 19 put second before first. This matches the constructor taking
            // a Modifier and a Function3, which stores the Modifier in first and its leading value
            // in second.
            case 12: return BadgeKt.b((Function3) this.second, (Modifier) first, (Function3) this.third, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            case 13: return SnackbarHostKt.c((SnackbarHostState) this.second, (Modifier) first, (Function3) this.third, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            case 14: return SnackbarHostKt.a((SnackbarData) this.second, (Modifier) first, (Function3) this.third, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            case 15: return GeoPulseWebViewKt.b((String) first, (String) this.second, (NavHostController) third, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            case 16: return AccessibilityServiceStateProvider_androidKt.a((LifecycleOwner) first, (Function1) this.second, (Function0) this.third, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            case 17: return BottomNavigationBarKt.d((Modifier) first, (NavHostController) this.second, (String) third, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            case 18: return ContextMenuUi_androidKt.c((Modifier) first, (ContextMenuColors) third, (Function1) this.second, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            case 19: return ContextMenuUi_androidKt.b((ContextMenuColors) this.second, (Modifier) first, (Function3) this.third, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            case 20: return AccountScreenKt.m((NavHostController) first, (AccountViewModel) this.second, (ActivityResultSender) third, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            // Unlike the other cases, changed sits between second and third, and both are
            // forwarded without a cast, mirroring the parameter order of the constructor that
            // fixes kind 21.
            case 21: return LazyLayoutItemContentFactoryKt.a((LazyLayoutItemProvider) first, this.second, changed, this.third, this.changedExtra, (Composer) p1, (Integer) p2);
            // first is forwarded uncast and changed follows it directly, mirroring the parameter
            // order of the constructor that fixes kind 22.
            case 22: return LazyLayoutPinnableItemKt.b(first, changed, (LazyLayoutPinnedItemList) this.second, (Function2) this.third, this.changedExtra, (Composer) p1, (Integer) p2);
            case 23: return TransactionInfoKt.f((GiftPackInfoMode) first, (AppConfigInfo) this.second, (Function0) this.third, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            case 24: return DeviceSettingKt.d((NavHostController) first, (DeviceSettingViewModel) this.second, (Function0) this.third, changed, this.changedExtra, (Composer) p1, (Integer) p2);
            // Reached for kind 25 and for any value outside 0 to 24, so a mistyped kind lands here
            // and then fails on the Map.Entry cast unless first happens to be one.
            default: return SwapTokenKt.g((Map.Entry) first, (Function0) this.second, (AppConfigInfo) this.third, changed, this.changedExtra, (Composer) p1, (Integer) p2);
        }
    }

    /**
     * Fixes kind at 21 and keeps second and third as plain Objects, since case 21 forwards them
     * uncast.
     */
    public DispatchComposeLambda(LazyLayoutItemProvider itemProvider, Object second, int changed, Object third, int changedExtra) { this(changed, itemProvider, changedExtra, second, 21, third); }

    public DispatchComposeLambda(NavHostController navController, NavGraph graph, Modifier modifier, int changed, int changedExtra) { this(changed, modifier, changedExtra, navController, 2, graph); }

    /**
     * Fixes kind at 22; pinnedItemList goes to second and content to third, which case 22 casts
     * back to LazyLayoutPinnedItemList and Function2.
     */
    public DispatchComposeLambda(Object first, int changed, LazyLayoutPinnedItemList pinnedItemList, Function2 content, int changedExtra) { this(changed, first, changedExtra, pinnedItemList, 22, content); }

    /**
     * Example: new DispatchComposeLambda(state, modifier, content, 6, 0, 13) stores first =
     * modifier, second = state and third = content, so case 13 receives state, modifier and
     * content in that order. kind is supplied by the caller, so it must name a case that expects
     * this layout.
     */
    public DispatchComposeLambda(Object second, Modifier modifier, Function3 content, int changed, int changedExtra, int kind) { this(changed, modifier, changedExtra, second, kind, content); }

    /**
     * The callback lands in second and the captured third value in third, and cases 7, 9, 11 and
     * 18 pass third ahead of second to match. Example: (b, x, cb, 6, 0, 9) makes case 9 receive b,
     * x, cb.
     */
    public DispatchComposeLambda(Object first, Object third, Function1 callback, int changed, int changedExtra, int kind) { this(changed, first, changedExtra, callback, kind, third); }
}
