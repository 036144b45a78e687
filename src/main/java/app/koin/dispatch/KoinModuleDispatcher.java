/*
 * Packs many two-argument lambdas into one Function2 class, where the mode chosen at construction
 * picks which static function gets the two arguments and the result is returned unchanged. Modes
 * 0-10, 19-20 and 24-28 take a Koin Scope and ParametersHolder and forward to the
 * KoinViewModuleKt, SolanaModuleKt and UseCaseModuleKt helpers. Modes 11-18 and 23 take a Compose
 * SaverScope, or a grid span scope, with a state object or value. Modes 21-22 take coroutine
 * context pieces, and any other value takes two strings. No state changes between calls, so one
 * instance can be invoked repeatedly.
 */
package app.koin.dispatch;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.saveable.SaverScope;

import com.tortevia.app.koin.KoinViewModuleKt;
import com.tortevia.app.modules.account.widgets.GeoPulseWalletKt;
import com.tortevia.app.solana.SolanaModuleKt;
import com.tortevia.app.usecase.UseCaseModuleKt;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class KoinModuleDispatcher implements Function2 {
    /**
     * Fixed at construction and read only by the switch in invoke. Values 0 to 28 each have their
     * own branch, and any other value, negative ones included, falls to the default two-string
     * branch.
     */
    public final int mode;

    public KoinModuleDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments arrive untyped and are cast per branch, so the caller must pass the pair of
        // types its mode expects; a mismatch throws ClassCastException here rather than when the
        // instance is built.
        switch (this.mode) {
            // The Koin branches differ only in which module helper they call; each passes the
            // scope and parameters through untouched and returns the helper's result.
            case 0:
                Scope viewModelOf = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                return KoinViewModuleKt.m(viewModelOf, parametersHolder);
            case 1:
                return KoinViewModuleKt.c((Scope) obj, (ParametersHolder) obj2);
            case 2:
                Scope factory = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                return KoinViewModuleKt.l(factory, it);
            case 3:
                return KoinViewModuleKt.j((Scope) obj, (ParametersHolder) obj2);
            case 4:
                return KoinViewModuleKt.k((Scope) obj, (ParametersHolder) obj2);
            case 5:
                return KoinViewModuleKt.f((Scope) obj, (ParametersHolder) obj2);
            case 6:
                return KoinViewModuleKt.a((Scope) obj, (ParametersHolder) obj2);
            case 7:
                return KoinViewModuleKt.o((Scope) obj, (ParametersHolder) obj2);
            case 8:
                return KoinViewModuleKt.n((Scope) obj, (ParametersHolder) obj2);
            case 9:
                return KoinViewModuleKt.i((Scope) obj, (ParametersHolder) obj2);
            case 10:
                return KoinViewModuleKt.b((Scope) obj, (ParametersHolder) obj2);
            case 11:
                return LazyListState.c((SaverScope) obj, (LazyListState) obj2);
            case 12:
                return ((LazyListState.Companion) null).c((SaverScope) obj, (LazyListState) obj2);
            case 13:
                return ((LazyListState.Companion) null).a((SaverScope) obj, (LazyListState) obj2);
            case 14:
                // Mode 14 casts only the first argument and hands the second to SaverKt.a as a
                // plain Object, so this branch accepts a second argument of any type.
                return SaverKt.a((SaverScope) obj, obj2);
            case 15:
                // Mode 15 is the only branch whose second argument must be an Integer, paired with
                // a LazyGridItemSpanScope.
                return LazyGridIntervalContent.e((LazyGridItemSpanScope) obj, (Integer) obj2);
            case 16:
                return LazyGridState.b((SaverScope) obj, (LazyGridState) obj2);
            case 17:
                return ((LazyGridState.Companion) null).b((SaverScope) obj, (LazyGridState) obj2);
            case 18:
                return ((LazyGridState.Companion) null).a((SaverScope) obj, (LazyGridState) obj2);
            case 19:
                Scope solanaModule = (Scope) obj;
                ParametersHolder it8 = (ParametersHolder) obj2;
                return SolanaModuleKt.a(solanaModule, it8);
            case 20:
                Scope solanaModule2 = (Scope) obj;
                ParametersHolder it9 = (ParametersHolder) obj2;
                return SolanaModuleKt.b(solanaModule2, it9);
            case 21:
                // Modes 21 and 22 take an accumulator and a CoroutineContext.Element, the same
                // pair that CoroutineContext.fold hands to its operation; mode 21 needs a String
                // accumulator and mode 22 a CoroutineContext.
                return CombinedContext.a((String) obj, (CoroutineContext.Element) obj2);
            case 22:
                return CoroutineContext.DefaultImpls.a((CoroutineContext) obj, (CoroutineContext.Element) obj2);
            case 23:
                return TextFieldScrollerPosition.a((SaverScope) obj, (TextFieldScrollerPosition) obj2);
            case 24:
                Scope useCaseModule = (Scope) obj;
                ParametersHolder it11 = (ParametersHolder) obj2;
                return UseCaseModuleKt.c(useCaseModule, it11);
            case 25:
                Scope useCaseModule2 = (Scope) obj;
                ParametersHolder it12 = (ParametersHolder) obj2;
                return UseCaseModuleKt.e(useCaseModule2, it12);
            case 26:
                Scope useCaseModule3 = (Scope) obj;
                ParametersHolder it13 = (ParametersHolder) obj2;
                return UseCaseModuleKt.a(useCaseModule3, it13);
            case 27:
                Scope useCaseModule4 = (Scope) obj;
                ParametersHolder it14 = (ParametersHolder) obj2;
                return UseCaseModuleKt.b(useCaseModule4, it14);
            case 28:
                Scope useCaseModule5 = (Scope) obj;
                ParametersHolder it15 = (ParametersHolder) obj2;
                return UseCaseModuleKt.f(useCaseModule5, it15);
            // Reached by 29 and every other value without a case; both arguments must be Strings
            // or the cast fails.
            default:
                return GeoPulseWalletKt.q((String) obj, (String) obj2);
        }
    }
}
