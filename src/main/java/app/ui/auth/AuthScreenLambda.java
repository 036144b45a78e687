/*
 * Captures the arguments of two auth composables so either can be run again later through a
 * Function2. The constructor stores the navigation controller, view model, action callback and two
 * ints. invoke hands these back together with the Composer and int it receives. Kind 0 re-runs
 * AuthThirdContent, and any other kind re-runs AuthThirdButtons.
 */
package app.ui.auth;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.tortevia.app.modules.account.auth.AuthThirdKt;
import com.tortevia.app.modules.account.auth.AuthViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthScreenLambda implements Function2 {
  // Selects which composable invoke restarts.
  public final int kind;

  public final NavHostController navController;

  public final AuthViewModel viewModel;

  public final Function1 onAction;

  /**
   * flags and changed are forwarded as given; this class never reads or alters them, so their
   * meaning belongs to the called composables.
   */
  public final int flags;

  public final int changed;

  public AuthScreenLambda(NavHostController navController, AuthViewModel viewModel, Function1 onAction,
      int flags, int changed, int kind) {
    this.kind = kind;
    this.navController = navController;
    this.viewModel = viewModel;
    this.onAction = onAction;
    this.flags = flags;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (kind) {
      case 0: {
        final Composer composer = (Composer) p1;
        final int value = (Integer) p2;
        // Both branches pass the same five captured values in the same order, followed by the
        // composer and the int, and differ only in the callee.
        return AuthThirdKt.AuthThirdContent(navController, viewModel, onAction, flags, changed, composer, value);
      }
      default: {
        final Composer composer = (Composer) p1;
        final int value = (Integer) p2;
        return AuthThirdKt.AuthThirdButtons(navController, viewModel, onAction, flags, changed, composer, value);
      }
    }
  }
}
