/*
 * Bundles thirty unrelated one-argument functions behind one class and chooses the body by kind.
 * They cover text key-input selection steps, text-field value and scroll helpers, link scope
 * helpers, swap, wallet, auth, transaction and campaign callbacks, a Koin module setup, a byte
 * formatter and two HTTP client helpers. Kinds 0 to 28 each map to one call, and every other
 * value, negative ones included, falls to HttpClientConfig.e. The argument is cast to the type
 * each target needs, so each kind must be paired with the matching argument type or a
 * ClassCastException follows.
 */
package app.common.lambda;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.TextFieldKeyInputKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TextFieldValue;

import com.tortevia.app.modules.account.swap.SelectSwaoTokenDialogKt;
import com.tortevia.app.modules.account.swap.SwapTokenInfoKt;
import com.tortevia.app.modules.account.swap.SwapTokenKt;
import com.tortevia.app.modules.account.widgets.AuthTwitterKt;
import com.tortevia.app.modules.account.widgets.GeoPulseWalletKt;
import com.tortevia.app.modules.account.widgets.TransactionsItemKt;
import com.tortevia.app.modules.campaign.CampaignKt;
import com.tortevia.app.service.repository.user.TransactionsInfoMode;
import com.tortevia.app.usecase.UseCaseModuleKt;
import com.tortevia.app.utils.AppUtilsKt;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class TextInputMapper implements Function1 {
    // Selects which of the bundled functions this instance runs.
    public final int kind;

    public TextInputMapper(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Cases 0 to 7 all take a TextFieldPreparedSelection and differ only in which
        // TextFieldKeyInput method they call.
        return switch (this.kind) {
            case 0 -> TextFieldKeyInput.j((TextFieldPreparedSelection) arg);
            case 1 -> TextFieldKeyInput.f((TextFieldPreparedSelection) arg);
            case 2 -> TextFieldKeyInput.b((TextFieldPreparedSelection) arg);
            case 3 -> TextFieldKeyInput.g((TextFieldPreparedSelection) arg);
            case 4 -> TextFieldKeyInput.i((TextFieldPreparedSelection) arg);
            case 5 -> TextFieldKeyInput.h((TextFieldPreparedSelection) arg);
            case 6 -> TextFieldKeyInput.a((TextFieldPreparedSelection) arg);
            case 7 -> TextFieldKeyInput.e((TextFieldPreparedSelection) arg);
            // Case 8 expects a TextFieldValue and case 9 a List.
            case 8 -> TextFieldKeyInputKt.a((TextFieldValue) arg);
            case 9 -> TextFieldScrollerPosition.b((List) arg);
            case 10 -> TextLinkScope.k((AnnotatedString.Range) arg);
            case 11 -> TextLinkScope.b((SemanticsPropertyReceiver) arg);
            // Cases 12 to 15 serve the token swap screens: 12 takes a Map.Entry, 13 a SheetValue,
            // and 14 and 15 a String.
            case 12 -> SelectSwaoTokenDialogKt.ignoreEntry((Map.Entry) arg);
            case 13 -> SelectSwaoTokenDialogKt.isSheetNotHidden((SheetValue) arg);
            case 14 -> SwapTokenInfoKt.noopStringCallback((String) arg);
            case 15 -> SwapTokenKt.onSwapAmountChange((String) arg);
            // Case 16 receives a Koin Module, so an instance with this kind can be passed where
            // module declarations are expected.
            case 16 -> UseCaseModuleKt.declareUseCases((org.koin.core.module.Module) arg);
            case 17 -> ProcessTextApi23Impl.a((Context) arg);
            case 18 -> AuthTwitterKt.ignoreFollowText((String) arg);
            case 19 -> AuthTwitterKt.onAuthActivityResult((ActivityResult) arg);
            case 20 -> GeoPulseWalletKt.onWalletAddressChange((String) arg);
            case 21 -> GeoPulseWalletKt.onWalletSelect((String) arg);
            // Cases 22 to 24 all take a TransactionsInfoMode and differ only in the item function
            // they call.
            case 22 -> TransactionsItemKt.ignoreRevenueHistoryItemClick((TransactionsInfoMode) arg);
            case 23 -> TransactionsItemKt.ignoreRevenueHistoryModeClick((TransactionsInfoMode) arg);
            case 24 -> TransactionsItemKt.ignoreTransactionsItemClick((TransactionsInfoMode) arg);
            // The cast to Byte lets null through, so a null argument reaches formatByte unchanged.
            case 25 -> AppUtilsKt.formatByte((Byte) arg);
            case 26 -> CampaignKt.onCampaignLinkClick((String) arg);
            case 27 -> CampaignKt.onCampaignCodeChange((String) arg);
            case 28 -> HttpClient.a((HttpClient) arg);
            // HttpClientConfig.e takes the argument without a cast, so this branch accepts any
            // object and is also reached by any unknown kind.
            default -> HttpClientConfig.e(arg);
        };
    }
}
