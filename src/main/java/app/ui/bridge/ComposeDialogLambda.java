/*
 * Captures the full argument list of one of two composable calls, the notes create dialog or the
 * swap token details, and replays it when invoked with a Composer and an Integer. Each constructor
 * fixes the selector and lays its arguments into shared fields whose meaning depends on that
 * selector, and invoke casts the Object-typed model fields back for the chosen call. Only the two
 * constructors set the selector, so it is always 0 or 1.
 */
package app.ui.bridge;

import androidx.compose.runtime.Composer;

import com.tortevia.app.modules.account.swap.SwapTokenKt;
import com.tortevia.app.modules.map.notes.NotesCreateDialogKt;
import com.tortevia.app.service.repository.config.AppConfigInfo;
import com.tortevia.app.service.repository.notes.NotesDetailsMode;
import com.tortevia.app.service.repository.user.TokenToGeodPrice;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDialogLambda implements Function2 {
    // 0 renders the notes create dialog, 1 the swap token details
    public final int classId;
    public final String firstText;
    public final String secondText;
    /**
     * The three model fields are Object because they hold different types per selector: with 1, an
     * AppConfigInfo, a Map.Entry and a TokenToGeodPrice; with 0, a NotesDetailsMode and two
     * Function0 callbacks.
     */
    public final Object firstModel;
    public final Object secondModel;
    public final Object thirdModel;
    public final String thirdText;
    public final boolean flag;
    public final Function0 firstAction;
    public final Function1 callback;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    /**
     * These three ints are forwarded unchanged as the trailing ints of both target calls.
     */
    public final int changedFlags;
    public final int extraChangedFlags;
    public final int defaultFlags;

    /**
     * Selector 1. The parameters are in the same order the swap details call takes them, so the
     * default branch's casts always match.
     */
    public ComposeDialogLambda(String firstText, String secondText, AppConfigInfo firstModel, Map.Entry secondModel, TokenToGeodPrice thirdModel, String thirdText, boolean flag, Function0 firstAction, Function1 callback, Function0 secondAction, Function0 thirdAction, int changedFlags, int extraChangedFlags, int defaultFlags) {
        this.classId = 1;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstModel = firstModel;
        this.secondModel = secondModel;
        this.thirdModel = thirdModel;
        this.thirdText = thirdText;
        this.flag = flag;
        this.firstAction = firstAction;
        this.callback = callback;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Selector 0. The two Function0 values stored in secondModel and thirdModel are the last
     * callbacks of the notes create call, and the first branch casts them back to Function0.
     */
    public ComposeDialogLambda(String firstText, boolean flag, String secondText, NotesDetailsMode firstModel, String thirdText, Function0 firstAction, Function0 secondAction, Function1 callback, Function0 thirdAction, Function0 secondModel, Function0 thirdModel, int changedFlags, int extraChangedFlags, int defaultFlags) {
        this.classId = 0;
        this.firstText = firstText;
        this.flag = flag;
        this.secondText = secondText;
        this.firstModel = firstModel;
        this.thirdText = thirdText;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.callback = callback;
        this.thirdAction = thirdAction;
        this.secondModel = secondModel;
        this.thirdModel = thirdModel;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only 0 has its own branch; selector 1 reaches the default.
        switch (this.classId) {
            case 0:
                return NotesCreateDialogKt.renderNotesCreateDialog(this.firstText, this.flag, this.secondText, (NotesDetailsMode) this.firstModel, this.thirdText, this.firstAction, this.secondAction, this.callback, this.thirdAction, (Function0) this.secondModel, (Function0) this.thirdModel, this.changedFlags, this.extraChangedFlags, this.defaultFlags, (Composer) p1, (Integer) p2);
            default:
                return SwapTokenKt.recomposeSwapTokenDetails(this.firstText, this.secondText, (AppConfigInfo) this.firstModel, (Map.Entry) this.secondModel, (TokenToGeodPrice) this.thirdModel, this.thirdText, this.flag, this.firstAction, this.callback, this.secondAction, this.thirdAction, this.changedFlags, this.extraChangedFlags, this.defaultFlags, (Composer) p1, (Integer) p2);
        }
    }
}
