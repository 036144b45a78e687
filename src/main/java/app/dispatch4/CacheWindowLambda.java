/*
 * Turns two static CacheWindowLogic callbacks into one two-argument Kotlin function. The
 * constructor binds a logic instance and a scope. invoke unboxes both arguments as Integer and
 * forwards them with those bound values, calling a when kind is 0.
 */
package app.dispatch4;

import androidx.compose.foundation.lazy.layout.CacheWindowLogic;
import androidx.compose.foundation.lazy.layout.CacheWindowScope;

import kotlin.jvm.functions.Function2;

public final class CacheWindowLambda implements Function2 {
  // Selects which CacheWindowLogic callback invoke runs.
  public final int kind;

  public final CacheWindowLogic logic;

  public final CacheWindowScope scope;

  public CacheWindowLambda(CacheWindowLogic logic, CacheWindowScope scope, int kind) {
    this.kind = kind;
    this.logic = logic;
    this.scope = scope;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Only 0 is singled out, so every other kind, including negative ones, goes to b.
    switch (kind) {
      case 0: {
        // Unboxing throws ClassCastException for a non-Integer argument and NullPointerException
        // for null, before either callback runs.
        final int firstValue = (Integer) p1;
        final int secondValue = (Integer) p2;
        return CacheWindowLogic.a(logic, scope, firstValue, secondValue);
      }
      default: {
        final int firstValue = (Integer) p1;
        final int secondValue = (Integer) p2;
        return CacheWindowLogic.b(logic, scope, firstValue, secondValue);
      }
    }
  }
}
