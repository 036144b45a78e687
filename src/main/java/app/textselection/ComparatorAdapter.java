/*
 * Adapts one of three comparison routines to java.util.Comparator, choosing by kind and passing
 * the stored delegate ahead of the two compared objects.
 */
package app.textselection;

import app.compose.bridges.DispatchingFunction2;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.semantics.SemanticsSortKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator {
    public final int kind;
    public final Object delegate;

    /**
     * The delegate comes first and the selector second. The delegate's runtime type must match the
     * branch that kind will pick, or compare throws ClassCastException.
     */
    public ComparatorAdapter(Object delegate, int variant) {
        this.kind = variant;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return SelectionRegistrarImpl.b((DispatchingFunction2) this.delegate, obj, obj2);
            case 1:
                return SemanticsSortKt.a((Function2) this.delegate, obj, obj2);
            default:
                // Any kind other than 0 or 1 lands here, and both compared objects must then be
                // MaterialButton instances.
                return MaterialButtonGroup.a((MaterialButtonGroup) this.delegate, (MaterialButton) obj, (MaterialButton) obj2);
        }
    }
}
