/*
 * Supplies values on demand through the Kotlin no-argument function interface. Each instance holds
 * a fixed selector, and every invoke call runs the one static factory that selector picks and
 * returns whatever it produces. The instance captures nothing else, so two instances with the same
 * selector behave the same and can stand in for each other wherever a Function0 is expected. The
 * branches mix the app's notes dialogs, map widgets and share modes with Compose, Koin, coroutine
 * and drawable-painter library suppliers.
 */
package app.ui.bridge;

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.ContentAlphaKt;
import androidx.compose.material.ShapesKt;
import androidx.compose.material.TextKt;
import androidx.compose.material.TypographyKt;
import androidx.compose.ui.text.SpanStyleKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import com.google.accompanist.drawablepainter.DrawablePainterKt;
import com.tortevia.app.modules.map.notes.NotesCreateDialogKt;
import com.tortevia.app.modules.map.notes.NotesHistoryKt;
import com.tortevia.app.modules.map.notes.NotesMapDialogKt;
import com.tortevia.app.modules.map.notes.NotesSettlementScreenKt;
import com.tortevia.app.modules.map.notes.NotesShareDialogKt;
import com.tortevia.app.modules.map.notes.ShareMode;
import com.tortevia.app.modules.map.osm.CompassViewKt;
import com.tortevia.app.modules.map.widget.CheckInKt;
import com.tortevia.app.modules.map.widget.MapClaimOperationKt;
import com.tortevia.app.modules.map.widget.MapOperationKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ProduceKt;

import org.koin.core.component.KoinScopeComponentKt;

public final class ComponentGetter implements Function0 {
    // selects which supplier body runs
    public final int classId;

    /**
     * The selector is stored once and never changes, so the branch an instance takes is fixed at
     * construction; no range check happens here.
     */
    public ComponentGetter(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 through 28 each map to their own factory, and any other int, including
        // negatives or 29 and above, falls to the default branch. For example, new
        // ComponentGetter(-1).invoke() and new ComponentGetter(29).invoke() both return
        // MapOperationKt.emptyTitle().
        switch (this.classId) {
            case 0:
                return NotesCreateDialogKt.notesCreateDialogInitializer();
            case 1:
                return NotesHistoryKt.notesHistoryDialogInitializer();
            case 2:
                return NotesHistoryKt.notesHistoryDialogSecondaryInitializer();
            case 3:
                return NotesMapDialogKt.notesMapDialogInitializer();
            case 4:
                return NotesSettlementScreenKt.notesSettlementScreenInitializer();
            case 5:
                return NotesShareDialogKt.shareAppGridBottomSheetInitializer();
            case 6:
                return NotesShareDialogKt.shareAppGridBottomSheetSecondaryInitializer();
            case 7:
                return NotesShareDialogKt.shareAppGridListInitializer();
            case 8:
                return NotesShareDialogKt.shareAppGridListSecondaryInitializer();
            case 9:
                // The share-mode value comes from ShareMode.entriesInitializer, which runs only
                // when invoke is called, not when this object is built.
                return ShareMode.entriesInitializer();
            case 10:
                // Cases 10 to 16 and 18 to 24 hand library values back as returned; this class
                // adds no wrapping around them.
                return ProduceKt.a();
            case 11:
                return KoinScopeComponentKt.a();
            case 12:
                return KoinScopeComponentKt.b();
            case 13:
                return PlatformSelectionBehaviors_androidKt.b();
            case 14:
                return SelectionRegistrarKt.a();
            case 15:
                return TextSelectionColorsKt.a();
            case 16:
                return LocalLifecycleOwnerKt.a();
            case 17:
                return CompassViewKt.compassViewInitializer();
            case 18:
                return ColorsKt.a();
            case 19:
                return ContentAlphaKt.a();
            case 20:
                return ShapesKt.a();
            case 21:
                return TextKt.f();
            case 22:
                return TypographyKt.a();
            case 23:
                return SpanStyleKt.a();
            case 24:
                return DrawablePainterKt.a();
            case 25:
                // Cases 25 through 28 and the default all draw from the map widget modules, with
                // 27, 28 and the default sharing MapOperationKt.
                return CheckInKt.emptyCheckInAction();
            case 26:
                return MapClaimOperationKt.emptyClaimAction();
            case 27:
                return MapOperationKt.emptyAction();
            case 28:
                return MapOperationKt.emptyList();
            default:
                return MapOperationKt.emptyTitle();
        }
    }
}
