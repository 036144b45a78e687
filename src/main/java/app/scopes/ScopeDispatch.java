/*
 * Adapts a fixed set of two-argument static functions to Kotlin's Function2, so that one class can
 * serve as many lambdas. The constructor stores an index, and invoke uses it to choose a target,
 * casting both untyped arguments to the types that target declares before calling it. Most targets
 * take a Koin Scope and ParametersHolder, which is the shape Koin hands to a definition when it
 * builds an instance; the rest take a character, integer, HTTP method or layout direction.
 */
package app.scopes;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.LayoutDirection;

import com.tortevia.app.hexagon.HexagonModuleKt;
import com.tortevia.app.koin.KoinViewModuleKt;
import com.tortevia.app.service.NetworkModuleKt;

import io.ktor.http.HttpMethod;
import io.ktor.http.cio.HttpParserKt;
import io.ktor.http.cio.internals.AsciiCharTree;
import io.ktor.http.cio.internals.CharsKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Calls one of several two-argument functions, chosen by {@code index}; most are Koin
 * definitions taking a {@link Scope} and {@link ParametersHolder}.
 */
public final class ScopeDispatch implements Function2 {
    /**
     * Fixed at construction. Values 0 to 28 reach the numbered cases, and any other value,
     * negatives included, reaches the default branch, which calls thirdViewModelDefinition.
     */
    public final int index;

    public ScopeDispatch(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Both arguments are cast before the call, so a wrong type in either position fails with
        // ClassCastException before the target runs, while null passes both casts. Example: index
        // 22 with a Scope and a ParametersHolder calls firstHexagonDefinition, but the same pair
        // under index 20 fails at the Character cast.
        switch (index) {
            case 0: {
                // Indices 0 to 19 map in order to the first through twentieth network definitions,
                // so index n calls the definition whose ordinal is n plus one; index 7, for
                // instance, calls eighthNetworkDefinition.
                return NetworkModuleKt.firstNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 1: {
                return NetworkModuleKt.secondNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 2: {
                return NetworkModuleKt.thirdNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 3: {
                return NetworkModuleKt.fourthNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 4: {
                return NetworkModuleKt.fifthNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 5: {
                return NetworkModuleKt.sixthNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 6: {
                return NetworkModuleKt.seventhNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 7: {
                return NetworkModuleKt.eighthNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 8: {
                return NetworkModuleKt.ninthNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 9: {
                return NetworkModuleKt.tenthNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 10: {
                return NetworkModuleKt.eleventhNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 11: {
                return NetworkModuleKt.twelfthNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 12: {
                return NetworkModuleKt.thirteenthNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 13: {
                return NetworkModuleKt.fourteenthNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 14: {
                return NetworkModuleKt.fifteenthNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 15: {
                return NetworkModuleKt.sixteenthNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 16: {
                return NetworkModuleKt.seventeenthNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 17: {
                return NetworkModuleKt.eighteenthNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 18: {
                return NetworkModuleKt.nineteenthNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 19: {
                return NetworkModuleKt.twentiethNetworkDefinition((Scope) first, (ParametersHolder) second);
            }
            case 20: {
                // Cases 20 and 21 require a boxed Character and Integer; a one-letter String or a
                // Long fails the cast.
                return HttpParserKt.a((Character) first, (Integer) second);
            }
            case 21: {
                return HttpParserKt.b((Character) first, (Integer) second);
            }
            case 22: {
                return HexagonModuleKt.firstHexagonDefinition((Scope) first, (ParametersHolder) second);
            }
            case 23: {
                return HexagonModuleKt.secondHexagonDefinition((Scope) first, (ParametersHolder) second);
            }
            case 24: {
                return ((AsciiCharTree.Companion) null).b((CharSequence) first, (Integer) second);
            }
            case 25: {
                return CharsKt.a((HttpMethod) first, (Integer) second);
            }
            case 26: {
                // The only case whose Integer comes first, with the LayoutDirection second;
                // passing them in the other order fails the first cast.
                return Arrangement.b((Integer) first, (LayoutDirection) second);
            }
            case 27: {
                // Cases 27, 28 and the default branch call the three view-model definitions, so
                // any unrecognised index also yields the third one.
                return KoinViewModuleKt.firstViewModelDefinition((Scope) first, (ParametersHolder) second);
            }
            case 28: {
                return KoinViewModuleKt.secondViewModelDefinition((Scope) first, (ParametersHolder) second);
            }
            default: {
                return KoinViewModuleKt.thirdViewModelDefinition((Scope) first, (ParametersHolder) second);
            }
        }
    }
}
