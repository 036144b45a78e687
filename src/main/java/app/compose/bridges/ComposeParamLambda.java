/*
 * Packs the arguments of one of nine composable calls into a single Function2, so the call can be
 * stored and later run with a Composer and an Integer. Six constructors fill the same seven fields
 * in different parameter orders. Three of them fix kind themselves (0, 7 or 8) and three take kind
 * from the caller. invoke switches on kind, casts each field back to the type the chosen call
 * expects, and passes p1 and p2 through as the last two arguments. All fields are final, so one
 * instance replays the same call with the same captured values.
 */
package app.compose.bridges;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.ui.Modifier;

import com.tortevia.app.base.widgets.TouchTrackingSliderKt;
import com.tortevia.app.modules.account.dialog.ReferralCodeDialogKt;
import com.tortevia.app.modules.account.dialog.SwitchWalletDialogKt;
import com.tortevia.app.modules.account.dialog.TopUpDialogKt;
import com.tortevia.app.modules.gameplay.clues.ChainLinkedQuestDialogKt;
import com.tortevia.app.modules.gameplay.clues.StepLocationHintKt;
import com.tortevia.app.modules.leaderboard.LeaderboardTabKt;
import com.tortevia.app.modules.map.notes.NotesHistoryKt;
import com.tortevia.app.service.repository.gift.CaptchaSliderData;
import com.tortevia.app.service.repository.gift.CluesDetails;
import com.tortevia.app.service.repository.gift.StoryInfo;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeParamLambda implements Function2 {

    /**
     * Typed Object because its content depends on kind: a Function0, Function1, Function2 or
     * Function3 in most cases, but a String in kinds 0 and 7.
     */
    public final Object callback;
    public final boolean enabled;
    /**
     * Holds a String for kinds 0, 2, 3, 7 and 8, a CaptchaSliderData for kind 4, an Alignment for
     * kind 5, a Function0 for kind 6 and a CluesDetails for kind 1.
     */
    public final Object text;
    /**
     * The name fits only kinds 0, 2, 3, 4 and 5, where this is a Modifier. In kinds 6, 7 and 8 it
     * holds a Function0, and in kind 1 it holds a StoryInfo.
     */
    public final Object modifier;
    /**
     * value1 and value2 are passed unchanged, in this order, as the two int arguments just before
     * the Composer in every case.
     */
    public final int value1;
    public final int value2;
    // Selects which composable call invoke() forwards to
    public final int kind;

    /**
     * The caller must pass a kind whose case casts these fields to the types given here. Nothing
     * checks this, and a mismatch throws ClassCastException inside invoke.
     */
    public ComposeParamLambda(Modifier modifier, Object text, boolean enabled, Function callback, int value1, int value2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.callback = callback;
        this.value1 = value1;
        this.value2 = value2;
    }

    /**
     * Fixes kind 0, which is one of the two cases that read callback as a String. The arguments
     * arrive in the same order that chainTextRowRecompose takes them.
     */
    public ComposeParamLambda(Modifier modifier, String text, String callback, boolean enabled, int value1, int value2) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.callback = callback;
        this.enabled = enabled;
        this.value1 = value1;
        this.value2 = value2;
    }

    /**
     * The flag comes before text here, matching cases 2 and 4, where enabled precedes text in the
     * target call.
     */
    public ComposeParamLambda(Modifier modifier, boolean enabled, Object text, Function callback, int value1, int value2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.callback = callback;
        this.value1 = value1;
        this.value2 = value2;
    }

    /**
     * Fixes kind 8, and the arguments arrive in topUpDialogRecompose's order: text, flag, a
     * Function0 stored in modifier, then a Function1.
     */
    public ComposeParamLambda(String text, boolean enabled, Function0 modifier, Function1 callback, int value1, int value2) {
        this.kind = 8;
        this.text = text;
        this.enabled = enabled;
        this.modifier = modifier;
        this.callback = callback;
        this.value1 = value1;
        this.value2 = value2;
    }

    /**
     * The flag comes first, matching cases 1 and 6, which both pass enabled ahead of modifier,
     * text and callback.
     */
    public ComposeParamLambda(boolean enabled, Object modifier, Object text, Function1 callback, int value1, int value2, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.modifier = modifier;
        this.text = text;
        this.callback = callback;
        this.value1 = value1;
        this.value2 = value2;
    }

    /**
     * Fixes kind 7, and the fields are stored in switchWalletDialogRecompose's order: flag, two
     * Strings, then a Function0 kept in modifier.
     */
    public ComposeParamLambda(boolean enabled, String text, String callback, Function0 modifier, int value1, int value2) {
        this.kind = 7;
        this.enabled = enabled;
        this.text = text;
        this.callback = callback;
        this.modifier = modifier;
        this.value1 = value1;
        this.value2 = value2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Every branch casts p1 to Composer and p2 to Integer, so callers must supply exactly that
        // pair. The result is whatever the target call returns.
        switch (this.kind) {
            case 2:
                return LeaderboardTabKt.leaderboardTabRecompose((androidx.compose.ui.Modifier) this.modifier, this.enabled, (String) this.text, (kotlin.jvm.functions.Function0) this.callback, this.value1, this.value2, (androidx.compose.runtime.Composer) p1, (Integer) p2);
            case 3:
                return NotesHistoryKt.notesHistoryItemRecompose((androidx.compose.ui.Modifier) this.modifier, (String) this.text, this.enabled, (kotlin.jvm.functions.Function1) this.callback, this.value1, this.value2, (androidx.compose.runtime.Composer) p1, (Integer) p2);
            case 4:
                return TouchTrackingSliderKt.touchTrackingSliderRecompose((androidx.compose.ui.Modifier) this.modifier, this.enabled, (CaptchaSliderData) this.text, (kotlin.jvm.functions.Function2) this.callback, this.value1, this.value2, (androidx.compose.runtime.Composer) p1, (Integer) p2);
            case 5:
                return BoxWithConstraintsKt.b((androidx.compose.ui.Modifier) this.modifier, (androidx.compose.ui.Alignment) this.text, this.enabled, (kotlin.jvm.functions.Function3) this.callback, this.value1, this.value2, (androidx.compose.runtime.Composer) p1, (Integer) p2);
            case 6:
                return ReferralCodeDialogKt.referralCodeDialogRecompose(this.enabled, (kotlin.jvm.functions.Function0) this.modifier, (kotlin.jvm.functions.Function0) this.text, (kotlin.jvm.functions.Function1) this.callback, this.value1, this.value2, (androidx.compose.runtime.Composer) p1, (Integer) p2);
            case 7:
                return SwitchWalletDialogKt.switchWalletDialogRecompose(this.enabled, (String) this.text, (String) this.callback, (kotlin.jvm.functions.Function0) this.modifier, this.value1, this.value2, (androidx.compose.runtime.Composer) p1, (Integer) p2);
            case 8:
            // Kind 8 shares the default branch, so any kind outside 0 to 8 runs
            // topUpDialogRecompose with the captured fields.
            default:
                return TopUpDialogKt.topUpDialogRecompose((String) this.text, this.enabled, (kotlin.jvm.functions.Function0) this.modifier, (kotlin.jvm.functions.Function1) this.callback, this.value1, this.value2, (androidx.compose.runtime.Composer) p1, (Integer) p2);
            case 0:
                return ChainLinkedQuestDialogKt.chainTextRowRecompose((androidx.compose.ui.Modifier) this.modifier, (String) this.text, (String) this.callback, this.enabled, this.value1, this.value2, (androidx.compose.runtime.Composer) p1, (Integer) p2);
            case 1:
                return StepLocationHintKt.stepLocationHintRecompose(this.enabled, (StoryInfo) this.modifier, (CluesDetails) this.text, (kotlin.jvm.functions.Function1) this.callback, this.value1, this.value2, (androidx.compose.runtime.Composer) p1, (Integer) p2);
        }
    }
}
