/*
 * Collects thirty stateless one-argument adapters in one Function1, with a selector fixed at
 * construction picking the branch. Selectors 0 to 13 hand an HttpRequestBuilder to Ktor SSE
 * builder helpers, and 14 hands a ClientPluginBuilder to the SSE plugin. Selectors 15 to 21 reach
 * Compose animation and transition helpers. From 22 upward they reach vector converters for Float,
 * Integer, Dp, DpOffset, Size and vector types. invoke only casts and forwards, returning the
 * helper's result as is.
 */
package app.bridge;

import androidx.compose.animation.core.AnimationKt;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;

import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.plugins.sse.SSEKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LibraryFunctionDispatcher implements Function1 {
    /**
     * Final with no setter, so a given instance dispatches every call to the same branch.
     */
    public final int kind;

    public LibraryFunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A mismatched argument throws ClassCastException at the cast, while null is passed
        // through to the helper.
        switch (this.kind) {
            case 0:
                return BuildersKt.e((HttpRequestBuilder) obj);
            case 1:
                return BuildersKt.n((HttpRequestBuilder) obj);
            case 2:
                return BuildersKt.v((HttpRequestBuilder) obj);
            case 3:
                return BuildersKt.q((HttpRequestBuilder) obj);
            case 4:
                return BuildersKt.d((HttpRequestBuilder) obj);
            case 5:
                return BuildersKt.y((HttpRequestBuilder) obj);
            case 6:
                return BuildersKt.g((HttpRequestBuilder) obj);
            case 7:
                return BuildersKt.i((HttpRequestBuilder) obj);
            case 8:
                return BuildersKt.u((HttpRequestBuilder) obj);
            case 9:
                return BuildersKt.j((HttpRequestBuilder) obj);
            case 10:
                return BuildersKt.o((HttpRequestBuilder) obj);
            case 11:
                return BuildersKt.h((HttpRequestBuilder) obj);
            case 12:
                return BuildersKt.s((HttpRequestBuilder) obj);
            case 13:
                return BuildersKt.x((HttpRequestBuilder) obj);
            case 14:
                return SSEKt.a((ClientPluginBuilder) obj);
            case 15:
                // Cases 15 and 16 accept any AnimationVector subtype, not only the fixed-dimension
                // vectors used further down.
                return AnimationKt.b((AnimationVector) obj);
            case 16:
                return AnimationKt.a((AnimationVector) obj);
            case 17:
                return SuspendAnimationKt.h((AnimationScope) obj);
            case 18:
                return SuspendAnimationKt.c((AnimationScope) obj);
            case 19:
                return SuspendAnimationKt.e((AnimationScope) obj);
            case 20:
                return TransitionKt.g((SeekableTransitionState) obj);
            case 21:
                // Case 21 expects a Function0, so the argument here is itself a deferred
                // computation rather than a value.
                return TransitionKt.f((Function0) obj);
            case 22:
                // Cases 22 and 23 take a boxed Float and a boxed Integer. Neither cast converts
                // between them, so an Integer sent to case 22 throws ClassCastException.
                return VectorConvertersKt.d((Float) obj);
            case 23:
                return VectorConvertersKt.c((Integer) obj);
            case 24:
                return VectorConvertersKt.o((AnimationVector1D) obj);
            case 25:
                return VectorConvertersKt.k((Dp) obj);
            case 26:
                return VectorConvertersKt.i((AnimationVector1D) obj);
            case 27:
                return VectorConvertersKt.l((DpOffset) obj);
            case 28:
                return VectorConvertersKt.g((AnimationVector2D) obj);
            // Any selector above 28 or below 0 falls through to the Size converter.
            default:
                return VectorConvertersKt.h((Size) obj);
        }
    }
}
