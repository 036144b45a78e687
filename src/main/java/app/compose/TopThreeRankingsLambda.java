/*
 * Stores one set of arguments for a ranking composable and replays them through Function2.invoke
 * with a supplied Composer and Integer. The selector chooses between recomposeRankingCard and
 * recomposeRankingSlot. Both targets take the same ten arguments in the same order, so the two
 * uses differ only in selector.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.tortevia.app.modules.leaderboard.LeaderboardType;
import com.tortevia.app.modules.leaderboard.TopThreeRankingsKt;

import kotlin.jvm.functions.Function2;

public final class TopThreeRankingsLambda implements Function2 {

    public final int flags;
    public final String firstText;
    public final int mask;
    public final Modifier modifier;
    // Chooses which composable invoke() restarts
    public final int selector;
    public final String fourthText;
    public final String secondText;
    public final LeaderboardType type;
    public final String bean;

    /**
     * The four strings are stored in parameter order: str becomes bean, followed by firstText,
     * secondText and fourthText.
     */
    public TopThreeRankingsLambda(Modifier modifier, LeaderboardType leaderboardType, String str, String str2, String str3, String str4, int i, int i2, int i3) {
        this.selector = i3;
        this.modifier = modifier;
        this.type = leaderboardType;
        this.bean = str;
        this.firstText = str2;
        this.secondText = str3;
        this.fourthText = str4;
        this.flags = i;
        this.mask = i2;
    }

    /**
     * Selector 0 gives the card call, and every other value gives the slot call. Either way, obj
     * is cast to Composer and obj2 is unboxed, so a null obj2 throws NullPointerException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (selector) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return TopThreeRankingsKt.recomposeRankingCard(modifier, type, bean, firstText, secondText, fourthText, flags, mask, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return TopThreeRankingsKt.recomposeRankingSlot(modifier, type, bean, firstText, secondText, fourthText, flags, mask, composer2, intValue2);
        }
    }
}
