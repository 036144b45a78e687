/*
 * Short-named static wrappers over Kotlin range helpers that clamp values, build a float range
 * starting at zero, and reverse or re-step an IntRange.
 */
package kotlin.ranges;

public abstract class RangesKt extends RangesKt___RangesKt {
    /**
     * Raises negatives to zero: -2.5 becomes 0.0, and 3.0 stays 3.0.
     */
    public static double a(double value) {
        return RangesKt___RangesKt.coerceAtLeast(value, 0.0d);
    }

    public static long b(long value) {
        return RangesKt___RangesKt.coerceAtLeast(value, 0L);
    }

    /**
     * Caps the value at 1.0 with no lower bound, so 1.7 becomes 1.0 and -4.0 is unchanged.
     */
    public static double c(double value) {
        return RangesKt___RangesKt.coerceAtMost(value, 1.0d);
    }

    public static int d(int value, IntRange range) {
        return RangesKt___RangesKt.coerceIn(value, range);
    }

    public static long e(long value, LongRange range) {
        return RangesKt___RangesKt.coerceIn(value, range);
    }

    public static Comparable f(Float value, ClosedFloatingPointRange range) {
        return RangesKt___RangesKt.coerceIn(value, range);
    }

    public static Comparable g(Integer value, Integer min, Integer max) {
        return RangesKt___RangesKt.coerceIn(value, min, max);
    }

    /**
     * Produces 0.0f..end; an end below zero gives an empty range.
     */
    public static ClosedFloatingPointRange h(float end) {
        return RangesKt__RangesKt.rangeTo(0.0f, end);
    }

    public static IntProgression i(IntRange range) {
        return RangesKt___RangesKt.reversed(range);
    }

    /**
     * step throws IllegalArgumentException for a non-positive step. Note that step comes first
     * here but second in the call.
     */
    public static IntProgression j(int step, IntRange range) {
        return RangesKt___RangesKt.step(range, step);
    }
}
