/*
 * Packs the inputs of one of two composables so they can be called again with a Composer and an
 * int. The constructor used fixes kind. The one taking position first with a List sets 0, for the
 * check-in reward list. The one taking the Modifier first with a Map sets 1, for the invite
 * schedule.
 */
package app.map.sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.tortevia.app.modules.account.auth.InviteScheduleKt;
import com.tortevia.app.modules.map.dialog.CheckInDialogKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class CheckInListContent implements Function2 {
    public final int kind;
    public final int position;
    /**
     * Typed Object so one field can hold either the List or the Map; the cast in invoke relies on
     * each constructor pairing its own kind with its own collection type.
     */
    public final Object items;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public CheckInListContent(int position, List items, Modifier modifier, int changedFlags, int defaultFlags) {
        kind = 0;
        this.position = position;
        this.items = items;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // kind 0 holds a List, any other kind holds a Map
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (kind) {
            case 0:
                {
                    List list = (List) items;
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    return CheckInDialogKt.checkInRewardListRestart(position, list, modifier, changedFlags, defaultFlags, composer, intValue);
                }
            default:
                {
                    Map map = (Map) items;
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    // The argument order differs from the reward list: modifier comes before
                    // position here.
                    return InviteScheduleKt.inviteScheduleRestart(modifier, position, map, changedFlags, defaultFlags, composer, intValue);
                }
        }
    }

    public CheckInListContent(Modifier modifier, int position, Map items, int changedFlags, int defaultFlags) {
        kind = 1;
        this.modifier = modifier;
        this.position = position;
        this.items = items;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
