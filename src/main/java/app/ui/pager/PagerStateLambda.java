/*
 * Adapts two static PagerState functions to a single one-argument function bound to a state. kind
 * decides both the argument's type and which function, c or d, receives it.
 */
package app.ui.pager;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function1;

public final class PagerStateLambda implements Function1 {
  // 0 takes a float delta, anything else a nested prefetch scope.
  public final int kind;

  public final PagerState state;

  public PagerStateLambda(PagerState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (kind) {
      case 0: {
        // A null argument throws NullPointerException when unboxed here, whereas a null scope in
        // the other branch passes its cast.
        final float delta = (Float) p1;
        return PagerState.c(state, delta);
      }
      default: {
        final NestedPrefetchScope nestedPrefetchScope = (NestedPrefetchScope) p1;
        return PagerState.d(state, nestedPrefetchScope);
      }
    }
  }
}
