/*
 * Defers a call that takes a single List until the Kotlin no-argument function is invoked. The
 * list captured at construction is handed to the one supplier the selector names, and that
 * supplier's result is returned.
 */
package app.ui.bridge;

import com.tortevia.app.modules.map.notes.NotesSettlementScreenKt;

import io.ktor.http.Url;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.SerializersCacheKt;

import okhttp3.Handshake;

public final class ListBackedAction implements Function0 {
    // selects which supplier body runs
    public final int classId;
    public final List list;

    public ListBackedAction(List list, int i) {
        this.classId = i;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        // Case 0 feeds the settlement screen, and cases 1 to 3 pass the list to library helpers.
        switch (this.classId) {
            case 0:
                return NotesSettlementScreenKt.settlementListSupplier(this.list);
            case 1:
                return SerializersCacheKt.c(this.list);
            case 2:
                return SerializersCacheKt.f(this.list);
            case 3:
                return Url.d(this.list);
            case 4:
                return ((Handshake.Companion) null).b(this.list);
            default:
                return ((Handshake.Companion) null).a(this.list);
        }
    }
}
