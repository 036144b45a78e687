/*
 * Packs the arguments of one of five composable calls into a Kotlin two-argument function so the
 * call can be replayed later. The constructor captures six object values and two ints, and invoke
 * supplies the Composer and an Integer at call time, then forwards everything to the composable
 * the selector chooses. The fields are typed Object because the five targets need different types,
 * so correctness rests on the constructor and the selector agreeing.
 */
package app.ui.bridge;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.tortevia.app.base.ui.TorteViaAsyncImageKt;
import com.tortevia.app.modules.account.swap.SwapTokenInfoKt;
import com.tortevia.app.modules.campaign.CampaignKt;
import com.tortevia.app.modules.map.notes.NotesShareDialogKt;
import com.tortevia.app.service.repository.config.AppConfigInfo;
import com.tortevia.app.service.repository.config.FeeConfig;
import com.tortevia.app.service.repository.user.TokenToGeodPrice;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentWrapper implements Function2 {
    // selects which composable body runs; the values' types depend on it
    public final int classId;
    /**
     * The two ints are passed through untouched: every branch but 1 puts them right after the six
     * values, while the scaffold branch takes firstNumber first.
     */
    public final int firstNumber;
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;
    public final Object sixthValue;
    public final int secondNumber;

    /**
     * Fixes the selector at 1 and takes the scaffold arguments in the order ScaffoldKt.a receives
     * them, so the typed parameters make that branch's casts succeed.
     */
    public ComposeContentWrapper(int firstNumber, Function2 firstValue, Function3 secondValue, Function2 thirdValue, Function2 fourthValue, WindowInsets fifthValue, Function2 sixthValue, int secondNumber) {
        this.classId = 1;
        this.firstNumber = firstNumber;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.secondNumber = secondNumber;
    }

    /**
     * The general form, used for selectors 0, 2 and 3. Values must match the casts of the chosen
     * branch, since nothing is checked until invoke. For example, selector 2 expects a Modifier,
     * two Strings, a ColorFilter, a Painter and a ContentScale, in that order.
     */
    public ComposeContentWrapper(Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, Object fifthValue, Object sixthValue, int firstNumber, int secondNumber, int i) {
        this.classId = i;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Fixes the selector at 4. The callbacks fifthValue and sixthValue come before fourthValue
     * because the default branch forwards them in that same order.
     */
    public ComposeContentWrapper(String firstValue, AppConfigInfo secondValue, List thirdValue, Function0 fifthValue, Function1 sixthValue, Function0 fourthValue, int firstNumber, int secondNumber) {
        this.classId = 4;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.fourthValue = fourthValue;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // arg1 must be a Composer and arg2 an Integer, or the casts throw ClassCastException. Any
        // selector outside 0 to 3 reaches the campaign screen.
        switch (this.classId) {
            case 0:
                return NotesShareDialogKt.recomposeShareAppGrid((Context) this.firstValue, (View) this.secondValue, (List) this.thirdValue, (LayoutCoordinates) this.fourthValue, (Function0) this.fifthValue, (Function1) this.sixthValue, this.firstNumber, this.secondNumber, (Composer) arg1, (Integer) arg2);
            case 1:
                return ScaffoldKt.a(this.firstNumber, (Function2) this.firstValue, (Function3) this.secondValue, (Function2) this.thirdValue, (Function2) this.fourthValue, (WindowInsets) this.fifthValue, (Function2) this.sixthValue, this.secondNumber, (Composer) arg1, (Integer) arg2);
            case 2:
                return TorteViaAsyncImageKt.recomposeTorteViaAsyncImage((Modifier) this.firstValue, (String) this.secondValue, (String) this.thirdValue, (ColorFilter) this.fourthValue, (Painter) this.fifthValue, (ContentScale) this.sixthValue, this.firstNumber, this.secondNumber, (Composer) arg1, (Integer) arg2);
            case 3:
                return SwapTokenInfoKt.recomposeSwapTokenInfo((String) this.firstValue, (Map.Entry) this.secondValue, (TokenToGeodPrice) this.thirdValue, (String) this.fourthValue, (FeeConfig) this.fifthValue, (Function1) this.sixthValue, this.firstNumber, this.secondNumber, (Composer) arg1, (Integer) arg2);
            default:
                return CampaignKt.recomposeCampaignScreen((String) this.firstValue, (AppConfigInfo) this.secondValue, (List) this.thirdValue, (Function0) this.fifthValue, (Function1) this.sixthValue, (Function0) this.fourthValue, this.firstNumber, this.secondNumber, (Composer) arg1, (Integer) arg2);
        }
    }
}
