/*
 * Binds a MainViewModel and two ints so that a Function2 taking (Composer, Integer) can later
 * recompose a snackbar, a version info screen or a warning chain dialog. All three targets get the
 * same arguments in the same order; the last constructor argument chooses between them.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import com.tortevia.app.modules.main.MainViewModel;
import com.tortevia.app.modules.main.TorteViaSnackBarKt;
import com.tortevia.app.modules.main.VersionInfoDialogKt;
import com.tortevia.app.modules.main.WarningChainDialogKt;

import kotlin.jvm.functions.Function2;

public final class SnackBarFunction2 implements Function2 {
   // Selects which call invoke() forwards to
   public final int dispatchControlFlag;
   public final int dispatchValueOne;
   public final int dispatchValueTwo;
   public final MainViewModel viewModel;

   /**
    * modeValue is stored as the selector, while codeValue and typeValue are forwarded as the first
    * and second int, in that order.
    */
   public SnackBarFunction2(MainViewModel viewModel, int codeValue, int typeValue, int modeValue) {
      this.dispatchControlFlag = modeValue;
      this.viewModel = viewModel;
      this.dispatchValueOne = codeValue;
      this.dispatchValueTwo = typeValue;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object changedSnapshot) {
      // The Composer cast runs for every code, before the branch is chosen.
      Composer nativeComposer = (Composer)composer;
      Object obj;
      switch (this.dispatchControlFlag) {
         case 0:
            obj = TorteViaSnackBarKt.ShowTorteViaSnackBar$lambda$2(
               this.viewModel, this.dispatchValueOne, this.dispatchValueTwo, nativeComposer, (Integer)changedSnapshot
            );
            break;
         case 1:
            obj = VersionInfoDialogKt.rebuildVersionInfoScreen(
               this.viewModel, this.dispatchValueOne, this.dispatchValueTwo, nativeComposer, (Integer)changedSnapshot
            );
            break;
         // Mode 2, or any value other than 0 and 1, selects the warning chain dialog.
         default:
            obj = WarningChainDialogKt.recomposeWarningChainDialog(
               this.viewModel, this.dispatchValueOne, this.dispatchValueTwo, nativeComposer, (Integer)changedSnapshot
            );
      }

      return obj;
   }
}
