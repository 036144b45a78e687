/*
 * Acts as a one-argument Kotlin function that casts its argument and forwards it to one of four
 * static calls, picked by the selector fixed at construction.
 */
package app.client;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.HttpClientEngineConfig;

import kotlin.jvm.functions.Function1;

import okio.internal.ResourceFileSystem;
import okio.internal.ZipEntry;
import okio.internal.ZipFilesKt;

public final class ConfigDispatch implements Function1 {
    public final int _id;

    public ConfigDispatch(int _id) { this._id = _id; }

    @Override
    public final Object invoke(Object p1) {
        // Each branch casts p1 to the type its target expects, so a mismatched argument throws
        // ClassCastException, and any selector other than 0 to 2 reaches the last branch.
        return switch (_id) {
            case 0 -> HttpClientConfig.a((HttpClientEngineConfig) p1);
            case 1 -> HttpClientKt.b((HttpClientConfig) p1);
            case 2 -> ResourceFileSystem.a((ZipEntry) p1);
            default -> ZipFilesKt.b((ZipEntry) p1);
        };
    }
}
