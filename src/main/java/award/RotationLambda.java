/*
 * Wraps one Compose State as a one-argument function whose argument type depends on kind. Kinds 0
 * and 1 expect a GraphicsLayerScope and go to DigAwardScreenKt or RotatingGlowKt. Kind 2, and
 * every higher or negative kind, expects a Float, which is unboxed and passed to DraggableKt or
 * ScrollableStateKt.
 */
package award;

import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.tortevia.app.modules.map.award.DigAwardScreenKt;
import com.tortevia.app.modules.map.widget.RotatingGlowKt;

import kotlin.jvm.functions.Function1;

public final class RotationLambda implements Function1 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final State state;

    public RotationLambda(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return DigAwardScreenKt.applyDigAwardLayer(this.state, (GraphicsLayerScope) value);
            case 1:
                return RotatingGlowKt.applyAnimatedRotation(this.state, (GraphicsLayerScope) value);
            case 2:
                // A null Float throws NullPointerException when unboxed here and in the default
                // branch.
                return DraggableKt.a(this.state, ((Float) value).floatValue());
            default:
                return ScrollableStateKt.a(this.state, ((Float) value).floatValue());
        }
    }
}
