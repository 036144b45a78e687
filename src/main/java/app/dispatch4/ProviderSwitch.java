/*
 * Puts twenty-nine zero-argument providers behind a single Function0, so one class can stand in
 * for any of them. The id fixed at construction picks which static factory invoke calls, and that
 * call's result is returned unchanged as Object. Ids 0 to 28 each map to exactly one factory,
 * drawn from repository, account dialog and library classes. The object holds no state besides the
 * id, so invoke can be called repeatedly and makes a fresh call to the chosen factory each time.
 */
package app.dispatch4;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;

import coil3.compose.LocalAsyncImageModelEqualityDelegateKt;
import coil3.compose.LocalAsyncImagePreviewHandlerKt;

import com.tortevia.app.modules.account.dialog.ReferralCodeDialogKt;
import com.tortevia.app.modules.account.dialog.SwitchWalletDialogKt;
import com.tortevia.app.modules.account.dialog.TopUpDialogKt;
import com.tortevia.app.modules.account.dialog.TransactionInfoKt;
import com.tortevia.app.modules.account.dialog.WithdrawDialogKt;
import com.tortevia.app.modules.account.dialog.WithdrawHintDialogKt;
import com.tortevia.app.service.repository.leaderboard.LeaderboardMode;
import com.tortevia.app.service.repository.notes.NotesDetailsMode;
import com.tortevia.app.service.repository.notes.NotesHistoryMode;
import com.tortevia.app.service.repository.user.TokenToGeodPriceList;
import com.tortevia.app.service.repository.user.TransactionsInfoMode;
import com.tortevia.app.service.repository.user.TransactionsMode;

import io.ktor.util.date.GMTDate;

import kotlin.jvm.functions.Function0;

public final class ProviderSwitch implements Function0 {
  // Selects which provider invoke calls.
  public final int id;

  /**
   * No range check is made here; any int is accepted, and ids outside 0 to 28 are resolved later
   * by the default branch.
   */
  public ProviderSwitch(int id) {
    this.id = id;
  }

  @Override
  public final Object invoke() {
    switch (id) {
      // Java matches case labels regardless of where default appears, so this branch catches only
      // ids not in 0 to 28. For example, 29 or -1 both land here and return the TransactionsMode
      // records provider.
      default: {
        return TransactionsMode.recordsSerializer();
      }
      // Ids 20, 23, 24, 27 and 28 call the leaderboard, notes and user repository factories; the
      // rest of the high range, 21, 22, 25 and 26, reach library functions.
      case 28: {
        return TransactionsInfoMode.tokensSerializer();
      }
      case 27: {
        return TokenToGeodPriceList.createTokenPriceListSerializer();
      }
      case 26: {
        return GMTDate.a();
      }
      case 25: {
        return GMTDate.b();
      }
      case 24: {
        return NotesHistoryMode.createRecordsSerializer();
      }
      case 23: {
        return NotesDetailsMode.createQuotesSerializer();
      }
      case 22: {
        return InspectionTablesKt.a();
      }
      case 21: {
        return CompositionErrorContextKt.a();
      }
      case 20: {
        return LeaderboardMode.leaderboardListSerializer();
      }
      // Ids 3 to 19 all come from the account dialog classes, laid out so each dialog's entries
      // are contiguous. Withdraw hint takes 18 and 19, withdraw 16 and 17, transaction info 14 and
      // 15, top-up 11 to 13, switch wallet 6 to 10 and referral code 3 to 5.
      case 19: {
        return WithdrawHintDialogKt.noOpClick();
      }
      case 18: {
        return WithdrawHintDialogKt.noOpDismiss();
      }
      case 17: {
        return WithdrawDialogKt.onLeftClick();
      }
      case 16: {
        return WithdrawDialogKt.onDismissRequest();
      }
      case 15: {
        return TransactionInfoKt.transactionInfoDefaultCopy();
      }
      case 14: {
        return TransactionInfoKt.transactionInfoDefaultDismiss();
      }
      case 13: {
        return TopUpDialogKt.topUpDefaultCopy();
      }
      case 12: {
        return TopUpDialogKt.topUpDefaultConfirm();
      }
      case 11: {
        return TopUpDialogKt.topUpDefaultDismiss();
      }
      case 10: {
        return SwitchWalletDialogKt.switchWalletDefaultClose();
      }
      case 9: {
        return SwitchWalletDialogKt.switchWalletDefaultAdd();
      }
      case 8: {
        return SwitchWalletDialogKt.switchWalletDefaultSelect();
      }
      case 7: {
        return SwitchWalletDialogKt.switchWalletDefaultConfirm();
      }
      case 6: {
        return SwitchWalletDialogKt.switchWalletDefaultDismiss();
      }
      case 5: {
        return ReferralCodeDialogKt.referralCodeDialogDefaultCopy();
      }
      case 4: {
        return ReferralCodeDialogKt.referralCodeDialogDefaultDismiss();
      }
      case 3: {
        return ReferralCodeDialogKt.referralCodeDialogDefaultConfirm();
      }
      case 2: {
        return LocalAsyncImagePreviewHandlerKt.a();
      }
      case 1: {
        return LocalAsyncImageModelEqualityDelegateKt.a();
      }
      // Ids 0 to 2 call library functions directly, and their results pass through without any
      // wrapping.
      case 0: {
        return LazyLayoutItemAnimation.a();
      }
    }
  }
}
