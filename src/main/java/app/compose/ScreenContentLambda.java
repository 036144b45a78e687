/*
 * Packs up to four arguments of one composable call, plus two ints, into a single Function2 so
 * that the call can be repeated later with a new Composer and Integer. Each constructor writes its
 * arguments into the four Object slots and sets selector. invoke() then casts the slots back in
 * the order the chosen case expects and forwards them, with flags and mask, to one of thirteen
 * branches. How a constructor fills the slots must match how the branch for its selector reads
 * them. The casts happen only in invoke(), so a mismatch is not caught at construction but raises
 * ClassCastException when the call runs.
 */
package app.compose;

import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.window.PopupPositionProvider;

import com.tortevia.app.base.ui.navigation.top.NavigationBarButton;
import com.tortevia.app.base.ui.navigation.top.NavigationBarKt;
import com.tortevia.app.base.widgets.MultiplePermissionsRequestKt;
import com.tortevia.app.modules.account.setting.DeviceSettingKt;
import com.tortevia.app.modules.account.widgets.TransactionsItemKt;
import com.tortevia.app.modules.leaderboard.LeaderboardItemKt;
import com.tortevia.app.modules.leaderboard.LeaderboardType;
import com.tortevia.app.modules.leaderboard.OtherLeaderBoardListKt;
import com.tortevia.app.modules.leaderboard.TopThreeRankingsKt;
import com.tortevia.app.modules.map.notes.NotesContentDialogKt;
import com.tortevia.app.service.repository.config.AppConfigInfo;
import com.tortevia.app.service.repository.leaderboard.LeaderboardInfoMode;
import com.tortevia.app.service.repository.user.TransactionsInfoMode;
import com.tortevia.app.service.repository.user.UserInfoMode;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda implements Function2 {

    /**
     * No branch reads or changes flags or mask; each branch passes them unchanged as the two ints
     * just before the Composer.
     */
    public final int flags;
    /**
     * The type each slot holds depends on selector. For example, firstArg is a Modifier for
     * selector 0, a List for selector 2 and a String for selectors 8 and 11.
     */
    public final Object firstArg;
    public final int mask;
    // Chooses which composable invoke() restarts
    public final int selector;
    public final Object fourthArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Fixed to selector 1. The slots take the arguments in parameter order, so modifier lands in
     * firstArg and list in fourthArg, matching the reads in case 1.
     */
    public ScreenContentLambda(Modifier modifier, UserInfoMode userInfoMode, LeaderboardType leaderboardType, List list, int i, int i2) {
        this.selector = 1;
        this.firstArg = modifier;
        this.secondArg = userInfoMode;
        this.thirdArg = leaderboardType;
        this.fourthArg = list;
        this.flags = i;
        this.mask = i2;
    }

    /**
     * Every case casts obj to Composer and unboxes obj2 to int, so a null obj2 throws
     * NullPointerException. Any selector outside 0 to 11 reaches the default branch.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (selector) {
            // Cases 0, 3, 5, 6, 8, 11 and the default hand their target firstArg, thirdArg,
            // secondArg and fourthArg, in that order. This is the order in which the
            // seven-argument Object constructor receives them, so the crossed slots cancel out.
            case 0:
                Modifier modifier = (Modifier) this.firstArg;
                LeaderboardType leaderboardType = (LeaderboardType) this.thirdArg;
                UserInfoMode userInfoMode = (UserInfoMode) this.secondArg;
                LeaderboardInfoMode leaderboardInfoMode = (LeaderboardInfoMode) this.fourthArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return LeaderboardItemKt.recomposeOneSelfLeaderboard(modifier, leaderboardType, userInfoMode, leaderboardInfoMode, this.flags, this.mask, composer, intValue);
            case 1:
                Modifier modifier2 = (Modifier) this.firstArg;
                UserInfoMode userInfoMode2 = (UserInfoMode) this.secondArg;
                LeaderboardType leaderboardType2 = (LeaderboardType) this.thirdArg;
                List list = (List) this.fourthArg;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return OtherLeaderBoardListKt.recomposeOtherLeaderBoardList(modifier2, userInfoMode2, leaderboardType2, list, this.flags, this.mask, composer2, intValue2);
            // Matches the constructor fixed to selector 2, which puts the list into firstArg and
            // the string into fourthArg. The target receives secondArg, thirdArg, firstArg and
            // fourthArg.
            case 2:
                UserInfoMode userInfoMode3 = (UserInfoMode) this.secondArg;
                LeaderboardType leaderboardType3 = (LeaderboardType) this.thirdArg;
                List list2 = (List) this.firstArg;
                String str = (String) this.fourthArg;
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                return TopThreeRankingsKt.recomposeTopThreeRankings(userInfoMode3, leaderboardType3, list2, str, this.flags, this.mask, composer3, intValue3);
            // Through the Object constructor, the caller passes list, string, Function0 and
            // Function1. The string goes to thirdArg and the Function0 to secondArg, which is
            // where they are read back here.
            case 3:
                List list3 = (List) this.firstArg;
                String str2 = (String) this.thirdArg;
                Function0 function0 = (Function0) this.secondArg;
                Function1 function1 = (Function1) this.fourthArg;
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                return NotesContentDialogKt.recomposeNotesContent(list3, str2, function0, function1, this.flags, this.mask, composer4, intValue4);
            // Pairs with the Painter constructor. That constructor fills the slots out of
            // sequence, and this case reads them back so that IconKt.f gets them in the
            // constructor's parameter order.
            case 4:
                Painter painter = (Painter) this.thirdArg;
                ColorProducer colorProducer = (ColorProducer) this.secondArg;
                String str3 = (String) this.fourthArg;
                Modifier modifier3 = (Modifier) this.firstArg;
                Composer composer5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                return IconKt.f(painter, colorProducer, str3, modifier3, this.flags, this.mask, composer5, intValue5);
            case 5:
                ColorScheme colorScheme = (ColorScheme) this.firstArg;
                Shapes shapes = (Shapes) this.thirdArg;
                Typography typography = (Typography) this.secondArg;
                Function2 function2 = (Function2) this.fourthArg;
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                return MaterialThemeKt.d(colorScheme, shapes, typography, function2, this.flags, this.mask, composer6, intValue6);
            case 6:
                Modifier modifier4 = (Modifier) this.firstArg;
                NavigationBarButton navigationBarButton = (NavigationBarButton) this.thirdArg;
                String str4 = (String) this.secondArg;
                List list4 = (List) this.fourthArg;
                Composer composer7 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                return NavigationBarKt.recomposeNavigationBar(modifier4, navigationBarButton, str4, list4, this.flags, this.mask, composer7, intValue7);
            // Pairs with the constructor fixed to selector 7. The provider comes from thirdArg and
            // the Modifier from firstArg, and they go out in that constructor's parameter order.
            case 7:
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.thirdArg;
                Function0 function02 = (Function0) this.secondArg;
                Modifier modifier5 = (Modifier) this.firstArg;
                Function1 function12 = (Function1) this.fourthArg;
                Composer composer8 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                return ContextMenuUi_androidKt.d(popupPositionProvider, function02, modifier5, function12, this.flags, this.mask, composer8, intValue8);
            // thirdArg must hold a String[] here, not a List, or the cast fails.
            case 8:
                String str5 = (String) this.firstArg;
                String[] strArr = (String[]) this.thirdArg;
                Function0 function03 = (Function0) this.secondArg;
                Function0 function04 = (Function0) this.fourthArg;
                Composer composer9 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                return MultiplePermissionsRequestKt.recomposeMultiplePermissionsRequest(str5, strArr, function03, function04, this.flags, this.mask, composer9, intValue9);
            // Cases 9 and 10 pair with the constructor that takes a Function0, a Modifier and a
            // LazyLayoutPrefetchState. They differ only in the type expected in fourthArg, a
            // Function2 here and a LazyLayoutMeasurePolicy in case 10, and in which LazyLayoutKt
            // method receives it. Reading thirdArg, firstArg, secondArg and fourthArg restores
            // that constructor's parameter order.
            case 9:
                int i = this.mask;
                Modifier modifier6 = (Modifier) this.firstArg;
                LazyLayoutPrefetchState lazyLayoutPrefetchState = (LazyLayoutPrefetchState) this.secondArg;
                Function0 function05 = (Function0) this.thirdArg;
                Function2 function22 = (Function2) this.fourthArg;
                Composer composer10 = (Composer) obj;
                int intValue10 = (Integer) obj2;
                return LazyLayoutKt.b(function05, modifier6, lazyLayoutPrefetchState, function22, this.flags, i, composer10, intValue10);
            case 10:
                int i2 = this.mask;
                Modifier modifier7 = (Modifier) this.firstArg;
                LazyLayoutPrefetchState lazyLayoutPrefetchState2 = (LazyLayoutPrefetchState) this.secondArg;
                Function0 function06 = (Function0) this.thirdArg;
                LazyLayoutMeasurePolicy lazyLayoutMeasurePolicy = (LazyLayoutMeasurePolicy) this.fourthArg;
                Composer composer11 = (Composer) obj;
                int intValue11 = (Integer) obj2;
                return LazyLayoutKt.a(function06, modifier7, lazyLayoutPrefetchState2, lazyLayoutMeasurePolicy, this.flags, i2, composer11, intValue11);
            case 11:
                String str6 = (String) this.firstArg;
                String str7 = (String) this.thirdArg;
                Function0 function07 = (Function0) this.secondArg;
                Function3 function3 = (Function3) this.fourthArg;
                Composer composer12 = (Composer) obj;
                int intValue12 = (Integer) obj2;
                return DeviceSettingKt.recomposeDeviceSettingItem(str6, str7, function07, function3, this.flags, this.mask, composer12, intValue12);
            // Any selector other than 0 to 11, for example 12 or -1, lands here. An unintended
            // selector therefore shows up as a ClassCastException on these casts, unless the slots
            // happen to hold matching types or nulls.
            default:
                TransactionsInfoMode transactionsInfoMode = (TransactionsInfoMode) this.firstArg;
                AppConfigInfo appConfigInfo = (AppConfigInfo) this.thirdArg;
                Function1 function13 = (Function1) this.secondArg;
                Function1 function14 = (Function1) this.fourthArg;
                Composer composer13 = (Composer) obj;
                int intValue13 = (Integer) obj2;
                return TransactionsItemKt.recomposeTransactionsItem(transactionsInfoMode, appConfigInfo, function13, function14, this.flags, this.mask, composer13, intValue13);
        }
    }

    /**
     * Fixed to selector 4. The painter goes into thirdArg and the modifier into firstArg, which is
     * where case 4 reads them.
     */
    public ScreenContentLambda(Painter painter, ColorProducer colorProducer, String str, Modifier modifier, int i, int i2) {
        this.selector = 4;
        this.thirdArg = painter;
        this.secondArg = colorProducer;
        this.fourthArg = str;
        this.firstArg = modifier;
        this.flags = i;
        this.mask = i2;
    }

    /**
     * Fixed to selector 7. The provider goes into thirdArg and the modifier into firstArg, which
     * is where case 7 reads them.
     */
    public ScreenContentLambda(PopupPositionProvider popupPositionProvider, Function0 function0, Modifier modifier, Function1 function1, int i, int i2) {
        this.selector = 7;
        this.thirdArg = popupPositionProvider;
        this.secondArg = function0;
        this.firstArg = modifier;
        this.fourthArg = function1;
        this.flags = i;
        this.mask = i2;
    }

    /**
     * Fixed to selector 2. The list goes into firstArg, and the UserInfoMode and LeaderboardType
     * go into secondArg and thirdArg.
     */
    public ScreenContentLambda(UserInfoMode userInfoMode, LeaderboardType leaderboardType, List list, String str, int i, int i2) {
        this.selector = 2;
        this.secondArg = userInfoMode;
        this.thirdArg = leaderboardType;
        this.firstArg = list;
        this.fourthArg = str;
        this.flags = i;
        this.mask = i2;
    }

    /**
     * General form in which the caller supplies selector. The second and third parameters cross
     * over into thirdArg and secondArg. The caller must pick a selector whose branch casts match
     * the four objects given.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2, int i3) {
        this.selector = i3;
        this.firstArg = obj;
        this.thirdArg = obj2;
        this.secondArg = obj3;
        this.fourthArg = obj4;
        this.flags = i;
        this.mask = i2;
    }

    /**
     * Keeps the fourth argument as a plain Object so that one constructor serves both case 9
     * (Function2) and case 10 (LazyLayoutMeasurePolicy). The selector passed in decides which cast
     * applies.
     */
    public ScreenContentLambda(Function0 function0, Modifier modifier, LazyLayoutPrefetchState lazyLayoutPrefetchState, Object obj, int i, int i2, int i3) {
        this.selector = i3;
        this.thirdArg = function0;
        this.firstArg = modifier;
        this.secondArg = lazyLayoutPrefetchState;
        this.fourthArg = obj;
        this.flags = i;
        this.mask = i2;
    }
}
