/*
 * Defers one of four actions behind a Function0 by capturing five values and a kind, then casting
 * them on invoke to the types the selected call expects. Kinds 0 and 1 take a view model, a
 * CoroutineScope, Resources, a Context and a String in the same order, for the clues reward and
 * award screens. Kind 2 takes two MutableState values, a NavHostController and two State values.
 * Kind 3 takes three MutableState values, a View and a ContentResolver.
 */
package app.compose.bridges;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.tortevia.app.modules.gameplay.clues.CluesRewardKt;
import com.tortevia.app.modules.gameplay.clues.CluesRewardViewModel;
import com.tortevia.app.modules.map.award.AwardScreenKt;
import com.tortevia.app.modules.map.award.AwardViewModel;
import com.tortevia.app.modules.map.award.DigAwardScreenKt;
import com.tortevia.app.modules.map.notes.NotesShareDialogKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ViewModelThunk implements Function0 {

    /**
     * The field names fit only kinds 0 and 1. In kind 2, resources holds a NavHostController and
     * context and extra hold State values. In kind 3, context holds a View and extra holds a
     * ContentResolver.
     */
    public final Object receiver;
    public final Object scope;
    public final Object resources;
    public final Object context;
    public final Object extra;
    // Selects which call invoke() forwards the five captured values to
    public final int kind;

    /**
     * Values are stored as given and their types are checked only by the casts in invoke. A kind
     * that does not match the captured values throws ClassCastException there, not here.
     */
    public ViewModelThunk(Object receiver, Object scope, Object resources, Object context, Object extra, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.scope = scope;
        this.resources = resources;
        this.context = context;
        this.extra = extra;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 3:
            // Kind 3 is also the default, so any kind outside 0 to 3 runs notesShareSave.
            default:
                return NotesShareDialogKt.notesShareSave((MutableState) this.receiver, (MutableState) this.scope, (MutableState) this.resources, (android.view.View) this.context, (ContentResolver) this.extra);
            case 2:
                return DigAwardScreenKt.digAwardNavigate((MutableState) this.receiver, (MutableState) this.scope, (NavHostController) this.resources, (State) this.context, (State) this.extra);
            case 1:
                // Kinds 1 and 0 pass their five values in identical order, so moving a caller
                // between them changes only which screen's helper runs.
                return AwardScreenKt.awardClaim((AwardViewModel) this.receiver, (CoroutineScope) this.scope, (Resources) this.resources, (Context) this.context, (String) this.extra);
            case 0:
                return CluesRewardKt.cluesRewardClaim((CluesRewardViewModel) this.receiver, (CoroutineScope) this.scope, (Resources) this.resources, (Context) this.context, (String) this.extra);
        }
    }
}
