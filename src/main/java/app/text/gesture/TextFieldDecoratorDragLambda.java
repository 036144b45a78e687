/*
 * Binds a text-field decorator modifier node into a one-argument function, so each of several node
 * handlers can be passed around as a plain callback. The selector fixes which handler runs and how
 * the argument is cast: Boolean for 0, DragAndDropEvent for 1, 2, 4 and 5, Offset for 3,
 * KeyCommand for 6, and a List for every other value.
 */
package app.text.gesture;

import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextFieldDecoratorDragLambda implements Function1 {
    public final int switchingField;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldDecoratorDragLambda(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int i) {
        this.switchingField = i;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchingField) {
            case 0:
                // A null argument fails on unboxing before the handler is called.
                return TextFieldDecoratorModifierNode.y(this.node, ((Boolean) obj).booleanValue());
            case 1:
                return TextFieldDecoratorModifierNode.r(this.node, (DragAndDropEvent) obj);
            case 2:
                return TextFieldDecoratorModifierNode.j(this.node, (DragAndDropEvent) obj);
            case 3:
                return TextFieldDecoratorModifierNode.o(this.node, (Offset) obj);
            case 4:
                return TextFieldDecoratorModifierNode.s(this.node, (DragAndDropEvent) obj);
            case 5:
                return TextFieldDecoratorModifierNode.u(this.node, (DragAndDropEvent) obj);
            case 6:
                return TextFieldDecoratorModifierNode.k(this.node, (KeyCommand) obj);
            // Selectors above 6 and all negative selectors share this branch, so they must be
            // invoked with a List.
            default:
                return TextFieldDecoratorModifierNode.h(this.node, (List) obj);
        }
    }
}
