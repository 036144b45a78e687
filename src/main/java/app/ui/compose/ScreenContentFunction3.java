/*
 * Routes a three-argument call to one of six unrelated functions, chosen by a code that is the
 * object's only state. Codes 0 and 1 expect (scope or snackbar data, Composer, Integer); codes 2
 * to 4 expect (MeasureScope, Measurable, Constraints); and any other code expects
 * (PointerInputChange, PointerInputChange, Offset). With no captured objects, the same code always
 * routes the same way, so an instance per code can be reused.
 */
package app.ui.compose;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.tortevia.app.modules.main.ComposableSingletons$GeodRuleKt;
import com.tortevia.app.modules.main.ComposableSingletons$TorteViaSnackBarKt;

import kotlin.jvm.functions.Function3;

public final class ScreenContentFunction3 implements Function3 {
   // Selects which call invoke() forwards to
   public final int dispatchTypeCode;

   public ScreenContentFunction3(int actionType) {
      this.dispatchTypeCode = actionType;
   }

   @Override // kotlin.jvm.functions.Function3
   public final Object invoke(Object first, Object second, Object third) {
      Object obj;
      // The casts differ by branch, so passing argument types meant for another code throws
      // ClassCastException only once the mismatched branch runs.
      switch (this.dispatchTypeCode) {
         case 0:
            LazyItemScope lazyItemScope = (LazyItemScope)first;
            obj = ComposableSingletons$GeodRuleKt.getLambda$16806239$main_release(
               lazyItemScope, (Composer)second, (Integer)third
            );
            break;
         case 1:
            SnackbarData snackbarData = (SnackbarData)first;
            obj = ComposableSingletons$TorteViaSnackBarKt.torteViaSnackBarContent(snackbarData, (Composer)second, (Integer)third);
            break;
         case 2:
            MeasureScope measureScope = (MeasureScope)first;
            obj = BadgeKt.c(measureScope, (Measurable)second, (Constraints)third);
            break;
         // Codes 3 and 4 both forward to AccessibilityUtilKt with the same argument shape, but
         // they call different methods, so the codes are not interchangeable.
         case 3:
            MeasureScope measureScope2 = (MeasureScope)first;
            obj = AccessibilityUtilKt.f(measureScope2, (Measurable)second, (Constraints)third);
            break;
         case 4:
            MeasureScope measureScope3 = (MeasureScope)first;
            obj = AccessibilityUtilKt.d(measureScope3, (Measurable)second, (Constraints)third);
            break;
         // Code 5 and every code outside 0 to 4 reach this gesture branch; the Offset is passed
         // last.
         default:
            PointerInputChange change = (PointerInputChange)first;
            obj = DragGestureDetectorKt.j(change, (PointerInputChange)second, (Offset)third);
      }

      return obj;
   }
}
