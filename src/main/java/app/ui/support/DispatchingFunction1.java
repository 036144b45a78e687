/*
 * Packs two captured values and a selector into a single one-argument function, so many unrelated
 * call sites share one class. When the function is invoked, the selector picks a static helper.
 * The two captured values and the runtime argument are cast to the types that helper expects,
 * passed in that order, and the helper's result is returned. The captured values are untyped, so
 * whoever builds an instance must pair each selector with values of the matching types.
 */
package app.ui.support;

import android.os.Parcel;
import android.view.View;

import androidx.collection.MutableScatterSet;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.FocusableNode;
import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue;
import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.foundation.gestures.UpdatableAnimationState;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.IndicatorLineNode;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TooltipScopeImpl;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.material3.internal.MutableWindowInsets;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.changelist.Operations;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.snapshots.SnapshotStateList$Companion$CREATOR$1;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceRequestCache;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.TextFieldValue;

import com.solana.mobilewalletadapter.clientlib.ActivityResultSender;
import com.tortevia.app.modules.account.AccountScreenKt;
import com.tortevia.app.modules.account.AccountViewModel;
import com.tortevia.app.modules.account.WithdrawScreenKt;
import com.tortevia.app.modules.account.dialog.TransactionInfoKt;
import com.tortevia.app.service.repository.config.AppConfigInfo;
import com.tortevia.app.service.repository.gift.GiftPackInfoMode;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.internal.cache.DiskLruCache;

import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.mp.KoinPlatform;

public final class DispatchingFunction1 implements Function1 {
    /**
     * Chooses the branch in invoke. It is fixed for the life of the instance, so one object always
     * dispatches to the same helper.
     */
    public final int selector;
    /**
     * First captured value, passed as the helper's first parameter. Its expected type depends
     * entirely on the selector: for example a CoroutineScope for 1 and 8, or a SheetState for 3.
     */
    public final Object first;
    /**
     * Second captured value, passed as the helper's second parameter. Like first, it is declared
     * as Object and is only checked by the cast in the chosen branch.
     */
    public final Object second;
    /**
     * The selector is the last parameter. A wrong value is not rejected here; it only shows up
     * later as a ClassCastException or as a different helper running.
     */
    public DispatchingFunction1(Object first, Object second, int i) {
        this.selector = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts first, second and the argument just before the call. A type mismatch
        // therefore throws ClassCastException at invocation time rather than at construction, and
        // a null value passes every cast.
        switch (selector) {
            case 0:
                return FocusableNode.b((MutableInteractionSource) first, (Interaction) second, (Throwable) obj);
            case 1:
                return BottomSheetScaffoldKt.i((CoroutineScope) first, (SheetState) second, (Float) obj);
            case 2:
                return IndicatorLineNode.b((Path) first, (IndicatorLineNode) second, (ContentDrawScope) obj);
            case 3:
                return ModalBottomSheetKt.r((SheetState) first, (Animatable) second, (GraphicsLayerScope) obj);
            case 4:
                return ModalBottomSheetKt.m((String) first, (Function0) second, (SemanticsPropertyReceiver) obj);
            case 5:
                // Both second and the runtime argument are WindowInsets. Second is fixed at
                // construction, while the argument can differ on each call.
                return ScaffoldKt.b((MutableWindowInsets) first, (WindowInsets) second, (WindowInsets) obj);
            case 6:
                return TooltipScopeImpl.a((Function2) first, (TooltipScopeImpl) second, (CacheDrawScope) obj);
            case 7:
                // The argument is cast to a Koin application. The List in second has its element
                // type erased, so this cast does not check what the list holds.
                return KoinPlatform.a((Level) first, (List) second, (KoinApplication) obj);
            case 8:
                return BasicTooltipKt.e((CoroutineScope) first, (TooltipState) second, (FocusState) obj);
            case 9:
                return TextFieldImplKt.c((Outline) first, (ColorProducer) second, (DrawScope) obj);
            case 10:
                return TextFieldImplKt.h((Shape) first, (ColorProducer) second, (CacheDrawScope) obj);
            case 11:
                // The argument is itself a Function1. Because generics are erased, the cast does
                // not check its parameter or return types.
                return FontFamilyResolverImpl.a((FontFamilyResolverImpl) first, (TypefaceRequest) second, (Function1) obj);
            case 12:
                return TypefaceRequestCache.a((TypefaceRequestCache) first, (TypefaceRequest) second, (TypefaceResult) obj);
            case 13:
                // Two EditCommand values meet here: one captured in first and one supplied as the
                // argument.
                return EditProcessor.a((EditCommand) first, (EditProcessor) second, (EditCommand) obj);
            case 14:
                return ContextMenuArea_androidKt.d((Function0) first, (ContextMenuState) second, (Offset) obj);
            case 15:
                // The runtime argument is passed without a cast, so any object type is accepted.
                // The same holds for case 19.
                return Recomposer.b((ControlledComposition) first, (MutableScatterSet) second, obj);
            case 16:
                // Both the captured second value and the runtime argument are Throwables. One is
                // fixed at construction and the other is supplied on each call.
                return Recomposer.c((Recomposer) first, (Throwable) second, (Throwable) obj);
            case 17:
                return BringIntoViewRequestPriorityQueue.a((BringIntoViewRequestPriorityQueue) first,
                        (ContentInViewNode.Request) second, (Throwable) obj);
            case 18:
                // The argument must be a boxed Long. A value of another boxed type, such as an
                // Integer holding the same number, fails the cast.
                return UpdatableAnimationState.a((UpdatableAnimationState) first, (Function1) second, (Long) obj);
            case 19:
                return Operations.a((Operations) first, (String) second, obj);
            case 20:
                return WindowInsetsHolder.Companion.a((WindowInsetsHolder) first, (View) second, (DisposableEffectScope) obj);
            case 21:
                // As in case 18, the argument must be a boxed Long. Cases 22 to 24 instead require
                // a boxed Integer.
                return AccountScreenKt.i((ActivityResultSender) first, (AccountViewModel) second, (Long) obj);
            case 22:
                return WithdrawScreenKt.a((AnnotatedString) first, (Function0) second, (Integer) obj);
            case 23:
                return LazyGridMeasureKt.b((LazyGridMeasuredLineProvider) first, (LazyGridMeasuredItemProvider) second,
                        (Integer) obj);
            case 24:
                return SnapshotStateList$Companion$CREATOR$1.a((Parcel) first, (ClassLoader) second, (Integer) obj);
            case 25:
                return DiskLruCache.Editor.a((DiskLruCache) first, (DiskLruCache.Editor) second, (IOException) obj);
            case 26:
                return ((LazySaveableStateHolder.Companion) null)
                        .a((SaveableStateRegistry) first, (SaveableStateHolder) second, (Map) obj);
            case 27:
                return TransactionInfoKt.c((GiftPackInfoMode) first, (AppConfigInfo) second, (LazyListScope) obj);
            case 28:
                return BasicTextFieldKt.l((TextFieldValue) first, (Function1) second, (TextFieldValue) obj);
            // Any selector not matched above, such as 29, a negative number or anything larger,
            // reaches this branch. An out-of-range selector therefore runs the clickable-text
            // helper instead of throwing.
            default:
                return ClickableTextKt.b((MutableState) first, (Function1) second, (TextLayoutResult) obj);
        }
    }
}
