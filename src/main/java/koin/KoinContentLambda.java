/*
 * Stores a Koin application declaration, a content function and changed flags so the Compose
 * runtime can run them again as a Composer-and-Integer function. Kind 0 calls one static function
 * in KoinApplicationKt, and any other kind calls another; both get the same argument list.
 */
package koin;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;

public final class KoinContentLambda implements Function2 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final Function1 appDeclaration;
    public final Function2 content;
    public final int changedFlags;

    public KoinContentLambda(Function1 appDeclaration, Function2 content, int changedFlags, int kind) {
        this.kind = kind;
        this.appDeclaration = appDeclaration;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The fields and both arguments are read and cast before the switch, so a wrong Composer
        // or a null or non-Integer second argument fails before any KoinApplicationKt call is
        // made.
        int kind = this.kind;
        Function1 appDeclaration = this.appDeclaration;
        Function2 content = this.content;
        int changedFlags = this.changedFlags;
        Composer composer = (Composer) first;
        int intValue = ((Integer) second).intValue();
        switch (kind) {
            case 0:
                return KoinApplicationKt.k(appDeclaration, content, changedFlags, composer, intValue);
            default:
                return KoinApplicationKt.n(appDeclaration, content, changedFlags, composer, intValue);
        }
    }
}
