/*
 * Uses one Function0 in two unrelated callback shapes behind a single Function3. With code 0,
 * invoke takes (PaddingValues, Composer, Integer) and runs a composable body. With any other code,
 * invoke takes (MeasureScope, Measurable, Constraints) and forwards to a layout measure function.
 * The caller must pass arguments matching the code, because the casts only happen inside the
 * chosen branch.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.tortevia.app.modules.main.GeodRuleKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PaddingContentFunction3 implements Function3 {
   // Selects which call invoke() forwards to
   public final int dispatchIntState;
   public final Function0 dispatchLambdaHandler;

   /**
    * The parameter named priority is the selector and decides the branch, not an ordering.
    */
   public PaddingContentFunction3(int priority, Function0 onConfirm) {
      this.dispatchIntState = priority;
      this.dispatchLambdaHandler = onConfirm;
   }

   @Override // kotlin.jvm.functions.Function3
   public final Object invoke(Object paddingValues, Object composer, Object changedFlags) {
      Object obj;
      switch (this.dispatchIntState) {
         case 0:
            PaddingValues paddingValues2 = (PaddingValues)paddingValues;
            obj = GeodRuleKt.DippingScreen$lambda$65(
               this.dispatchLambdaHandler, paddingValues2, (Composer)composer, (Integer)changedFlags
            );
            break;
         // The Function0 comes first here, followed by the scope, measurable and constraints in
         // the order received.
         default:
            MeasureScope measureScope = (MeasureScope)paddingValues;
            Measurable measurable = (Measurable)composer;
            Constraints constraints = (Constraints)changedFlags;
            obj = TextFieldImplKt.j(
               this.dispatchLambdaHandler, measureScope, measurable, constraints
            );
      }

      return obj;
   }
}
