package compose.textfield;

import android.app.Activity;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;

import com.tortevia.app.base.widgets.ChangeStatusBarColorKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable callback; with {@code kind} 0 the target is an {@link Activity} for the status bar
 * color, otherwise a {@link TextFieldSelectionManager} for the core text field.
 */
public final class StatusBarOrTextFieldContent implements Function2 {
    public final int kind;
    /**
     * Its type must match kind. A mismatch throws ClassCastException only when invoked, not when
     * constructed.
     */
    public final Object target;
    public final boolean enabled;
    public final int flags;

    /** @param kind 0 for the status bar color, any other value for the text field. */
    public StatusBarOrTextFieldContent(Object target, boolean enabled, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        Composer c = (Composer) arg0;
        // Unboxing means a null second argument throws NullPointerException.
        int force = (Integer) arg1;
        // Only kind 0 reaches the status bar path. Every other value, negatives included, takes
        // the text field path.
        if (kind == 0) return ChangeStatusBarColorKt.restartChangeStatusBarColor((Activity) target, enabled, flags, c, force);
        return CoreTextFieldKt.a((TextFieldSelectionManager) target,
                enabled, flags, c, force);
    }
}
