/*
 * Wraps one target object and one long so that a later argument-free invoke() can hand both to one
 * of four static functions, chosen by classId at construction. The chosen function's result is
 * returned unchanged. The cast applied to target depends on the case, so target's runtime type
 * must match classId or invoke() throws ClassCastException.
 */
package app.deferred;

import androidx.compose.foundation.text.input.TextFieldStateKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.platform.AndroidTextPaint;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;

public final class DeferredInitAction implements Function0 {
    // Selects which call invoke() forwards to.
    public final int classId;
    public final long value;
    public final Object target;

    public DeferredInitAction(Object target, long value, int classId) {
        this.classId = classId;
        this.target = target;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return TextFieldStateKt.a((String) this.target, this.value);
            case 1:
                return AndroidTextPaint.a((Brush) this.target, this.value);
            case 2:
                return Http2Connection.e((Http2Connection) this.target, this.value);
            // Every classId other than 0, 1 or 2 lands here, so target must then be a
            // RealWebSocket.
            default:
                return RealWebSocket.d((RealWebSocket) this.target, this.value);
        }
    }
}
