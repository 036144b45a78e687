/*
 * Stores the arguments of one of two dialog content composables and replays them when invoked with
 * a Composer and int. The constructor used fixes kind: the one whose third parameter is a
 * Function0 sets 0, and the one starting with a String sets 1. A single Object field carries that
 * differing argument for both modes.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;

import com.tortevia.app.modules.account.dialog.ReferralCodeDialogKt;
import com.tortevia.app.modules.account.dialog.TopUpDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
  // 0 restarts the referral code dialog, anything else the top-up dialog.
  public final int kind;

  /**
   * Holds a Function0 when kind is 0 and a String when kind is 1; invoke casts it back according
   * to kind.
   */
  public final Object value;

  public final Function0 onConfirm;

  public final boolean enabled;

  public final Function1 onResult;

  /**
   * The two constructors differ in the type at each position, so Java picks one by whether the
   * first argument is a Function0 or a String.
   */
  public DialogContentLambda(Function0 onConfirm, boolean enabled, Function0 value, Function1 onResult) {
    this.kind = 0;
    this.onConfirm = onConfirm;
    this.enabled = enabled;
    this.value = value;
    this.onResult = onResult;
  }

  public DialogContentLambda(String value, Function0 onConfirm, boolean enabled, Function1 onResult) {
    this.kind = 1;
    this.value = value;
    this.onConfirm = onConfirm;
    this.enabled = enabled;
    this.onResult = onResult;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (kind) {
      case 0: {
        // This cast cannot fail on type, because only the first constructor sets kind 0 and it
        // stores a Function0. All fields are final, so that pairing holds for the object's
        // lifetime.
        final Function0 value = (Function0) this.value;
        final Composer composer = (Composer) p1;
        final int changed = (Integer) p2;
        return ReferralCodeDialogKt.ReferralCodeDialogContent(onConfirm, enabled, value, onResult, composer, changed);
      }
      default: {
        // Kind 1 comes only from the String constructor. A null string passes the cast and reaches
        // TopUpDialogContent as null.
        final String value = (String) this.value;
        final Composer composer = (Composer) p1;
        final int changed = (Integer) p2;
        return TopUpDialogKt.TopUpDialogContent(value, onConfirm, enabled, onResult, composer, changed);
      }
    }
  }
}
