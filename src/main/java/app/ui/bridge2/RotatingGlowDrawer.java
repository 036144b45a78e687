/*
 * Holds two floats and an int mode so that a RotatingGlowKt draw call can be passed around as a
 * one-argument Kotlin function. invoke receives the DrawScope and forwards the stored values with
 * it.
 */
package app.ui.bridge2;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.tortevia.app.modules.map.widget.RotatingGlowKt;

import kotlin.jvm.functions.Function1;

public final class RotatingGlowDrawer implements Function1 {
   public final float primary;
   public final int mode;
   public final float secondary;

   public RotatingGlowDrawer(float primary, float secondary, int mode) {
      this.primary = primary;
      this.mode = mode;
      this.secondary = secondary;
   }


   @Override
   public final Object invoke(Object scope) {
      // The argument order to g is primary, mode, secondary, then scope, which differs from the
      // constructor order of primary, secondary, mode.
      float secondaryValue = this.secondary;
      return RotatingGlowKt.g(this.primary, this.mode, secondaryValue, (DrawScope)scope);
   }
}
