/*
 * Turns a reflected exception Constructor into a Function1 from a Throwable to whatever one of
 * four coroutine-internal helpers returns, picked by the selector. The Constructor is stored once,
 * so every call reuses the same reflective handle.
 */
package app.exceptions;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class ExceptionFactoryFunction implements Function1 {
    public final Constructor exceptionConstructor;
    public final int kind;

    public ExceptionFactoryFunction(Constructor constructor, int kind) {
        this.kind = kind;
        this.exceptionConstructor = constructor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-Throwable argument fails the cast before the helper is reached.
                return ExceptionsConstructorKt.e(this.exceptionConstructor, (Throwable) obj);
            case 1:
                return ExceptionsConstructorKt.d(this.exceptionConstructor, (Throwable) obj);
            case 2:
                return ExceptionsConstructorKt.c(this.exceptionConstructor, (Throwable) obj);
            default:
                return ExceptionsConstructorKt.a(this.exceptionConstructor, (Throwable) obj);
        }
    }
}
