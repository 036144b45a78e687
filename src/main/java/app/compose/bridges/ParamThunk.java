/*
 * Wraps one Function0 together with a selector, so that invoke passes that function to one of
 * twenty-two helpers and returns the helper's result. The constructor takes kind straight from the
 * caller, so the number alone chooses the target. The captured function is the only argument in
 * every case. Because there is no other state, two instances with the same kind and callback
 * behave identically.
 */
package app.compose.bridges;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.navigation.internal.NavControllerImpl;

import coil3.network.okhttp.OkHttpNetworkFetcher;

import com.tortevia.app.base.ui.GeoPulseLiteButtonKt;
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton;
import com.tortevia.app.modules.account.dialog.ReferralCodeDialogKt;
import com.tortevia.app.modules.account.setting.DeviceSettingKt;
import com.tortevia.app.modules.account.widgets.GeoPulseWalletKt;
import com.tortevia.app.modules.account.widgets.TransactionsItemKt;
import com.tortevia.app.modules.campaign.CampaignKt;
import com.tortevia.app.modules.gameplay.clues.CluesRewardKt;
import com.tortevia.app.modules.map.osm.CompassViewKt;

import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class ParamThunk implements Function0 {

    /**
     * Handed unchanged to whichever helper kind selects. Nothing in this class calls it directly.
     */
    public final Function0 callback;
    // Selects which call receives the captured callback
    public final int kind;

    /**
     * kind is not range-checked here, and in invoke any value outside 0 to 20 takes the
     * campaignCloseCallback branch.
     */
    public ParamThunk(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            // Kinds 20 and 21 both go to campaign helpers, and 21 also serves as the default.
            case 20:
                return CampaignKt.campaignActionCallback(this.callback);
            case 19:
                return TransactionsItemKt.transactionsItemCallback(this.callback);
            case 3:
                return OkHttpNetworkFetcher.b(this.callback);
            case 13:
                return Handshake.a(this.callback);
            case 18:
                // Kinds 16, 17 and 18 all reach wallet helpers, so renumbering one of them moves
                // its caller to a different wallet action.
                return GeoPulseWalletKt.walletCloseCallback(this.callback);
            case 15:
                return DeviceSettingKt.deviceSettingCallback(this.callback);
            case 9:
                return GeoPulseLiteButtonKt.liteButtonCallback(this.callback);
            case 11:
                // Kinds 10, 11 and 12 select the start, center and end navigation bar button
                // helpers respectively. Their numbers must stay in step with the values passed to
                // the constructor.
                return NavigationBarButton.centerButtonCallback(this.callback);
            case 12:
                return NavigationBarButton.endButtonCallback(this.callback);
            case 0:
                return CluesRewardKt.cluesRewardCallback(this.callback);
            case 10:
                return NavigationBarButton.startButtonCallback(this.callback);
            case 8:
                return ProgressIndicatorKt.a(this.callback);
            case 17:
                return GeoPulseWalletKt.walletSecondaryCallback(this.callback);
            case 14:
                return ReferralCodeDialogKt.referralCodeCallback(this.callback);
            case 16:
                return GeoPulseWalletKt.walletPrimaryCallback(this.callback);
            case 6:
                return ModalBottomSheetKt.s(this.callback);
            case 1:
                return NavControllerImpl.h(this.callback);
            case 7:
                return ProgressIndicatorKt.c(this.callback);
            case 4:
                // Kinds 2, 3 and 4 all go to OkHttpNetworkFetcher but to different methods, so
                // they cannot stand in for each other.
                return OkHttpNetworkFetcher.e(this.callback);
            case 5:
                return CompassViewKt.compassCallback(this.callback);
            case 2:
                return OkHttpNetworkFetcher.c(this.callback);
            case 21:
            default:
                return CampaignKt.campaignCloseCallback(this.callback);
        }
    }
}
