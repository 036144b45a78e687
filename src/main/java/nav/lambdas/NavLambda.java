/*
 * Binds a NavHostController to a one-argument function whose argument type depends on mode: a
 * NavOptionsBuilder in mode 0, and a String in any other mode.
 */
package nav.lambdas;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;

import com.tortevia.app.base.ui.navigation.bottom.BottomNavigationBarKt;
import com.tortevia.app.modules.campaign.CampaignKt;

import kotlin.jvm.functions.Function1;

public final class NavLambda implements Function1 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ NavHostController controller;

    public /* synthetic */ NavLambda(NavHostController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast without a check, so passing the type meant for the other mode
        // throws ClassCastException.
        switch (this.mode) {
            case 0:
                return BottomNavigationBarKt.configureStartNavigation(this.controller, (NavOptionsBuilder) obj);
            default:
                return CampaignKt.navigateToRoute(this.controller, (String) obj);
        }
    }
}
