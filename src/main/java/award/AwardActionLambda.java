/*
 * Packs six captured objects into untyped fields so one no-argument function class can serve three
 * screens. The constructor chosen sets kind. invoke() casts the fields back to the types that
 * constructor took and passes them to AwardScreenKt.onClaimClicked,
 * NotesShareDialogKt.handleShareClick or AuthTwitterKt.startTwitterAuth. The fields are final and
 * set once, so each instance always makes the same call.
 */
package award;

import android.content.Context;
import android.view.View;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.navigation.NavHostController;

import com.tortevia.app.modules.account.auth.AuthViewModel;
import com.tortevia.app.modules.account.widgets.AuthTwitterKt;
import com.tortevia.app.modules.map.award.AwardScreenKt;
import com.tortevia.app.modules.map.award.AwardViewModel;
import com.tortevia.app.modules.map.notes.NotesShareDialogKt;
import com.tortevia.app.modules.map.notes.ShareMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AwardActionLambda implements Function0 {
    // Selects which call invoke() forwards to; set by the constructor used.
    public final int kind;
    /**
     * The field names do not follow argument order: each constructor fills them in its own
     * pattern, and invoke() must read them back in the matching pattern or a cast fails.
     */
    public final Object first;
    public final Object fourth;
    public final Object fifth;
    public final Object second;
    public final Object sixth;
    public final Object third;

    /**
     * Kind 0, for onClaimClicked: navHostController is kept in fourth and awardViewModel in fifth,
     * and invoke() reads them back from those same fields.
     */
    public AwardActionLambda(MutableState mutableState, NavHostController navHostController, AwardViewModel awardViewModel, MutableState secondMutableState, State state, MutableState thirdMutableState) {
        this.kind = 0;
        this.first = mutableState;
        this.fourth = navHostController;
        this.fifth = awardViewModel;
        this.second = secondMutableState;
        this.sixth = state;
        this.third = thirdMutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AwardScreenKt.onClaimClicked((MutableState) this.first, (NavHostController) this.fourth, (AwardViewModel) this.fifth, (MutableState) this.second, (State) this.sixth, (MutableState) this.third);
            case 1:
                return NotesShareDialogKt.handleShareClick((ShareMode) this.first, (Function1) this.second, (Function0) this.third, (LayoutCoordinates) this.fourth, (View) this.fifth, (Context) this.sixth);
            default:
                // This branch passes sixth before fifth, undoing the swap made by the kind-2
                // constructor, so state still arrives before secondState.
                return AuthTwitterKt.startTwitterAuth((AuthViewModel) this.first, (Context) this.second, (ManagedActivityResultLauncher) this.third, (Function1) this.fourth, (State) this.sixth, (State) this.fifth);
        }
    }

    /**
     * Kind 2 stores secondState in fifth and state in sixth, the reverse of their parameter order.
     */
    public AwardActionLambda(AuthViewModel authViewModel, Context context, ManagedActivityResultLauncher launcher, Function1 onResult, State state, State secondState) {
        this.kind = 2;
        this.first = authViewModel;
        this.second = context;
        this.third = launcher;
        this.fourth = onResult;
        this.sixth = state;
        this.fifth = secondState;
    }

    /**
     * Kind 1 stores its six arguments in field order first to sixth, exactly as handleShareClick
     * receives them.
     */
    public AwardActionLambda(ShareMode shareMode, Function1 callback, Function0 action, LayoutCoordinates layoutCoordinates, View view, Context context) {
        this.kind = 1;
        this.first = shareMode;
        this.second = callback;
        this.third = action;
        this.fourth = layoutCoordinates;
        this.fifth = view;
        this.sixth = context;
    }
}
