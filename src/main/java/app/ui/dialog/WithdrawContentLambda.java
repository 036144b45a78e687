/*
 * Serves two unrelated callers through one Function2. Kind 0 replays the withdraw dialog content
 * composable with a Composer and int. Kind 1 forwards a string key and its value list, together
 * with a builder, the enabled flag and a two-argument callback, to a static StringValuesKt helper.
 * The constructor used fixes kind, and the loosely typed value and callback fields let each mode
 * store its own types.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;

import com.tortevia.app.modules.account.dialog.WithdrawDialogKt;

import io.ktor.util.StringValuesBuilder;
import io.ktor.util.StringValuesKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WithdrawContentLambda implements Function2 {
  // 0 restarts the withdraw dialog content, anything else forwards a string-values entry.
  public final int kind;

  public final Object value;

  public final boolean enabled;

  /**
   * Typed as kotlin.Function, the common supertype of Function0 and Function2, so both
   * constructors can store their callback here.
   */
  public final Function callback;

  public WithdrawContentLambda(Function0 value, Function0 callback, boolean enabled) {
    this.kind = 0;
    this.value = value;
    this.enabled = enabled;
    this.callback = callback;
  }

  /**
   * Only this constructor sets kind 1, so the casts to StringValuesBuilder and Function2 in invoke
   * match what it stored.
   */
  public WithdrawContentLambda(boolean enabled, StringValuesBuilder value,
      Function2 callback) {
    this.kind = 1;
    this.enabled = enabled;
    this.value = value;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (kind) {
      case 0: {
        final Function0 value = (Function0) this.value;
        final Function0 callback = (Function0) this.callback;
        final Composer composer = (Composer) p1;
        final int changed = (Integer) p2;
        return WithdrawDialogKt.WithdrawDialogContent(value, enabled, callback, composer, changed);
      }
      default: {
        final StringValuesBuilder value = (StringValuesBuilder) this.value;
        final Function2 callback = (Function2) this.callback;
        // In this mode p1 and p2 are a key and its list of values, not a Composer and int. A
        // caller that mixes up modes gets a ClassCastException here.
        final String key = (String) p1;
        final List values = (List) p2;
        return StringValuesKt.a(enabled, value, callback, key, values);
      }
    }
  }
}
