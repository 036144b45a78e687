/*
 * Wraps a boolean and a Function0 into a no-argument function. Its invoke passes both values to
 * one of three static helpers, chosen by kind, and returns that helper's result unchanged.
 */
package app.eldania;

import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;

import com.tortevia.app.base.ui.GeoPulseLiteLoadButtonKt;
import com.tortevia.app.modules.account.AccountScreenKt;

import kotlin.jvm.functions.Function0;

public final class DispatchingThunk implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ Function0 action;

    public /* synthetic */ DispatchingThunk(boolean flag, int kind, Function0 action) {
        this.kind = kind;
        this.flag = flag;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 have their own branches. Every other value, including negatives, falls to
        // the default branch, so no kind is rejected.
        switch (this.kind) {
            case 0:
                return GeoPulseLiteLoadButtonKt.onClickUnlessLoading(this.flag, this.action);
            case 1:
                return ContextMenuUi_androidKt.f(this.flag, this.action);
            default:
                return AccountScreenKt.invokeUnlessLoading(this.flag, this.action);
        }
    }
}
