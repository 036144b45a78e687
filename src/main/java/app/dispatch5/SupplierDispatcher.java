/*
 * Bundles thirty no-argument suppliers behind one class and picks the body by kind. The suppliers
 * cover user, withdraw and token serializers, default and no-op callbacks, action handlers for the
 * device setting, swap, wallet, transaction, campaign and countdown screens, and a few text and
 * disk helpers. Kinds 0 to 28 each select one call, and any other value, negative ones included,
 * runs CountdownTimerKt.countdownNoOp. Each invocation calls its target anew and returns the
 * result as is.
 */
package app.dispatch5;

import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.foundation.text.TextLinkScope;

import coil3.disk.UtilsKt;

import com.tortevia.app.modules.account.setting.DeviceSettingKt;
import com.tortevia.app.modules.account.swap.SelectSwaoTokenDialogKt;
import com.tortevia.app.modules.account.swap.SwapTokenKt;
import com.tortevia.app.modules.account.widgets.GeoPulseWalletKt;
import com.tortevia.app.modules.account.widgets.TransactionsItemKt;
import com.tortevia.app.modules.campaign.CampaignKt;
import com.tortevia.app.modules.campaign.CountdownTimerKt;
import com.tortevia.app.service.repository.user.UserBasicInfoMode;
import com.tortevia.app.service.repository.user.UserInfoMode;
import com.tortevia.app.service.repository.user.UserRepository;
import com.tortevia.app.service.repository.user.WithdrawMode;
import com.tortevia.app.solana.SolanaWalletUseCase;
import com.tortevia.app.solana.TokenAccountsResponse;
import com.tortevia.app.solana.TokenList;

import kotlin.jvm.functions.Function0;

public final class SupplierDispatcher implements Function0 {
    // Selects which of the bundled suppliers this instance runs.
    public final int kind;

    public SupplierDispatcher(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> UserBasicInfoMode.signaturesSerializer();
            case 1 -> UserInfoMode.balanceSerializer();
            case 2 -> UserInfoMode.tokenAccStatusSerializer();
            case 3 -> UserRepository.defaultCallback();
            case 4 -> WithdrawMode.stringListSerializer();
            case 5 -> UtilsKt.a();
            case 6 -> DeviceSettingKt.onDeviceSettingBack();
            case 7 -> SolanaWalletUseCase.noOpUnitCallback();
            case 8 -> TokenAccountsResponse.tokenAccountListSerializer();
            case 9 -> TokenList.createTokenInfoListSerializer();
            case 10 -> BasicText_androidKt.b();
            case 11 -> TextLinkScope.i();
            case 12 -> TextLinkScope.j();
            case 13 -> SelectSwaoTokenDialogKt.unitNoOp();
            // Cases 14 to 18 cover five swap-screen actions and cases 19 to 23 five wallet
            // actions; callers store these kind numbers, so renumbering cases silently changes
            // behavior.
            case 14 -> SwapTokenKt.onSwapConfirm();
            case 15 -> SwapTokenKt.onSelectFromToken();
            case 16 -> SwapTokenKt.onSelectToToken();
            case 17 -> SwapTokenKt.onSwapMax();
            case 18 -> SwapTokenKt.onSwapBack();
            case 19 -> GeoPulseWalletKt.onWalletConnect();
            case 20 -> GeoPulseWalletKt.onWalletRefresh();
            case 21 -> GeoPulseWalletKt.onWalletDisconnect();
            case 22 -> GeoPulseWalletKt.onWalletCopy();
            case 23 -> GeoPulseWalletKt.onWalletDismiss();
            case 24 -> TransactionsItemKt.ignoreUnitAction();
            case 25 -> CampaignKt.onCampaignJoin();
            case 26 -> CampaignKt.onCampaignShare();
            case 27 -> CampaignKt.onCampaignRules();
            // Kind 28 is the last explicit case; a new case must go before default, or kind 29
            // keeps running countdownNoOp.
            case 28 -> CountdownTimerKt.utcMidnightNoOp();
            default -> CountdownTimerKt.countdownNoOp();
        };
    }
}
