/*
 * Stores a long and an int flag so that one of two composables taking a long, an int, a Composer
 * and an int can run later as a Kotlin two-argument function. invoke supplies the Composer and the
 * int; kind 0 selects MapTopOperationKt, and every other kind selects EventAboutEndKt.
 */
package app.ui.bridge2;

import androidx.compose.runtime.Composer;

import com.tortevia.app.modules.campaign.EventAboutEndKt;
import com.tortevia.app.modules.map.widget.MapTopOperationKt;

import kotlin.jvm.functions.Function2;

public final class ComposableLongDispatcher implements Function2 {
   public final long value;
   public final int changed;
   public final int kind;

   public ComposableLongDispatcher(long value, int changed, int kind) {
      this.kind = kind;
      this.value = value;
      this.changed = changed;
   }

	@Override
	public final Object invoke(Object p1, Object p2) {
		Object result;
      switch(this.kind) {
         case 0:
            result = MapTopOperationKt.e(this.value, this.changed, (Composer)p1, ((Integer)p2).intValue());
            break;
         default:
            result = EventAboutEndKt.b(this.value, this.changed, (Composer)p1, ((Integer)p2).intValue());
      }

      return result;
   }
}
