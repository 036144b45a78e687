/*
 * Adapts a fixed set of parameterless static functions to Kotlin's Function0, so that one class
 * can serve as many zero-argument lambdas. The constructor stores an index, and invoke switches on
 * it, calls the chosen function and returns its result; no argument or other state is involved.
 * Cases 13 and 15 wrap a primitive boolean result in a Boolean because Function0 must return an
 * Object.
 */
package app.quavimex;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import com.tortevia.app.modules.account.AccountScreenKt;
import com.tortevia.app.service.repository.campaign.CampaignInfo;
import com.tortevia.app.service.repository.campaign.HighMultipleList;

import io.ktor.http.CookieDateParser;
import io.ktor.http.HttpHeaderValueParserKt;
import io.ktor.http.content.PartData;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonElementSerializer;

/**
 * Calls one of several no-argument functions, chosen by {@code index}.
 */
public final class IndexedSupplier implements Function0 {
    /**
     * Fixed at construction. Values 0 to 28 select the numbered cases, and every other value,
     * negatives included, runs the default branch that calls provideAccountScreenValue.
     */
    public final int index;

    public IndexedSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Each call runs the chosen function again, and nothing here caches the result. Callers
        // must pass the exact number of the wanted case at construction, because nothing maps or
        // checks it.
        switch (index) {
            case 0: {
                return CookieDateParser.a();
            }
            case 1: {
                return CookieDateParser.g();
            }
            case 2: {
                return CookieDateParser.b();
            }
            case 3: {
                return HttpHeaderValueParserKt.b();
            }
            case 4: {
                return HttpHeaderValueParserKt.a();
            }
            case 5: {
                return DragGestureDetectorKt.f();
            }
            case 6: {
                return DragGestureDetectorKt.p();
            }
            case 7: {
                return DragGestureDetectorKt.c();
            }
            case 8: {
                return DragGestureDetectorKt.s();
            }
            case 9: {
                return DragGestureDetectorKt.l();
            }
            case 10: {
                return DragGestureDetectorKt.d();
            }
            case 11: {
                return DragGestureDetectorKt.i();
            }
            case 12: {
                return DragGestureDetectorKt.a();
            }
            case 13: {
                // Boolean.valueOf returns the shared Boolean.TRUE or Boolean.FALSE instance, so
                // boxing these results allocates no new object.
                return Boolean.valueOf(DragGestureDetectorKt.o());
            }
            case 14: {
                return DragGestureDetectorKt.b();
            }
            case 15: {
                return Boolean.valueOf(DragGestureDetectorKt.m());
            }
            case 16: {
                return LocalSavedStateRegistryOwnerKt.a();
            }
            case 17: {
                return JsonElementSerializer.b();
            }
            case 18: {
                return JsonElementSerializer.c();
            }
            case 19: {
                return JsonElementSerializer.d();
            }
            case 20: {
                return JsonElementSerializer.e();
            }
            case 21: {
                return JsonElementSerializer.f();
            }
            case 22: {
                return SavedStateRegistryImpl.b();
            }
            case 23: {
                return WindowInsetsPaddingKt.a();
            }
            case 24: {
                // Cases 24 and 25 call the serializer factories of CampaignInfo and
                // HighMultipleList. They are the only targets here declared on application model
                // types rather than library types.
                return CampaignInfo.createCampaignInfoSerializers();
            }
            case 25: {
                return HighMultipleList.createHighMultipleListSerializers();
            }
            case 26: {
                return PartData.BinaryChannelItem.c();
            }
            case 27: {
                return SaveableStateHolderKt.a();
            }
            case 28: {
                return SaveableStateRegistryKt.a();
            }
            default: {
                return AccountScreenKt.provideAccountScreenValue();
            }
        }
    }
}
