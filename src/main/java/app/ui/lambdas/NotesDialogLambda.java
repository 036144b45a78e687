/*
 * Holds up to four captured objects and forwards a two-argument call to one of three handlers: a
 * gift pack selection callback on the map screen, or one of two notes dialog composables. In case
 * 0, p1 and p2 are a GiftPackInfoByHexagon and a GeoPoint. In the composable cases they are the
 * Composer and its Integer mask.
 */
package app.ui.lambdas;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.tortevia.app.modules.map.OSMScreenKt;
import com.tortevia.app.modules.map.notes.MessageViewModelal;
import com.tortevia.app.modules.map.notes.NotesContentDialogKt;
import com.tortevia.app.modules.map.notes.NotesMapDialogKt;
import com.tortevia.app.service.repository.gift.GiftPackInfoByHexagon;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public final class NotesDialogLambda implements Function2 {
    // Selects which callback invoke() forwards to.
    public final int classId;
    /**
     * Holds a MutableState in cases 0 and 2 and a String in case 1.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public NotesDialogLambda(int classId, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg) {
        this.classId = classId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Fixes classId at 2 and stores the state in firstArg, because the default branch passes
     * firstArg last, after the view model, map view and view.
     */
    public NotesDialogLambda(MessageViewModelal viewModel, MapView mapView, MutableState state, View view) {
        this.classId = 2;
        this.secondArg = viewModel;
        this.thirdArg = mapView;
        this.fourthArg = view;
        this.firstArg = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                // All four captured fields must be MutableState instances in this case, or the
                // casts throw ClassCastException.
                return OSMScreenKt.onGiftPackSelected((MutableState) this.firstArg, (MutableState) this.secondArg, (MutableState) this.thirdArg, (MutableState) this.fourthArg, (GiftPackInfoByHexagon) p1, (GeoPoint) p2);
            case 1:
                return NotesContentDialogKt.recomposeNotesContentDialog((String) this.firstArg, (Function0) this.secondArg, (List) this.thirdArg, (Function1) this.fourthArg, (Composer) p1, ((Integer) p2).intValue());
            // classId 2 and any value other than 0 or 1 reach this branch.
            default:
                return NotesMapDialogKt.notesHexSelectContent((MessageViewModelal) this.secondArg, (MapView) this.thirdArg, (View) this.fourthArg, (MutableState) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
