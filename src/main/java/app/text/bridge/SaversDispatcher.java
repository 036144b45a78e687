/*
 * Routes a one-argument Kotlin function call to one of thirty static targets picked by kind. Kinds
 * 0 to 19 call SaversKt and kinds 20 to 22 call Savers_androidKt, all with the argument uncast.
 * The later kinds cast the argument to a Koin Module, CampaignInfo, Integer, GraphicsLayerScope or
 * Ktor HttpRequestBuilder. invoke overwrites the argument with the target's result and returns it.
 */
package app.text.bridge;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;

import com.tortevia.app.base.GeoPulseLiteModuleKt;
import com.tortevia.app.modules.map.widget.MapTopOperationKt;
import com.tortevia.app.modules.map.widget.PromotionCampaignKt;
import com.tortevia.app.modules.map.widget.RotatingGlowKt;
import com.tortevia.app.service.repository.campaign.CampaignInfo;

import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;

public final class SaversDispatcher implements Function1 {
   /**
    * Kinds 0 through 28 have explicit cases. Any other value, such as 29 or -1, runs the final
    * BuildersKt call.
    */
   public final int kind;

   public SaversDispatcher(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
         case 0:
            // Cases 0 through 22 pass the argument as a plain Object, so this class raises no
            // ClassCastException for those kinds.
            value = SaversKt.v(value);
            break;
         case 1:
            value = SaversKt.o(value);
            break;
         case 2:
            value = SaversKt.m(value);
            break;
         case 3:
            value = SaversKt.N(value);
            break;
         case 4:
            value = SaversKt.d(value);
            break;
         case 5:
            value = SaversKt.M(value);
            break;
         case 6:
            value = SaversKt.i(value);
            break;
         case 7:
            value = SaversKt.I(value);
            break;
         case 8:
            value = SaversKt.K(value);
            break;
         case 9:
            value = SaversKt.C(value);
            break;
         case 10:
            value = SaversKt.h(value);
            break;
         case 11:
            value = SaversKt.r(value);
            break;
         case 12:
            value = SaversKt.x(value);
            break;
         case 13:
            value = SaversKt.t(value);
            break;
         case 14:
            value = SaversKt.s(value);
            break;
         case 15:
            value = SaversKt.R(value);
            break;
         case 16:
            value = SaversKt.z(value);
            break;
         case 17:
            value = SaversKt.H(value);
            break;
         case 18:
            value = SaversKt.f(value);
            break;
         case 19:
            value = SaversKt.q(value);
            break;
         case 20:
            value = Savers_androidKt.e(value);
            break;
         case 21:
            value = Savers_androidKt.c(value);
            break;
         case 22:
            value = Savers_androidKt.a(value);
            break;
         case 23:
            // From kind 23 on, each branch casts first, so a mismatched argument fails here before
            // the target runs. A null passes the cast unchanged.
            value = GeoPulseLiteModuleKt.b((Module)value);
            break;
         case 24:
            value = MapTopOperationKt.a((CampaignInfo)value);
            break;
         case 25:
            value = PromotionCampaignKt.c((CampaignInfo)value);
            break;
         case 26:
            // Kind 26 casts to a boxed Integer rather than unboxing to int, so a null argument
            // reaches the target without a NullPointerException here.
            value = RotatingGlowKt.c((Integer)value);
            break;
         case 27:
            value = RotatingGlowKt.f((GraphicsLayerScope) value);
            break;
         case 28:
            value = BuildersKt.r((HttpRequestBuilder) value);
            break;
         default:
            value = BuildersKt.f((HttpRequestBuilder) value);
      }

      return value;
   }
}
