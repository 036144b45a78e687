/*
 * Turns one of four MainScreenKt calls on a MainViewModel into a no-argument Function0, chosen by
 * the action code given at construction. invoke returns the target's result as is.
 */
package app.ui.compose;

import com.tortevia.app.modules.main.MainScreenKt;
import com.tortevia.app.modules.main.MainViewModel;

import kotlin.jvm.functions.Function0;

public final class MainViewModelAction0 implements Function0 {
   // Selects which call invoke() forwards to
   public final int dispatchType;
   public final MainViewModel viewModelRef;

   /**
    * The target depends on actionType: 0, 1 and 2 select the first three calls, and any other
    * value, for example 3 or -1, falls to the last.
    */
   public MainViewModelAction0(MainViewModel vm, int actionType) {
      this.dispatchType = actionType;
      this.viewModelRef = vm;
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      Object obj;
      switch (this.dispatchType) {
         case 0:
            obj = MainScreenKt.notifyAgreeRule(this.viewModelRef);
            break;
         case 1:
            obj = MainScreenKt.handleFirstOpenAction(this.viewModelRef);
            break;
         case 2:
            obj = MainScreenKt.ntripConnect(this.viewModelRef);
            break;
         default:
            obj = MainScreenKt.MainScreen$lambda$118(this.viewModelRef);
      }

      return obj;
   }
}
