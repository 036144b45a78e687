/*
 * Serves two unrelated one-argument callbacks from one class. kind is set by which constructor
 * runs rather than passed in: the Animatable constructor sets 0 and the StringBuilder constructor
 * sets 1. target is stored as Object and cast back in invoke, and those casts succeed because each
 * constructor pairs its kind with its own target type.
 */
package app.ui.bridge2;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.tortevia.app.modules.map.widget.ClaimButtonKt;

import io.ktor.http.CodecsKt;

import kotlin.jvm.functions.Function1;

public final class DrawScopeDispatcher implements Function1 {
    public final Object target;
    public final boolean flag;
    public final int kind;
    public DrawScopeDispatcher(
        
        Animatable target,
boolean flag) {
        this.kind = 0;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0: {
                return ClaimButtonKt.a(flag, (Animatable)target, (DrawScope) object);
            }
            default: {
                // The byte arrives boxed, so a null or non-Byte argument fails here before the
                // target runs.
                byte b = ((Byte) object).byteValue();
                return CodecsKt.c((StringBuilder) target, flag, b);
            }
        }
    }

    public DrawScopeDispatcher(
            
       StringBuilder target,
        boolean flag) {
        this.kind = 1;
        this.target = target;
        this.flag = flag;
    }
}
