/*
 * Adapts three four-argument calls to the Kotlin Function4 interface by adding a captured target:
 * a List for selector 0, a SelectionManager for 1 and an AndroidParagraphIntrinsics for any other
 * value. invoke casts the target and the four arguments to the types the chosen call needs.
 */
package app.ui.bridge;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;

import com.tortevia.app.modules.map.notes.NotesSettlementScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class ScopedComposeAction implements Function4 {
    // selects which body runs; the target's type depends on it
    public final int classId;
    public final Object target;

    public ScopedComposeAction(Object target, int i) {
        this.classId = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        switch (this.classId) {
            case 0:
                // Here the four arguments are a PagerScope, an Integer, a Composer and an Integer,
                // the shape of a pager page body, and every invocation gets the same captured
                // list.
                return NotesSettlementScreenKt.settlementPagerPage((List) this.target, (PagerScope) arg1, (Integer) arg2, (Composer) arg3, (Integer) arg4);
            case 1:
                return SelectionManager.i((SelectionManager) this.target, (Boolean) arg1, (LayoutCoordinates) arg2, (Offset) arg3, (SelectionAdjustment) arg4);
            default:
                return AndroidParagraphIntrinsics.a((AndroidParagraphIntrinsics) this.target, (FontFamily) arg1, (FontWeight) arg2, (FontStyle) arg3, (FontSynthesis) arg4);
        }
    }
}
