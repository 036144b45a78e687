/*
 * Wraps four int-returning pager functions as one zero-argument function bound to a state. Kinds 0
 * and 1 call LazyLayoutPagerKt e and a, kind 2 calls PagerState.a, and any other kind calls
 * PagerState.b. Each invoke makes a new call rather than caching a value.
 */
package app.ui.pager;

import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class PagerStateIntGetter implements Function0 {
  // Selects which int-valued pager query invoke returns.
  public final int kind;

  public final PagerState state;

  public PagerStateIntGetter(PagerState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    int result;
    switch (kind) {
      case 0: {
        result = LazyLayoutPagerKt.e(state);
        break;
      }
      case 1: {
        result = LazyLayoutPagerKt.a(state);
        break;
      }
      case 2: {
        result = PagerState.a(state);
        break;
      }
      default: {
        result = PagerState.b(state);
        break;
      }
    }
    // The int is autoboxed to Integer on return.
    return result;
  }
}
