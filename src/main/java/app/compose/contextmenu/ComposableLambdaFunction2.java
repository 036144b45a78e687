/*
 * Wraps one of two composable calls as a Function2, so that a later invoke(Composer, Integer) can
 * run it with values fixed at construction. The constructor stores four objects, one int and a
 * selector code. invoke uses the code to pick the target, casts the stored objects to the types
 * that target needs, and passes the caller's Composer and Integer last. Which type each field must
 * hold depends on the code, so the constructor's objects must match the branch the code selects.
 */
package app.compose.contextmenu;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class ComposableLambdaFunction2 implements Function2 {
   // Selects which call invoke() forwards to
   public final int dispatchCodeForLambda;
   public final Object dispatchContextArgument;
   public final int dispatchIntegerArgument;
   public final Object dispatchLocalArgument;
   public final Object dispatchModifierArgument;
   public final Object dispatchStateArgument;

   /**
    * The last parameter, not dirty, becomes the selector; dirty is only forwarded as the int
    * argument to either target.
    */
   public ComposableLambdaFunction2(Object debugContext, Object modifier, Object state, Object local, int dirty, int transform) {
      this.dispatchCodeForLambda = transform;
      this.dispatchContextArgument = debugContext;
      this.dispatchModifierArgument = modifier;
      this.dispatchStateArgument = state;
      this.dispatchLocalArgument = local;
      this.dispatchIntegerArgument = dirty;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object next, Object state) {
      Object obj;
      switch (this.dispatchCodeForLambda) {
         case 0:
            // For code 0 the field names do not match what they must hold: the context slot needs
            // a Modifier, the modifier slot a ProvidableCompositionLocal, the state slot a
            // Function5 and the local slot a Function2, or a cast throws ClassCastException.
            Modifier modifier = (Modifier)this.dispatchContextArgument;
            ProvidableCompositionLocal providableCompositionLocal = (ProvidableCompositionLocal)this.dispatchModifierArgument;
            Function5 originalFunction = (Function5)this.dispatchStateArgument;
            Function2 function2 = (Function2)this.dispatchLocalArgument;
            obj = BasicTextContextMenuProviderKt.a(
               modifier, providableCompositionLocal, originalFunction, function2, this.dispatchIntegerArgument, (Composer)next, (Integer)state
            );
            break;
         default:
            // Every code other than 0, such as 1 or -3, ends up here; only the context slot is
            // cast, to ComposableLambdaImpl, and the other three objects are passed on uncast.
            ComposableLambdaImpl impl = (ComposableLambdaImpl)this.dispatchContextArgument;
            obj = ComposableLambdaImpl.j(
               impl, this.dispatchModifierArgument, this.dispatchStateArgument, this.dispatchLocalArgument, this.dispatchIntegerArgument, (Composer)next, (Integer)state
            );
      }

      return obj;
   }
}
