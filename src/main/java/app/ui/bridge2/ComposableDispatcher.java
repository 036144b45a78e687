/*
 * Captures a Modifier, a no-argument action and two int flags so that a composable call can be
 * replayed later as a two-argument Kotlin function taking a Composer and an int. kind chooses
 * between two composable functions that share this parameter list. invoke unboxes the int and
 * forwards every stored field unchanged.
 */
package app.ui.bridge2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.tortevia.app.modules.account.AccountScreenKt;
import com.tortevia.app.modules.map.widget.CheckInKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    public final Modifier modifier;
    public final Function0 action;
    public final int changed;
    public final int defaults;
    public final int kind;
    public ComposableDispatcher(
       Modifier modifier,
       Function0 action,
        int changed,
        int defaults,
        int kind) {
        this.modifier = modifier;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
	public final Object invoke(Object p1, Object p2) {
      // Only kind 0 selects CheckInKt, and any other value selects AccountScreenKt. A null second
      // argument throws NullPointerException on unboxing.
      switch(kind) {
         case 0:
            return CheckInKt.a(this.modifier, this.action, this.changed, this.defaults, (Composer)p1, ((Integer)p2).intValue());
         default:
            return AccountScreenKt.a(this.modifier, this.action, this.changed, this.defaults, (Composer)p1, ((Integer)p2).intValue());
      }
   }
}
