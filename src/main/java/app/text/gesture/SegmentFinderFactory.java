/*
 * Collects small static bridges to Android text segment finders.
 */
package app.text.gesture;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class SegmentFinderFactory {
    public static void initialize() {
    }

    /**
     * This is an unchecked cast: an argument that is not a SegmentFinder throws
     * ClassCastException, and null passes through as null.
     */
    public static SegmentFinder asSegmentFinder(Object obj) {
        return (SegmentFinder) obj;
    }

    /**
     * Builds a finder over grapheme clusters of the given text, using the given paint.
     */
    public static GraphemeClusterSegmentFinder createGraphemeClusterSegmentFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }
}
