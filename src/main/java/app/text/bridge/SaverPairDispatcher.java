/*
 * Routes a two-argument Kotlin function call to one of thirty static targets, chosen by the kind
 * fixed at construction. The targets fall into groups: Compose Saver entries that take a
 * SaverScope and a state or style value, Koin definitions that take a Scope and a
 * ParametersHolder, coroutine thread-context calls, serializer-cache calls keyed by a KClass and a
 * List, and one call on a pair of Lists. Each branch casts both arguments to the types its target
 * declares, so a wrong pair for a kind throws ClassCastException at the cast.
 */
package app.text.bridge;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.TextMotion;

import com.tortevia.app.base.GeoPulseLiteModuleKt;
import com.tortevia.app.base.widgets.TouchTrackingSliderKt;
import com.tortevia.app.datastore.DataStoreModuleKt;
import com.tortevia.app.ntrip.NtripModuleKt;
import com.tortevia.app.rtk.RtkModuleKt;
import com.tortevia.app.rtk.location.LocationModuleKt;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.serialization.SerializersCacheKt;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SaverPairDispatcher implements Function2 {
   /**
    * Values 0 through 28 map to explicit cases. Every other value, including 29 and negatives,
    * runs the final DataStoreModuleKt call.
    */
   public final int kind;

   public SaverPairDispatcher(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // The first-argument variable is reused to hold the result. Each branch overwrites it, and
      // the single return hands back what the chosen target produced.
      switch(this.kind) {
         case 0:
            first = SaversKt.n((SaverScope)first, (ParagraphStyle)second);
            break;
         case 1:
            first = SaversKt.G((SaverScope)first, (SpanStyle)second);
            break;
         case 2:
            first = SaversKt.L((SaverScope)first, (TextLinkStyles)second);
            break;
         case 3:
            first = Savers_androidKt.d((SaverScope)first, (PlatformParagraphStyle)second);
            break;
         case 4:
            first = Savers_androidKt.b((SaverScope)first, (LineBreak)second);
            break;
         case 5:
            first = Savers_androidKt.f((SaverScope)first, (TextMotion)second);
            break;
         case 6:
            first = GeoPulseLiteModuleKt.a((Scope)first, (ParametersHolder)second);
            break;
         case 7:
            // Case 7 leaves the first argument uncast, so its target receives any Object
            // unchanged.
            first = ThreadContextKt.b(first, (CoroutineContext.Element)second);
            break;
         case 8:
            // The value of this call is discarded, so kind 8 always returns null.
            ThreadContextKt.a((ThreadContextElement)first, (CoroutineContext.Element)second);
            first = null;
            break;
         case 9:
            first = NtripModuleKt.c((Scope)first, (ParametersHolder)second);
            break;
         case 10:
            first = NtripModuleKt.b((Scope)first, (ParametersHolder)second);
            break;
         case 11:
            first = NtripModuleKt.e((Scope)first, (ParametersHolder)second);
            break;
         case 12:
            first = NtripModuleKt.d((Scope)first, (ParametersHolder)second);
            break;
         case 13:
            first = ScrollState.b((SaverScope)first, (ScrollState)second);
            break;
         case 14:
            first = SheetState.Companion.c((SaverScope)first, (SheetState)second);
            break;
         case 15:
            // A non-Integer first argument throws ClassCastException here. A null passes the cast
            // and reaches the target.
            first = SafeCollector.a((Integer)first, (CoroutineContext.Element)second);
            break;
         case 16:
            first = AnchoredDraggableState.Companion.a((SaverScope)first, (AnchoredDraggableState)second);
            break;
         case 17:
            first = RtkModuleKt.c((Scope)first, (ParametersHolder)second);
            break;
         case 18:
            first = RtkModuleKt.a((Scope)first, (ParametersHolder)second);
            break;
         case 19:
            // Kinds 19 and 20 take arguments of the same types but call different targets, so
            // swapping the two kinds still passes every cast but changes the result.
            first = SerializersCacheKt.e((KClass)first, (List)second);
            break;
         case 20:
            first = SerializersCacheKt.d((KClass)first, (List)second);
            break;
         case 21:
            first = PullToRefreshStateImpl.a((SaverScope)first, (PullToRefreshStateImpl)second);
            break;
         case 22:
            first = TextFieldValue.a((SaverScope)first, (TextFieldValue)second);
            break;
         case 23:
            first = LocationModuleKt.c((Scope)first, (ParametersHolder)second);
            break;
         case 24:
            first = LocationModuleKt.a((Scope)first, (ParametersHolder)second);
            break;
         case 25:
            // Kind 25 is the only branch whose two arguments are both Lists.
            first = TouchTrackingSliderKt.c((List)first, (List)second);
            break;
         case 26:
            first = DataStoreModuleKt.e((Scope)first, (ParametersHolder)second);
            break;
         case 27:
            first = DataStoreModuleKt.b((Scope)first, (ParametersHolder)second);
            break;
         case 28:
            first = DataStoreModuleKt.a((Scope)first, (ParametersHolder)second);
            break;
         default:
            first = DataStoreModuleKt.d((Scope)first, (ParametersHolder)second);
      }

      return first;
   }
}
