/*
 * Packs two objects and an index into one single-argument function that can stand in for six
 * different callbacks, invoked with a text buffer, a notes history mode, a placement scope, a
 * constraint scope, a composition or a prefetch result scope. The selector picks the helper, and
 * so fixes the types that first, second and the call argument must have. Each helper receives the
 * captured values followed by the argument, and its result is returned as is.
 */
package app.text.gesture;

import androidx.collection.MutableObjectIntMap;
import androidx.compose.foundation.ScrollNode;
import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState$prefetchScope$1;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.layout.Placeable;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

import com.tortevia.app.base.ui.navigation.top.NavigationBarKt;
import com.tortevia.app.modules.map.notes.MessageType;
import com.tortevia.app.modules.map.notes.NotesUseCaseImpl;
import com.tortevia.app.service.repository.notes.NotesHistoryMode;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MultiTypeLambda implements Function1 {
    public final Object first;
    public final int index;
    public final Object second;
    public final int switchingField;

    /**
     * Both constructors fill the same fields and differ only in whether index comes before or
     * after second. Call sites choose an overload by argument order, and the resulting objects
     * behave identically.
     */
    public MultiTypeLambda(Object first, int index, Object second, int switchingField) {
        this.switchingField = switchingField;
        this.first = first;
        this.index = index;
        this.second = second;
    }

    public MultiTypeLambda(Object first, Object second, int index, int switchingField) {
        this.switchingField = switchingField;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 passes second before index, whereas cases 2 onward pass index before second, so
        // the argument order to each helper differs by case.
        switch (this.switchingField) {
            case 0:
                return ImeEditCommand_androidKt.a((String) this.first, (List) this.second, this.index, (TextFieldBuffer) obj);
            case 1:
                return NotesUseCaseImpl.onMessageHistoryResult((MessageType) this.first, (NotesUseCaseImpl) this.second, this.index, (NotesHistoryMode) obj);
            case 2:
                return ScrollNode.d((ScrollNode) this.first, this.index, (Placeable) this.second, (Placeable.PlacementScope) obj);
            case 3:
                return NavigationBarKt.constrainItem((ArrayList) this.first, this.index, (ConstrainedLayoutReference) this.second, (ConstrainScope) obj);
            case 4:
                return RecomposeScopeImpl.a((RecomposeScopeImpl) this.first, this.index, (MutableObjectIntMap) this.second, (Composition) obj);
            // Any selector above 4, or below 0, reaches this prefetch helper, which requires first
            // to be a Function1 and second a LazyListMeasureResult.
            default:
                return LazyListState$prefetchScope$1.a((Function1) this.first, this.index, (LazyListMeasureResult) this.second, (LazyLayoutPrefetchState.PrefetchResultScope) obj);
        }
    }
}
