/*
 * Holds an index and three objects and forwards them, with the invocation argument, to one of
 * three helpers. Two of them take a text-field core modifier node, a placeable and a measure scope
 * plus a placement scope; the third is handed a NavArgumentBuilder. The Object fields let one
 * class serve both shapes, though their names fit only the first two selectors.
 */
package app.text.gesture;

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.serialization.RouteSerializerKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;

public final class TextFieldLayoutLambda implements Function1 {
    public final int index;
    public final Object node;
    public final Object placeable;
    public final Object scope;
    public final int switchingField;

    public TextFieldLayoutLambda(int index, int switchingField, Object node, Object placeable, Object scope) {
        this.switchingField = switchingField;
        this.node = node;
        this.index = index;
        this.placeable = placeable;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchingField) {
            case 0:
                return TextFieldCoreModifierNode.b((TextFieldCoreModifierNode) this.node, this.index, (Placeable) this.placeable, (MeasureScope) this.scope, (Placeable.PlacementScope) obj);
            case 1:
                return TextFieldCoreModifierNode.a((TextFieldCoreModifierNode) this.node, this.index, (Placeable) this.placeable, (MeasureScope) this.scope, (Placeable.PlacementScope) obj);
            // For selectors other than 0 and 1, the fields carry a KSerializer, a Map and a String
            // rather than a node, a placeable and a measure scope.
            default:
                return RouteSerializerKt.c((KSerializer) this.node, this.index, (Map) this.placeable, (String) this.scope, (NavArgumentBuilder) obj);
        }
    }
}
