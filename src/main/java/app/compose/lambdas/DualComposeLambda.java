/*
 * Wraps one composable content and an int so that a content-taking call can be invoked again with
 * a new Composer and Integer. kind 0 chooses the DefaultTextContextMenuDropdownProvider_androidKt
 * call, and every other kind chooses the EffectsKt call.
 */
package app.compose.lambdas;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

/**
 * {@code (Composer, Int)} restart lambda capturing one composable content and an int;
 * {@code kind} selects which composable is re-invoked.
 */
public final class DualComposeLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final Function2 content;

    /**
     * Arguments arrive as changed, kind, content, not in field order; content is forwarded
     * unchanged to either target.
     */
    public DualComposeLambda(int changed, int kind, Function2 content) {
        this.kind = kind;
        this.changed = changed;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: return DefaultTextContextMenuDropdownProvider_androidKt.e(content, changed, (Composer) p1, (Integer) p2);
            default: return EffectsKt.a(content, changed, (Composer) p1, (Integer) p2);
        }
    }
}
