/*
 * Acts as a two-argument function whose target is chosen once by kind and then applied on every
 * invoke. Kinds 11 through 29 forward a SaverScope and one text-related value to a SaversKt
 * method. The remaining kinds reach two CoroutineContextKt calls, a SelectionRegistrarImpl method,
 * two composable bodies, and helpers in the app's clue, award, map and gift modules. kind is the
 * only state. Each branch casts p1 and p2 to its own types, so the arguments must match the kind
 * or the cast throws ClassCastException.
 */
package app.compose.bridges;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.UrlAnnotation;
import androidx.compose.ui.text.VerbatimTtsAnnotation;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.unit.TextUnit;

import com.tortevia.app.modules.gameplay.clues.ClueLevel;
import com.tortevia.app.modules.gameplay.clues.CluesRewardKt;
import com.tortevia.app.modules.gameplay.clues.StepTextHintKt;
import com.tortevia.app.modules.map.MapDrawingEffectsKt;
import com.tortevia.app.modules.map.award.AwardScreenKt;
import com.tortevia.app.modules.map.dialog.ComposableSingletons$RotatingChestAnimationKt;
import com.tortevia.app.modules.map.dialog.GiftBoxInfoKt;
import com.tortevia.app.modules.map.notes.NotesHistoryKt;
import com.tortevia.app.modules.map.osm.MarkerOperatorKt;
import com.tortevia.app.service.repository.gift.GiftPackInfoByHexagon;
import com.tortevia.app.service.repository.gift.GiftPackInfoMode;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;

import org.osmdroid.util.GeoPoint;

public final class SaverDispatcher implements Function2 {

    // Selects which two-argument call invoke() forwards to
    public final int kind;

    /**
     * Any int is accepted. In invoke a value outside 0 to 29 behaves exactly like 29.
     */
    public SaverDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            // Kinds 6 and 8 receive a Composer and an Integer instead of a saver scope, the same
            // pair ComposeParamLambda's invoke expects.
            case 8:
                return NotesHistoryKt.notesHistoryContent((Composer) p1, (Integer) p2);
            case 27:
                return SaversKt.P((SaverScope) p1, (LinkAnnotation.Clickable) p2);
            case 26:
                return SaversKt.u((SaverScope) p1, (AnnotatedString.Range) p2);
            case 20:
                return SaversKt.k((SaverScope) p1, (Shadow) p2);
            case 14:
                return SaversKt.J((SaverScope) p1, (TextIndent) p2);
            case 19:
                return SaversKt.E((SaverScope) p1, (TextRange) p2);
            case 13:
                return SaversKt.Q((SaverScope) p1, (TextGeometricTransform) p2);
            case 16:
                return SaversKt.A((SaverScope) p1, (LinkAnnotation.Url) p2);
            case 12:
                return SaversKt.p((SaverScope) p1, (TextDecoration) p2);
            case 25:
                return SaversKt.w((SaverScope) p1, (LineHeightStyle) p2);
            case 11:
                return SaversKt.l((SaverScope) p1, (AnnotatedString) p2);
            case 28:
                return SaversKt.D((SaverScope) p1, (VerbatimTtsAnnotation) p2);
            case 17:
                return SaversKt.B((SaverScope) p1, (BaselineShift) p2);
            case 15:
                return SaversKt.g((SaverScope) p1, (FontWeight) p2);
            case 21:
                return SaversKt.b((SaverScope) p1, (TextUnit) p2);
            case 24:
                return SaversKt.a((SaverScope) p1, (Locale) p2);
            case 23:
                return SaversKt.O((SaverScope) p1, (LocaleList) p2);
            case 18:
                // The cast to raw List checks only that p2 is a List, not the types of its
                // elements.
                return SaversKt.c((SaverScope) p1, (List) p2);
            case 22:
                return SaversKt.j((SaverScope) p1, (Offset) p2);
            // Kind 29 shares the default branch, so an unknown kind throws ClassCastException
            // unless p2 is a UrlAnnotation or null.
            case 29:
            default:
                return SaversKt.e((SaverScope) p1, (UrlAnnotation) p2);
            case 5:
                return CoroutineContextKt.b((CoroutineContext) p1, (CoroutineContext.Element) p2);
            case 4:
                // Here p1 is a Boolean, whereas kind 5 takes a CoroutineContext first, so callers
                // of these two kinds must pass different first arguments.
                return CoroutineContextKt.c((Boolean) p1, (CoroutineContext.Element) p2);
            case 3:
                return AwardScreenKt.awardModeIndexed((Integer) p1, (GiftPackInfoMode) p2);
            case 2:
                // Kinds 2 and 10 take the same argument types (GiftPackInfoByHexagon, GeoPoint)
                // but reach different modules, so their numbers are not interchangeable.
                return MapDrawingEffectsKt.giftPackAtPoint((GiftPackInfoByHexagon) p1, (GeoPoint) p2);
            case 10:
                return MarkerOperatorKt.markerGiftPackAtPoint((GiftPackInfoByHexagon) p1, (GeoPoint) p2);
            case 6:
                return ComposableSingletons$RotatingChestAnimationKt.rotatingChestContent((Composer) p1, (Integer) p2);
            case 1:
                // Kinds 0 and 1 also share argument types (ClueLevel, Integer) while calling into
                // different modules.
                return StepTextHintKt.stepTextClueLevelIndexed((ClueLevel) p1, (Integer) p2);
            case 7:
                return GiftBoxInfoKt.combineGiftLists((List) p1, (List) p2);
            case 0:
                return CluesRewardKt.clueLevelIndexed((ClueLevel) p1, (Integer) p2);
            case 9:
                // Kind 9 is the only case outside the SaversKt group that takes a SaverScope as
                // p1.
                return SelectionRegistrarImpl.a((SaverScope) p1, (SelectionRegistrarImpl) p2);
        }
    }
}
