package app.compose.contextmenu;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Binds a context menu provider, a Function0 and an int, so that a two-argument invoke(Composer,
 * Integer) can later call one of two static methods on BasicTextContextMenuProvider. Both targets
 * get the same arguments in the same order; the code given at construction decides only which
 * method is called.
 */
public final class ContextMenuFunction2 implements Function2 {
   // Selects which call invoke() forwards to
   public final int dispatchKind;
   public final int dispatchIntValue;
   public final Function0 dispatchObjectHolder;
   public final BasicTextContextMenuProvider dispatchProviderHolder;

   /**
    * The last parameter, code, is the selector; index is only passed through as the int argument.
    */
   public ContextMenuFunction2(BasicTextContextMenuProvider provider, Function0 action, int index, int code) {
      this.dispatchKind = code;
      this.dispatchProviderHolder = provider;
      this.dispatchObjectHolder = action;
      this.dispatchIntValue = index;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object firstArgument, Object secondArgument) {
      Object obj;
      switch (this.dispatchKind) {
         case 0:
            obj = BasicTextContextMenuProvider.b(
               this.dispatchProviderHolder, this.dispatchObjectHolder, this.dispatchIntValue, (Composer)firstArgument, (Integer)secondArgument
            );
            break;
         // Every code other than 0 reaches this branch, so codes 1 and 7 behave the same.
         default:
            obj = BasicTextContextMenuProvider.a(
               this.dispatchProviderHolder, this.dispatchObjectHolder, this.dispatchIntValue, (Composer)firstArgument, (Integer)secondArgument
            );
      }

      return obj;
   }
}
