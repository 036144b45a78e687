/*
 * Adapts a fixed set of static functions to Kotlin's single-argument Function1 interface, so that
 * one class can serve as many lambdas. The constructor stores an index, and each call to invoke
 * uses it to pick a target, casts the untyped argument to the type that target declares, and
 * returns whatever the target returns. The index is the only state and never changes after
 * construction, so an instance always routes to the same target. Several targets share an argument
 * type (Koin modules, OkHttpConfig, JsonBuilder, List), so the index alone decides which one runs,
 * not the runtime type of the argument.
 */
package app.configs;

import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.ui.layout.Placeable;

import com.tortevia.app.datastore.DataStoreModuleKt;
import com.tortevia.app.hexagon.HexagonModuleKt;
import com.tortevia.app.koin.KoinViewModuleKt;
import com.tortevia.app.service.NetworkModuleKt;
import com.tortevia.app.service.common.AesUtils;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;
import io.ktor.http.HttpMethod;
import io.ktor.http.cio.CIOHeaders;
import io.ktor.http.cio.internals.AsciiCharTree;
import io.ktor.http.cio.internals.CharsKt;
import io.ktor.serialization.Configuration;
import io.ktor.serialization.ContentConverter;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;

import okhttp3.OkHttpClient;

/**
 * Calls one of several single-argument functions, chosen by {@code index}, casting the
 * argument to the type that function expects.
 */
public final class ModuleInitializer implements Function1 {
    /**
     * Selects the target function and is set once in the constructor; values 0 to 28 reach the
     * numbered cases, and every other value, negatives included, reaches the default branch.
     */
    public final int index;

    /**
     * Any int is accepted with no range check, so an out-of-range index is never rejected here; it
     * simply routes every call to the default branch.
     */
    public ModuleInitializer(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object element) {
        // Each case casts its argument before calling, so an argument of the wrong type fails with
        // ClassCastException at the cast, while null passes any cast and is handed to the target
        // as is. Example: with index 3 and an OkHttpConfig argument the call goes to
        // configureOkHttp, but the same argument under index 6 goes to configureOkHttpEngine.
        switch (index) {
            case 0: {
                // Cases 0, 1, 15 and 19 all expect a Koin Module, so which module declaration runs
                // depends only on the index chosen at construction.
                return DataStoreModuleKt.declareDataStoreModule((org.koin.core.module.Module) element);
            }
            case 1: {
                return NetworkModuleKt.declareNetworkModule((org.koin.core.module.Module) element);
            }
            case 2: {
                return NetworkModuleKt.configureHttpClient((HttpClientConfig) element);
            }
            case 3: {
                return NetworkModuleKt.configureOkHttp((OkHttpConfig) element);
            }
            case 4: {
                // Cases 4 and 8 both take a ContentNegotiationConfig, and cases 9 and 11 both take
                // a JsonBuilder, so confusing these indices calls the other configurator without
                // any type error.
                return NetworkModuleKt.configureContentNegotiation((ContentNegotiationConfig) element);
            }
            case 5: {
                return NetworkModuleKt.configureDefaultRequest((DefaultRequest.DefaultRequestBuilder) element);
            }
            case 6: {
                return NetworkModuleKt.configureOkHttpEngine((OkHttpConfig) element);
            }
            case 7: {
                return NetworkModuleKt.configureOkHttpClientEngine((OkHttpConfig) element);
            }
            case 8: {
                return NetworkModuleKt.configureJsonContentNegotiation((ContentNegotiationConfig) element);
            }
            case 9: {
                return NetworkModuleKt.configureJson((JsonBuilder) element);
            }
            case 10: {
                // Here the argument is OkHttp's own client builder, a different type from the Ktor
                // OkHttpConfig taken by cases 3, 6 and 7.
                return NetworkModuleKt.configureOkHttpClientBuilder((OkHttpClient.Builder) element);
            }
            case 11: {
                return NetworkModuleKt.configureJsonBuilder((JsonBuilder) element);
            }
            case 12: {
                return CIOHeaders.c((CharSequence) element);
            }
            case 13: {
                return JsonElementSerializer.a((ClassSerialDescriptorBuilder) element);
            }
            case 14: {
                return JsonObject.a((Map.Entry) element);
            }
            case 15: {
                return HexagonModuleKt.defineH3Module((org.koin.core.module.Module) element);
            }
            case 16: {
                return AesUtils.mapMatchResult((MatchResult) element);
            }
            case 17: {
                return ((AsciiCharTree.Companion) null).a((CharSequence) element);
            }
            case 18: {
                return CharsKt.b((HttpMethod) element);
            }
            case 19: {
                return KoinViewModuleKt.declareViewModelModule((org.koin.core.module.Module) element);
            }
            case 20: {
                return LazyListMeasureKt.a((Placeable.PlacementScope) element);
            }
            case 21: {
                // The cast requires a boxed Integer; a Long or other Number fails the cast even
                // when its value would fit in an int.
                return LazyListScope.a((Integer) element);
            }
            case 22: {
                return LazyListState.b((List) element);
            }
            case 23: {
                return ((LazyListState.Companion) null).b((List) element);
            }
            case 24: {
                // The only case that passes the argument on without a cast, so any object,
                // including null, reaches the target unchanged.
                return SaverKt.b(element);
            }
            case 25: {
                return Configuration.a((ContentConverter) element);
            }
            case 26: {
                return LazyGridIntervalContent.c((LazyGridItemSpanScope) element);
            }
            case 27: {
                return LazyGridMeasureKt.d((Placeable.PlacementScope) element);
            }
            case 28: {
                // A raw List cast checks only that the object is a List; element types are not
                // checked here, only where the target reads them. Case 22 shares this shape.
                return LazyGridState.a((List) element);
            }
            default: {
                return ((LazyGridState.Companion) null).d((List) element);
            }
        }
    }
}
