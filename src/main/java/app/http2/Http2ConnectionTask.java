/*
 * Captures an OkHttp Http2Connection, a stream id and an ErrorCode so the work can run later as a
 * no-argument function. It calls Http2Connection.h for kind 0 or Http2Connection.b for any other
 * kind, passing those three values.
 */
package app.http2;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Http2ConnectionTask implements Function0 {
    public final Http2Connection connection;
    public final ErrorCode errorCode;
    public final int kind;
    public final int streamId;

    public Http2ConnectionTask(Http2Connection connection, int streamId, ErrorCode errorCode, int kind) {
        this.kind = kind;
        this.connection = connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Http2Connection.h(this.connection, this.streamId, this.errorCode);

            default:
                return Http2Connection.b(this.connection, this.streamId, this.errorCode);
        }
    }
}
