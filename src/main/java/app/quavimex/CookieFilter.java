package app.quavimex;

import io.ktor.http.CookieKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Passes the captured flag together with the given {@link Pair} to {@code CookieKt.a}.
 */
public final class CookieFilter implements Function1 {
    public final boolean drop;

    public CookieFilter(boolean drop) {
        this.drop = drop;
    }

    @Override
    public final Object invoke(Object element) {
        return CookieKt.a(this.drop, (Pair) element);
    }
}
