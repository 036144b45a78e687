/*
 * Holds a path, method, port, body and configuration block. It forwards all five, with the
 * HttpRequestBuilder it is invoked on, to one of four SSE builder helpers chosen by the selector.
 * It returns that helper's result.
 */
package app.bridge;

import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

public final class SseRequestFunction implements Function1 {
    public final int kind;
    public final String path;
    public final String method;
    /**
     * A boxed Integer, so it may be null; it is handed on unchanged, with no default filled in
     * here.
     */
    public final Integer port;
    public final String body;
    public final Function1 block;

    public SseRequestFunction(String path, String method, Integer port, String body, Function1 block, int kind) {
        this.kind = kind;
        this.path = path;
        this.method = method;
        this.port = port;
        this.body = body;
        this.block = block;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selectors 0, 1 and 2 have fixed helpers; every other value, including 3 and negatives,
        // uses BuildersKt.l.
        switch (this.kind) {
            case 0:
                return BuildersKt.c(this.path, this.method, this.port, this.body, this.block, (HttpRequestBuilder) obj);
            case 1:
                return BuildersKt.p(this.path, this.method, this.port, this.body, this.block, (HttpRequestBuilder) obj);
            case 2:
                return BuildersKt.b(this.path, this.method, this.port, this.body, this.block, (HttpRequestBuilder) obj);
            default:
                return BuildersKt.l(this.path, this.method, this.port, this.body, this.block, (HttpRequestBuilder) obj);
        }
    }
}
