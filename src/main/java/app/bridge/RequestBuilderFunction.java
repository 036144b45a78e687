/*
 * Captures a path string and a caller-supplied block. On invoke it passes both, with the incoming
 * HttpRequestBuilder, to one of four Ktor SSE builder helpers chosen by the selector. Selectors 0
 * to 2 each have their own helper, and any other value uses BuildersKt.t.
 */
package app.bridge;

import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

public final class RequestBuilderFunction implements Function1 {
    public final Function1 block;
    public final int kind;
    public final String path;

    public RequestBuilderFunction(int kind, String path, Function1 block) {
        this.kind = kind;
        this.path = path;
        this.block = block;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        String path = this.path;
        // The fields are read into locals once, and every branch passes them in the same order,
        // path then block then builder.
        Function1 block = this.block;
        switch (kind) {
            case 0:
                return BuildersKt.m(path, block, (HttpRequestBuilder) obj);
            case 1:
                return BuildersKt.k(path, block, (HttpRequestBuilder) obj);
            case 2:
                return BuildersKt.a(path, block, (HttpRequestBuilder) obj);
            default:
                return BuildersKt.t(path, block, (HttpRequestBuilder) obj);
        }
    }
}
