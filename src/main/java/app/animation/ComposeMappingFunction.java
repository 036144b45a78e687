/*
 * Packs thirty single-argument conversions into one Function1. The constructor fixes a selector,
 * and each invoke casts its argument to the type the chosen branch expects and returns whatever
 * the library helper returns. Branches reach Compose vector converters, Accompanist permission
 * helpers taking a Map, a Koin module setup in this app's own package, Ktor URL builder helpers,
 * and Material semantics, drawing and sheet-value callbacks. The selector is the only state, so
 * one instance can serve every call of the same kind.
 */
package app.animation;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.OverscrollKt;
import androidx.compose.foundation.ProgressSemanticsKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.RulerScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import com.google.accompanist.permissions.MultiplePermissionsStateKt;
import com.google.accompanist.permissions.MutableMultiplePermissionsStateKt;
import com.tortevia.app.ntrip.NtripModuleKt;

import io.ktor.client.request.HttpRequestKt;
import io.ktor.http.URLBuilder;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;

public final class ComposeMappingFunction implements Function1 {
    /**
     * Set once at construction and never changed; it alone decides which branch invoke takes.
     */
    public final int kind;

    public ComposeMappingFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument of the wrong type for the chosen branch throws ClassCastException before the
        // helper runs. A null passes any of these casts and reaches the helper as null.
        switch (this.kind) {
            // Even cases 0 to 6 read an AnimationVector2D, while odd cases 1 to 7 take Offset,
            // IntOffset, IntSize and Rect values. Case 8 takes a four-dimensional vector and case
            // 9 a one-dimensional one.
            case 0:
                return VectorConvertersKt.j((AnimationVector2D) obj);
            case 1:
                return VectorConvertersKt.b((Offset) obj);
            case 2:
                return VectorConvertersKt.a((AnimationVector2D) obj);
            case 3:
                return VectorConvertersKt.q((IntOffset) obj);
            case 4:
                return VectorConvertersKt.p((AnimationVector2D) obj);
            case 5:
                return VectorConvertersKt.e((IntSize) obj);
            case 6:
                return VectorConvertersKt.r((AnimationVector2D) obj);
            case 7:
                return VectorConvertersKt.f((Rect) obj);
            case 8:
                return VectorConvertersKt.n((AnimationVector4D) obj);
            case 9:
                return VectorConvertersKt.m((AnimationVector1D) obj);
            // Cases 10 to 12 cast to a raw Map, so key and value types are not checked here; a map
            // of the wrong shape only surfaces inside the helper.
            case 10:
                return MultiplePermissionsStateKt.a((Map) obj);
            case 11:
                return MultiplePermissionsStateKt.b((Map) obj);
            case 12:
                return MutableMultiplePermissionsStateKt.d((Map) obj);
            // Case 13 is the only branch that calls into the app's own package, handing it a Koin
            // Module.
            case 13:
                return NtripModuleKt.a((Module) obj);
            case 14:
                return HttpRequestKt.a((URLBuilder) obj);
            case 15:
                return HttpRequestKt.b((URLBuilder) obj);
            case 16:
                return BorderKt.b((ContentDrawScope) obj);
            case 17:
                return OverscrollKt.a((CompositionLocalAccessorScope) obj);
            case 18:
                return ProgressSemanticsKt.b((SemanticsPropertyReceiver) obj);
            case 19:
                return ScrollState.c((Integer) obj);
            case 20:
                return BadgeKt.e((RulerScope) obj);
            case 21:
                return BottomSheetScaffoldKt.g((SheetValue) obj);
            // Cases 22 to 27, like case 18, all take a SemanticsPropertyReceiver and differ only
            // in which helper they forward to.
            case 22:
                return ButtonKt.f((SemanticsPropertyReceiver) obj);
            case 23:
                return IconButtonKt.c((SemanticsPropertyReceiver) obj);
            case 24:
                return IconButtonKt.i((SemanticsPropertyReceiver) obj);
            case 25:
                return IconButtonKt.h((SemanticsPropertyReceiver) obj);
            case 26:
                return IconButtonKt.n((SemanticsPropertyReceiver) obj);
            case 27:
                return IconButtonKt.o((SemanticsPropertyReceiver) obj);
            case 28:
                return IconKt.g((ContentDrawScope) obj);
            // Any selector outside 0 to 28, including negatives, lands here and treats the
            // argument as a SheetValue, like case 21 but through ModalBottomSheetKt.
            default:
                return ModalBottomSheetKt.g((SheetValue) obj);
        }
    }
}
