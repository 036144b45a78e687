/*
 * Captures one measured Placeable and produces a placement block. When invoked with a placement
 * scope, it hands both the placeable and the scope to the helper chosen by the selector. Nine
 * helpers, across text nodes, badges, tooltips, text field decoration, lazy layout and Coil
 * painter nodes, share this shape, so one class serves them all and only the selector differs.
 */
package app.text.gesture;

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsModifierNode;
import androidx.compose.foundation.text.input.internal.TextFieldTextLayoutModifierNode;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.ui.layout.Placeable;

import coil3.compose.ConstraintsSizeResolver;
import coil3.compose.internal.AbstractContentPainterNode;

import kotlin.jvm.functions.Function1;

public final class PlacementScopeLambda implements Function1 {
    /**
     * The same instance is handed over on every invocation; nothing here re-measures it.
     */
    public final Placeable placeable;
    public final int switchingField;

    public PlacementScopeLambda(int i, Placeable placeable) {
        this.switchingField = i;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchingField) {
            case 0:
                return TextFieldTextLayoutModifierNode.a(this.placeable, (Placeable.PlacementScope) obj);
            case 1:
                return TextAnnotatedStringNode.b(this.placeable, (Placeable.PlacementScope) obj);
            case 2:
                return TextStringSimpleNode.b(this.placeable, (Placeable.PlacementScope) obj);
            case 3:
                return BadgeKt.d(this.placeable, (Placeable.PlacementScope) obj);
            case 4:
                return TooltipKt.d(this.placeable, (Placeable.PlacementScope) obj);
            case 5:
                return TextFieldImplKt.b(this.placeable, (Placeable.PlacementScope) obj);
            case 6:
                return LazyLayoutBeyondBoundsModifierNode.a(this.placeable, (Placeable.PlacementScope) obj);
            case 7:
                return ConstraintsSizeResolver.a(this.placeable, (Placeable.PlacementScope) obj);
            // Selectors above 7, and any negative selector, all fall to the painter node helper.
            default:
                return AbstractContentPainterNode.a(this.placeable, (Placeable.PlacementScope) obj);
        }
    }
}
