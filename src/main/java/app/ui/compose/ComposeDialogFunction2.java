/*
 * Captures a Function0 and two ints so that a Function2 taking (Composer, Integer) can later
 * recompose one of four dialog functions. Each target gets the same five arguments in the same
 * order; only the selector, fixed when the object is built, chooses between them. The object holds
 * no mutable state, so invoke can run again on each recomposition with the same captured values.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import com.tortevia.app.modules.account.WithdrawScreenKt;
import com.tortevia.app.modules.campaign.CountdownTimerKt;
import com.tortevia.app.modules.main.GeodRuleKt;
import com.tortevia.app.modules.main.WarningChainDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeDialogFunction2 implements Function2 {
   // Selects which call invoke() forwards to
   public final int dispatchPriority;
   public final int dispatchValueOne;
   public final int dispatchValueTwo;
   public final Function0 dispatcher;

   /**
    * The names do not describe the roles: currentQueueSize becomes the selector, while
    * pendingActionCount and lastActionPriority are forwarded unchanged as the two int arguments.
    */
   public ComposeDialogFunction2(Function0 onDismiss, int pendingActionCount, int lastActionPriority, int currentQueueSize) {
      this.dispatchPriority = currentQueueSize;
      this.dispatcher = onDismiss;
      this.dispatchValueOne = pendingActionCount;
      this.dispatchValueTwo = lastActionPriority;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object changedFlags) {
      // The Composer cast comes before the switch because every branch needs it; a non-Composer
      // argument throws there for any code.
      Composer composer2 = (Composer)composer;
      Object obj;
      switch (this.dispatchPriority) {
         case 0:
            obj = GeodRuleKt.DippingDialog$lambda$66(
               this.dispatcher, this.dispatchValueOne, this.dispatchValueTwo, composer2, (Integer)changedFlags
            );
            break;
         case 1:
            obj = WarningChainDialogKt.BurnRaffleDialogAgainContinue$lambda$38(
               this.dispatcher, this.dispatchValueOne, this.dispatchValueTwo, composer2, (Integer)changedFlags
            );
            break;
         case 2:
            obj = WithdrawScreenKt.WithdrawConfirmDialog$lambda$28(
               this.dispatcher, this.dispatchValueOne, this.dispatchValueTwo, composer2, (Integer)changedFlags
            );
            break;
         // Codes 0 to 2 pick the first three dialogs; 3 or any other value, including negatives,
         // lands here.
         default:
            obj = CountdownTimerKt.ExpiredConfirmationDialog$lambda$19(
               this.dispatcher, this.dispatchValueOne, this.dispatchValueTwo, composer2, (Integer)changedFlags
            );
      }

      return obj;
   }
}
