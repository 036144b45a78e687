/*
 * Binds an AnchoredDraggableState to a no-argument function that, when invoked, passes the state
 * to one of three static AnchoredDraggableState methods selected by mode and returns their result.
 */
package app.lambdas;

import androidx.compose.material3.internal.AnchoredDraggableState;

import kotlin.jvm.functions.Function0;

public final class AnchoredDragLambda implements Function0 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ AnchoredDraggableState draggableState;

    public /* synthetic */ AnchoredDragLambda(AnchoredDraggableState draggableState, int mode) {
        this.mode = mode;
        this.draggableState = draggableState;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 1 are matched explicitly; any other mode, such as 2 or -1, reaches c.
        switch (this.mode) {
            case 0:
                return AnchoredDraggableState.a(this.draggableState);
            case 1:
                return AnchoredDraggableState.f(this.draggableState);
            default:
                return AnchoredDraggableState.c(this.draggableState);
        }
    }
}
