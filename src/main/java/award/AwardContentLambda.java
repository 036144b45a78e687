/*
 * Stores a NavHostController, an AwardViewModel and two int flags so a screen can be run again
 * later as a Function2 of Composer and Integer. Kind 0 calls AwardScreenKt.recomposeAwardScreen,
 * and every other kind calls DigAwardScreenKt.recomposeDigAwardScreen.
 */
package award;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.tortevia.app.modules.map.award.AwardScreenKt;
import com.tortevia.app.modules.map.award.AwardViewModel;
import com.tortevia.app.modules.map.award.DigAwardScreenKt;

import kotlin.jvm.functions.Function2;

public final class AwardContentLambda implements Function2 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final NavHostController navController;
    public final AwardViewModel viewModel;
    public final int changedFlags;
    public final int defaultFlags;

    public AwardContentLambda(NavHostController navController, AwardViewModel viewModel, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) first;
                    int intValue = ((Integer) second).intValue();
                    // The arguments go in a fixed order: controller, view model, changedFlags,
                    // defaultFlags, then the caller's composer and unboxed int.
                    return AwardScreenKt.recomposeAwardScreen(this.navController, this.viewModel, this.changedFlags, this.defaultFlags, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) first;
                    int intValue = ((Integer) second).intValue();
                    // Both branches share one signature, so the only thing that switches an
                    // instance between the two screens is its kind.
                    return DigAwardScreenKt.recomposeDigAwardScreen(this.navController, this.viewModel, this.changedFlags, this.defaultFlags, composer, intValue);
                }
        }
    }
}
