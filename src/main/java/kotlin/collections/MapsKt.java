/*
 * Short-named static entry points over map helpers. One removes the key "GEOD" from a map; three
 * bulk-insert entries into a PersistentMap builder from an Iterable, a Sequence or a Pair array.
 */
package kotlin.collections;

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap;

import java.util.Map;

import kotlin.Pair;
import kotlin.sequences.Sequence;

public abstract class MapsKt extends MapsKt___MapsKt {
    public static Map a(Map map) {
        // minus returns a new map without that key and leaves the input map unmodified.
        return MapsKt__MapsKt.minus(map, "GEOD");
    }

    public static void b(PersistentMap.Builder builder, Iterable iterable) {
        MapsKt__MapsKt.putAll(builder, iterable);
    }

    public static void c(PersistentMap.Builder builder, Sequence sequence) {
        MapsKt__MapsKt.putAll(builder, sequence);
    }

    public static void d(PersistentMap.Builder builder, Pair[] pairs) {
        MapsKt__MapsKt.putAll(builder, pairs);
    }
}
