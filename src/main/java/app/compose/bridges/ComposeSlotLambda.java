/*
 * Captures the arguments of one of two composable calls so they can be replayed as a Function2
 * taking a Composer and an Integer. The constructor used fixes both kind and the type of target: a
 * Modifier gives kind 1 and a Function1 gives kind 0. invoke casts target back to that type and
 * passes the three ints through in order.
 */
package app.compose.bridges;

import androidx.compose.ui.Modifier;

import com.tortevia.app.modules.gameplay.clues.ChainLinkedQuestDialogKt;
import com.tortevia.app.modules.map.award.DigAwardScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotLambda implements Function2 {

    public final Object target;
    public final int value1;
    public final int value2;
    public final int value3;
    // Selects which composable call invoke() forwards to
    public final int kind;

    public ComposeSlotLambda(Modifier target, int value1, int value2, int value3) {
        this.kind = 1;
        this.target = target;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    /**
     * The Function1 is the last constructor argument but goes second to chainItemRecompose, right
     * after value1.
     */
    public ComposeSlotLambda(int value1, int value2, int value3, Function1 target) {
        this.kind = 0;
        this.value1 = value1;
        this.target = target;
        this.value2 = value2;
        this.value3 = value3;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 1:
                return DigAwardScreenKt.digAwardRecompose((androidx.compose.ui.Modifier) this.target, this.value1, this.value2, this.value3, (androidx.compose.runtime.Composer) p1, (Integer) p2);
            case 0:
            // Kind 0 is also the default, though the constructors only ever set 0 or 1.
            default:
                return ChainLinkedQuestDialogKt.chainItemRecompose(this.value1, (kotlin.jvm.functions.Function1) this.target, this.value2, this.value3, (androidx.compose.runtime.Composer) p1, (Integer) p2);
        }
    }
}
