/*
 * Static helpers for other code: they read a layout node's aggregate child kind set, hash a list,
 * assemble strings, update maps and vectors, and build the exception value after a failed null
 * check.
 */
package app.compose.internal;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.KotlinNothingValueException;

import okio.Path;

public abstract class ComposeInternalUtils {
    public static int aggregateChildKinds(LayoutNode layoutNode) {
        return layoutNode.getNodes$ui_release().getHead$ui_release().getAggregateChildKindSet$ui_release();
    }

    /**
     * Returns (list.hashCode() + offset) * factor in int arithmetic, which wraps on overflow; an
     * empty list hashes to 1, so offset 2 and factor 31 give 93.
     */
    public static int combineHash(List list, int offset, int factor) {
        return (list.hashCode() + offset) * factor;
    }

    public static Object removeFromEnd(MutableVector mutableVector, int countFromEnd) {
        return mutableVector.removeAt(mutableVector.getSize() - countFromEnd);
    }

    /**
     * The char goes after middle, not between: prefix "a", last ';' and middle "b" yield "ab;".
     */
    public static String concatWithChar(String prefix, char last, String middle) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(middle);
        builder.append(last);
        return builder.toString();
    }

    public static String concatPath(Path path, String prefix) {
        return prefix + path;
    }

    public static ArrayList putNewList(LinkedHashMap linkedHashMap, Object key) {
        ArrayList arrayList = new ArrayList();
        linkedHashMap.put(key, arrayList);
        return arrayList;
    }

    public static KotlinNothingValueException nullCheckFailure(String message) {
        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(message);
        return new KotlinNothingValueException();
    }
}
