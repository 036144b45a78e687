/*
 * Adapts one of four static AnnotatedStringKt calls to Kotlin's three-argument function type, so
 * one class can stand in for several lambdas that each capture a LocaleList. The kind fixed at
 * construction picks the call, and invoke passes the stored locale list with the String and two
 * unboxed ints.
 */
package app.text.bridge;

import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.intl.LocaleList;

import kotlin.jvm.functions.Function3;

public final class AnnotatedStringDispatcher implements Function3 {
    public final int kind;
    public final LocaleList localeList;

    public AnnotatedStringDispatcher(
        int kind,
        LocaleList localeList) {
        this.kind = kind;
        this.localeList = localeList;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Kinds 0, 1 and 2 have their own case, and any other value falls to the default branch. A
        // null second or third argument throws NullPointerException on unboxing.
        switch (kind) {
        case 0:
            return AnnotatedStringKt.e(localeList, (String) p1, ((Integer) p2).intValue(), ((Integer) p3).intValue());
        case 1:
            return AnnotatedStringKt.a(localeList, (String) p1, ((Integer) p2).intValue(), ((Integer) p3).intValue());
        case 2:
            return AnnotatedStringKt.d(localeList, (String) p1, ((Integer) p2).intValue(), ((Integer) p3).intValue());

        default:
            return AnnotatedStringKt.b(localeList, (String) p1, ((Integer) p2).intValue(), ((Integer) p3).intValue());
        }
    }
}
