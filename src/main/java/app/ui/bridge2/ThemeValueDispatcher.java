/*
 * Packs thirty no-argument suppliers into one Kotlin Function0, chosen by kind: app widget and
 * model calls, Compose animation, foundation and Material 3 calls, Ktor request calls, kotlinx-io
 * calls and an accessibility-state call. The chosen target is called anew on every invoke and
 * nothing is cached here, so repeated calls return whatever the target yields each time.
 */
package app.ui.bridge2;

import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.RippleKt;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import com.tortevia.app.base.model.SnackBarModel;
import com.tortevia.app.modules.map.widget.MapOperationKt;
import com.tortevia.app.modules.map.widget.MapTopOperationKt;
import com.tortevia.app.modules.map.widget.RotatingGlowKt;
import com.tortevia.app.ntrip.mode.ConnectStatusModel;

import io.ktor.client.request.ClientUpgradeContent;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function0;

import kotlinx.io.SinksJvmKt;

public final class ThemeValueDispatcher implements Function0 {
   /**
    * Values 0 through 28 have their own case. Every other value, including 29 and negatives, falls
    * to the AccessibilityServiceStateProvider_androidKt call.
    */
   public final int kind;

   public ThemeValueDispatcher(int kind) {
      this.kind = kind;
   }

   @Override
	public final Object invoke() {
      Object result;
      // Results from cases 13, 14, 16, 27 and 28 pass through this boolean and are then autoboxed
      // to Boolean, because invoke must return an Object.
      boolean val;
      switch(kind) {
         case 0:
            // The other branches assign straight to result, so any primitive return from their
            // targets is boxed by that assignment.
            result = MapOperationKt.a();
            break;
         case 1:
            result = MapTopOperationKt.b();
            break;
         case 2:
            result = MapTopOperationKt.f();
            break;
         case 3:
            result = RotatingGlowKt.b();
            break;
         case 4:
            result = TransitionKt.d();
            break;
         case 5:
            result = RippleThemeKt.a();
            break;
         case 6:
            result = LocalViewModelStoreOwner.a();
            break;
         case 7:
            result = SnackBarModel.a();
            break;
         case 8:
            result = ClientUpgradeContent.a();
            break;
         case 9:
            result = HttpRequestBuilder.a();
            break;
         case 10:
            result = IndicationKt.a();
            break;
         case 11:
            result = OverscrollConfiguration_androidKt.a();
            break;
         case 12:
            result = ColorSchemeKt.b();
            break;
         case 13:
            val = ColorSchemeKt.a();
            result = val;
            break;
         case 14:
            val = InteractiveComponentSizeKt.b();
            result = val;
            break;
         case 15:
            result = InteractiveComponentSizeKt.a();
            break;
         case 16:
            val = MaterialThemeKt.e();
            result = val;
            break;
         case 17:
            result = MaterialThemeKt.c();
            break;
         case 18:
            result = ModalBottomSheet_androidKt.a();
            break;
         case 19:
            result = NavigationBarKt.j();
            break;
         case 20:
            result = RippleKt.a();
            break;
         case 21:
            result = ShapesKt.a();
            break;
         case 22:
            result = SnackbarHostKt.b();
            break;
         case 23:
            result = SurfaceKt.a();
            break;
         case 24:
            result = TextKt.c();
            break;
         case 25:
            result = TypographyKt.a();
            break;
         case 26:
            result = ConnectStatusModel.a();
            break;
         case 27:
            val = SinksJvmKt.a();
            result = val;
            break;
         case 28:
            val = SinksJvmKt.b();
            result = val;
            break;
         default:
            // The default branch also takes every kind above 28. A new target therefore needs its
            // own case ahead of this branch; a new number alone would still reach the default
            // call.
            result = AccessibilityServiceStateProvider_androidKt.d();
      }

      return result;
   }
}
