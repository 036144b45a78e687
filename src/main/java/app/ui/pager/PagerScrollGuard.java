/*
 * Exposes four boolean-returning PagerKt functions, each taking the pager state and a coroutine
 * scope, as one zero-argument function. Kinds 0, 1 and 2 call h, c and a, and every other kind
 * calls b.
 */
package app.ui.pager;

import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PagerScrollGuard implements Function0 {
  // Selects which boolean pager action invoke runs.
  public final int kind;

  public final PagerState state;

  public final CoroutineScope scope;

  public PagerScrollGuard(PagerState state, CoroutineScope scope, int kind) {
    this.kind = kind;
    this.state = state;
    this.scope = scope;
  }

  @Override
  public final Object invoke() {
    boolean result;
    switch (kind) {
      case 0: {
        result = PagerKt.h(state, scope);
        break;
      }
      case 1: {
        result = PagerKt.c(state, scope);
        break;
      }
      case 2: {
        result = PagerKt.a(state, scope);
        break;
      }
      default: {
        result = PagerKt.b(state, scope);
        break;
      }
    }
    // The primitive result is autoboxed to Boolean because invoke returns Object.
    return result;
  }
}
