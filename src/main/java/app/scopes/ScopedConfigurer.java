/*
 * Binds a Koin Scope to one of two Ktor configuration functions, so that the result can be passed
 * where a single-argument configuration block is expected. The constructor stores the Scope and an
 * index, and invoke passes the Scope first and the cast configuration object second to the chosen
 * function.
 */
package app.scopes;

import com.tortevia.app.service.NetworkModuleKt;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.DefaultRequest;

import kotlin.jvm.functions.Function1;

import org.koin.core.scope.Scope;

/**
 * Configures an HTTP client ({@code index} 0) or its default request (otherwise) with the
 * captured Koin {@link Scope}.
 */
public final class ScopedConfigurer implements Function1 {
    public final Scope scope;
    /**
     * 0 selects the HTTP client configuration, and every other value, negatives included, selects
     * the default-request configuration.
     */
    public final int index;

    public ScopedConfigurer(Scope scope, int i) {
        this.index = i;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object element) {
        switch (index) {
            case 0: {
                return NetworkModuleKt.configureScopedHttpClient(scope, (HttpClientConfig) element);
            }
            default: {
                return NetworkModuleKt.configureScopedDefaultRequest(scope, (DefaultRequest.DefaultRequestBuilder)
                        element);
            }
        }
    }
}
