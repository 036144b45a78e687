/*
 * Captures the arguments of one composable call so that Compose can run it again on recomposition.
 * invoke() receives the Composer and a boxed Integer mask. It then calls one of twelve static
 * functions with the two stored objects, the two stored ints, the Composer and the unboxed mask.
 * classId picks the function and also fixes what types firstArg and secondArg must have, since
 * each case casts them differently. The general constructor takes classId explicitly, while the
 * other fixes it at 6 for the pager item provider.
 */
package app.ui.lambdas;

import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavHostController;

import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;
import com.tortevia.app.base.widgets.PermissionsDialogKt;
import com.tortevia.app.modules.account.WithdrawScreenKt;
import com.tortevia.app.modules.account.WithdrawViewModel;
import com.tortevia.app.modules.account.auth.AuthViewModel;
import com.tortevia.app.modules.account.history.RevenueHistoryKt;
import com.tortevia.app.modules.account.history.RevenueHistoryViewModel;
import com.tortevia.app.modules.account.swap.SwapTokenKt;
import com.tortevia.app.modules.account.swap.SwapTokenScreenKt;
import com.tortevia.app.modules.account.swap.SwapTokenViewModel;
import com.tortevia.app.modules.account.widgets.AuthTwitterKt;
import com.tortevia.app.modules.campaign.CampaignKt;
import com.tortevia.app.modules.campaign.CampaignViewModel;
import com.tortevia.app.modules.map.OSMScreenKt;
import com.tortevia.app.modules.map.OpenStreetMapViewModel;
import com.tortevia.app.service.repository.config.FeeConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.Koin;

public final class ComposeScreenLambda implements Function2 {
    // Selects which composable invoke() recomposes.
    public final int classId;
    /**
     * Leading object argument whose runtime type depends on classId, for example a
     * NavHostController in cases 0, 5, 7, 9 and the default.
     */
    public final Object firstArg;
    /**
     * Second object argument, cast per case to a view model, a callback, a Lifecycle.Event or a
     * Function2; in case 6 it is passed through uncast as a plain Object.
     */
    public final Object secondArg;
    /**
     * Passed as the third argument in every case except 6, where it sits after the provider and
     * before secondArg.
     */
    public final int firstInt;
    public final int secondInt;

    /**
     * The int comes before the object here, unlike in the general constructor, mirroring the
     * argument order that case 6 uses in invoke().
     */
    public ComposeScreenLambda(PagerLazyLayoutItemProvider provider, int firstInt, Object secondArg, int secondInt) {
        this.classId = 6;
        this.firstArg = provider;
        this.firstInt = firstInt;
        this.secondArg = secondArg;
        this.secondInt = secondInt;
    }

    public ComposeScreenLambda(Object firstArg, Object secondArg, int firstInt, int secondInt, int classId) {
        this.classId = classId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Every branch needs p1 to be a Composer and p2 a boxed Integer. A null p2 throws
        // NullPointerException on unboxing, and a wrong type throws ClassCastException.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) p1;
                return OSMScreenKt.recomposeOSMScreen((NavHostController) this.firstArg, (OpenStreetMapViewModel) this.secondArg, this.firstInt, this.secondInt, composer, ((Integer) p2).intValue());
            case 1:
                Composer composer2 = (Composer) p1;
                return KoinApplicationKt.r((Koin) this.firstArg, (Function2) this.secondArg, this.firstInt, this.secondInt, composer2, ((Integer) p2).intValue());
            case 2:
                Composer composer3 = (Composer) p1;
                return PermissionsUtilKt.e((MutablePermissionState) this.firstArg, (Lifecycle.Event) this.secondArg, this.firstInt, this.secondInt, composer3, ((Integer) p2).intValue());
            case 3:
                Composer composer4 = (Composer) p1;
                return PermissionsUtilKt.d((List) this.firstArg, (Lifecycle.Event) this.secondArg, this.firstInt, this.secondInt, composer4, ((Integer) p2).intValue());
            case 4:
                Composer composer5 = (Composer) p1;
                return PermissionsDialogKt.recomposePermissionsDialog((String) this.firstArg, (Function0) this.secondArg, this.firstInt, this.secondInt, composer5, ((Integer) p2).intValue());
            case 5:
                Composer composer6 = (Composer) p1;
                return WithdrawScreenKt.recomposeWithdrawScreen((NavHostController) this.firstArg, (WithdrawViewModel) this.secondArg, this.firstInt, this.secondInt, composer6, ((Integer) p2).intValue());
            case 6:
                Composer composer7 = (Composer) p1;
                // The only branch that keeps secondArg as an uncast Object and places firstInt
                // before it, matching the dedicated constructor.
                return PagerLazyLayoutItemProvider.a((PagerLazyLayoutItemProvider) this.firstArg, this.firstInt, this.secondArg, this.secondInt, composer7, ((Integer) p2).intValue());
            case 7:
                Composer composer8 = (Composer) p1;
                return RevenueHistoryKt.recomposeRevenueHistory((NavHostController) this.firstArg, (RevenueHistoryViewModel) this.secondArg, this.firstInt, this.secondInt, composer8, ((Integer) p2).intValue());
            case 8:
                Composer composer9 = (Composer) p1;
                return SwapTokenKt.recomposeSwapFee((FeeConfig) this.firstArg, (Function0) this.secondArg, this.firstInt, this.secondInt, composer9, ((Integer) p2).intValue());
            case 9:
                Composer composer10 = (Composer) p1;
                return SwapTokenScreenKt.recomposeSwapTokenScreen((NavHostController) this.firstArg, (SwapTokenViewModel) this.secondArg, this.firstInt, this.secondInt, composer10, ((Integer) p2).intValue());
            case 10:
                Composer composer11 = (Composer) p1;
                return AuthTwitterKt.updateAuthTwitterAndFocus((AuthViewModel) this.firstArg, (Function1) this.secondArg, this.firstInt, this.secondInt, composer11, ((Integer) p2).intValue());
            // classId 11 and any value outside 0 to 10 end up here, and then rely on firstArg and
            // secondArg having the types cast below.
            default:
                Composer composer12 = (Composer) p1;
                return CampaignKt.recomposeCampaign((NavHostController) this.firstArg, (CampaignViewModel) this.secondArg, this.firstInt, this.secondInt, composer12, ((Integer) p2).intValue());
        }
    }
}
