/*
 * Wraps a one-argument function so it can be handed to one of nine helpers, each taking the
 * function plus a differently typed argument. The argument types cover Ktor default-request and
 * SSE configuration, a Throwable, a Long, a text field value, a kotlinx-io buffer, inspector info
 * and a snapshot id set. The selector picks the helper, and invoke casts the argument to that
 * helper's type and returns its result.
 */
package app.util.lambdas;

import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.text.input.TextFieldValue;

import com.tortevia.app.base.ui.GeoPulseLiteInputTextFieldKt;

import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DefaultRequestKt;
import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.plugins.sse.SSEConfig;
import io.ktor.http.CodecsKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;
import kotlinx.io.Buffer;

public final class ClientRequestLambda implements Function1 {
    public final int switchingField;
    /**
     * Passed through as the first argument to every helper, and never called here.
     */
    public final Function1 function;

    public ClientRequestLambda(Function1 function, int i) {
        this.switchingField = i;
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchingField) {
            case 0:
                return DefaultRequestKt.a(this.function, (DefaultRequest.DefaultRequestBuilder) obj);
            case 1:
                return BuildersKt.w(this.function, (SSEConfig) obj);
            case 2:
                return ExceptionsConstructorKt.b(this.function, (Throwable) obj);
            case 3:
                // The Long is unboxed first, so a null argument throws NullPointerException.
                return SuspendAnimationKt.g(this.function, ((Long) obj).longValue());
            case 4:
                return GeoPulseLiteInputTextFieldKt.applyValueChange(this.function, (TextFieldValue) obj);
            case 5:
                return CodecsKt.a(this.function, (Buffer) obj);
            case 6:
                return OffsetKt.a(this.function, (InspectorInfo) obj);
            case 7:
                return OffsetKt.c(this.function, (InspectorInfo) obj);
            // Selector 8, larger values and negatives all end here, so they require a
            // SnapshotIdSet argument.
            default:
                return SnapshotKt.b(this.function, (SnapshotIdSet) obj);
        }
    }
}
