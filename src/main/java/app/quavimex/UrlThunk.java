/*
 * Defers one of five computations on a captured Url until invoke is called. The constructor stores
 * the Url and an index, and invoke passes the Url to the function that the index selects; any
 * index other than 0 to 3 falls to the last branch.
 */
package app.quavimex;

import io.ktor.http.Url;

import kotlin.jvm.functions.Function0;

/**
 * Returns one of several values computed from the captured {@link Url}, chosen by {@code index}.
 */
public final class UrlThunk implements Function0 {
    public final Url url;
    public final int index;

    public UrlThunk(Url url, int i) {
        this.index = i;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                return Url.a(url);
            }
            case 1: {
                return Url.c(url);
            }
            case 2: {
                return Url.f(url);
            }
            case 3: {
                return Url.g(url);
            }
            default: {
                return Url.e(url);
            }
        }
    }
}
