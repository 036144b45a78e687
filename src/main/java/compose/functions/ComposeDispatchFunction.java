/*
 * Routes a single argument to one of thirty static functions, chosen by an int fixed at
 * construction. The targets span Compose, Ktor, kotlinx.serialization, Koin module setup and app
 * UI code. Each invoke casts the argument to the type its target expects and returns that target's
 * result unchanged. Because kind is final, one instance acts as one specific function for its
 * whole life.
 */
package compose.functions;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument function whose {@code kind} selects the target that the argument is forwarded to.
 */
public final class ComposeDispatchFunction implements Function1 {
    /**
     * Values 0 through 28 pick a specific case; any other value, whether negative or above 28,
     * reaches the default target.
     */
    public final int kind;

    /** @param kind selects which target function {@link #invoke} forwards to. */
    public ComposeDispatchFunction(int kind) { this.kind = kind; }

    @Override
    public Object invoke(Object arg0) {
        // Each cast is checked only when its case runs, so an argument of the wrong type for the
        // chosen kind throws ClassCastException at call time, not at construction; a null argument
        // passes the cast itself.
        switch (kind) {
            case 0: return androidx.compose.material3.pulltorefresh.PullToRefreshDefaults.c((androidx.compose.ui.graphics.drawscope.ContentDrawScope) arg0);
            case 1: return androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl.b((java.lang.Float) arg0);
            case 2: return androidx.compose.ui.text.input.TextFieldValue.b(arg0);
            case 3: return com.tortevia.app.base.ui.navigation.top.NavigationBarButton.createBack((kotlin.jvm.functions.Function0) arg0);
            case 4: return com.tortevia.app.base.ui.navigation.top.NavigationBarButton.createLeftArrow((kotlin.jvm.functions.Function0) arg0);
            case 5: return com.tortevia.app.base.ui.navigation.top.NavigationBarButton.createClose((kotlin.jvm.functions.Function0) arg0);
            case 6: return com.tortevia.app.base.ui.navigation.top.NavigationBarKt.constrainNavigationBar((androidx.constraintlayout.compose.ConstrainScope) arg0);
            case 7: return com.tortevia.app.rtk.location.LocationModuleKt.defineLocationBeans((org.koin.core.module.Module) arg0);
            case 8: return io.ktor.events.Events.a((io.ktor.events.EventDefinition) arg0);
            case 9: return kotlinx.serialization.descriptors.SerialDescriptorsKt.a((kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) arg0);
            case 10: return kotlinx.serialization.descriptors.SerialDescriptorsKt.b((kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) arg0);
            case 11: return com.tortevia.app.base.widgets.DashedBorderKt.drawDashedBorder((androidx.compose.ui.graphics.drawscope.DrawScope) arg0);
            // Kinds 12 through 15 all take a Character and differ only in which CookieDateParser
            // method receives it.
            case 12: return io.ktor.http.CookieDateParser.e((java.lang.Character) arg0);
            case 13: return io.ktor.http.CookieDateParser.c((java.lang.Character) arg0);
            case 14: return io.ktor.http.CookieDateParser.i((java.lang.Character) arg0);
            case 15: return io.ktor.http.CookieDateParser.h((java.lang.Character) arg0);
            case 16: return io.ktor.http.CookieKt.b((kotlin.text.MatchResult) arg0);
            case 17: return io.ktor.http.CookieKt.c((kotlin.Pair) arg0);
            case 18: return io.ktor.http.HttpUrlEncodedKt.a((kotlin.Pair) arg0);
            case 19: return io.ktor.http.URLBuilderKt.a((io.ktor.http.URLBuilder) arg0);
            case 20: return io.ktor.http.URLUtilsKt.a((kotlin.Pair) arg0);
            case 21: return androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt.a((androidx.compose.runtime.CompositionLocalAccessorScope) arg0);
            // Kinds 22 through 25 share the Offset argument type, so swapping their numbers would
            // still type-check but would call a different function.
            case 22: return androidx.compose.foundation.gestures.DragGestureDetectorKt.h((androidx.compose.ui.geometry.Offset) arg0);
            case 23: return androidx.compose.foundation.gestures.DragGestureDetectorKt.g((androidx.compose.ui.geometry.Offset) arg0);
            case 24: return androidx.compose.foundation.gestures.DragGestureDetectorKt.e((androidx.compose.ui.geometry.Offset) arg0);
            case 25: return androidx.compose.foundation.gestures.DragGestureDetectorKt.q((androidx.compose.ui.geometry.Offset) arg0);
            case 26: return androidx.compose.foundation.gestures.DragGestureDetectorKt.n((androidx.compose.ui.input.pointer.PointerInputChange) arg0);
            case 27: return androidx.compose.foundation.gestures.DraggableElement.a((androidx.compose.ui.input.pointer.PointerInputChange) arg0);
            case 28: return androidx.compose.foundation.gestures.ScrollableKt.a((androidx.compose.ui.input.pointer.PointerInputChange) arg0);
            // Reached by any kind not matched above; the argument is passed on as a boxed Float
            // object.
            default: return androidx.compose.foundation.gestures.TargetedFlingBehaviorKt.a((java.lang.Float) arg0);
        }
    }
}
