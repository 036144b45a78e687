/*
 * Defers one of three calls behind a no-argument Function0 by capturing a flag and two objects.
 * The constructor used decides kind. A List with a Function1 selects the chain list callback, a
 * navigator state with a back-stack entry selects the NavController call, and an HTTP/2 reader
 * with Settings selects the Http2Connection call. invoke casts target and argument back to those
 * types and returns what the call returns.
 */
package app.compose.bridges;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.tortevia.app.modules.gameplay.clues.ChainLinkedQuestDialogKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class NavigationThunk implements Function0 {

    public final boolean flag;
    public final Object target;
    public final Object argument;
    // Selects which call invoke() forwards to
    public final int kind;

    /**
     * The flag comes first here and is also first in chainListCallback, followed by the List and
     * then the Function1.
     */
    public NavigationThunk(boolean flag, List target, Function1 argument) {
        this.kind = 0;
        this.flag = flag;
        this.target = target;
        this.argument = argument;
    }

    public NavigationThunk(NavController.NavControllerNavigatorState target, NavBackStackEntry argument, boolean flag) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    public NavigationThunk(Http2Connection.ReaderRunnable target, boolean flag, Settings argument) {
        this.kind = 2;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 2:
                return Http2Connection.ReaderRunnable.d((Http2Connection.ReaderRunnable) this.target, this.flag, (Settings) this.argument);
            case 1:
                return NavController.NavControllerNavigatorState.b((NavController.NavControllerNavigatorState) this.target, (NavBackStackEntry) this.argument, this.flag);
            // Kind 0 doubles as the default, although the constructors only ever set 0, 1 or 2.
            case 0:
            default:
                return ChainLinkedQuestDialogKt.chainListCallback(this.flag, (List) this.target, (Function1) this.argument);
        }
    }
}
