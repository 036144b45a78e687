/*
 * Places a measured Placeable during layout. The function receives a placement scope and forwards
 * the stored x and y offsets, the placeable and that scope to one of three placement helpers
 * chosen by selector. The two constructors take their parameters in different orders, so a caller
 * must follow the order of the one it uses.
 */
package app.ui.support;

import androidx.compose.foundation.ScrollNode;
import androidx.compose.foundation.layout.InsetsPaddingModifier;
import androidx.compose.material3.MinimumInteractiveModifierNode;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1 {
    public final int offsetX;
    public final Placeable placeable;
    public final int offsetY;
    public final int selector;

    // Always selects the MinimumInteractiveModifierNode placement
    public PlacementLambda(int offsetX, int offsetY, Placeable placeable) {
        this.selector = 1;
        this.offsetX = offsetX;
        this.placeable = placeable;
        this.offsetY = offsetY;
    }

    /**
     * Unlike the three-argument constructor, this one takes the placeable first, then the two
     * offsets, then an explicit selector. Here i becomes offsetX and i2 becomes offsetY.
     */
    public PlacementLambda(Placeable placeable, int i, int i2, int selector) {
        this.selector = selector;
        this.placeable = placeable;
        this.offsetX = i;
        this.offsetY = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 uses the scroll node helper, 1 the minimum-interactive helper, and any other value the
        // insets padding helper. Every helper receives offsetX, placeable, offsetY and the scope
        // in that order.
        switch (selector) {
            case 0:
                {
                    // Each branch copies offsetY to a local and casts the argument. An argument
                    // that is not a PlacementScope throws ClassCastException.
                    int offsetY = this.offsetY;
                    Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
                    return ScrollNode.b(offsetX, placeable, offsetY, scope);
                }
            case 1:
                {
                    int offsetY = this.offsetY;
                    Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
                    return MinimumInteractiveModifierNode.a(offsetX, placeable, offsetY, scope);
                }
            default:
                {
                    int offsetY = this.offsetY;
                    Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
                    return InsetsPaddingModifier.a(offsetX, placeable, offsetY, scope);
                }
        }
    }
}
