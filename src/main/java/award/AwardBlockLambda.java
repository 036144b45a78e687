/*
 * Holds the arguments of one award token item so the Compose runtime can call it again as a
 * two-argument function taking a Composer and an Integer. Kind 0 re-runs
 * AwardScreenKt.recomposeAwardTokenItem, and any other kind runs
 * DigAwardScreenKt.recomposeDigAwardTokenItem. Both calls receive the same stored values, followed
 * by the composer and the unboxed int.
 */
package award;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.tortevia.app.modules.map.award.AwardScreenKt;
import com.tortevia.app.modules.map.award.DigAwardScreenKt;
import com.tortevia.app.service.repository.config.AppConfigInfo;

import kotlin.jvm.functions.Function2;

public final class AwardBlockLambda implements Function2 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final Modifier modifier;
    public final String firstText;
    public final String secondText;
    public final AppConfigInfo configInfo;
    /**
     * changedFlags and defaultFlags are passed through unchanged, after configInfo and before the
     * runtime's composer and int.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public AwardBlockLambda(Modifier modifier, String firstText, String secondText, AppConfigInfo configInfo, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.firstText = firstText;
        this.secondText = secondText;
        this.configInfo = configInfo;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) first;
                    // The second argument must be a non-null Integer: unboxing null throws
                    // NullPointerException, and any other type throws ClassCastException.
                    int intValue = ((Integer) second).intValue();
                    return AwardScreenKt.recomposeAwardTokenItem(this.modifier, this.firstText, this.secondText, this.configInfo, this.changedFlags, this.defaultFlags, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) first;
                    int intValue = ((Integer) second).intValue();
                    // This branch has the same argument list as the one above, so the two targets
                    // differ only in which screen's item is recomposed.
                    return DigAwardScreenKt.recomposeDigAwardTokenItem(this.modifier, this.firstText, this.secondText, this.configInfo, this.changedFlags, this.defaultFlags, composer, intValue);
                }
        }
    }
}
