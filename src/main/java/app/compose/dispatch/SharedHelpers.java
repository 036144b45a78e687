/*
 * Collects small static helpers: string building, hash arithmetic, Compose state and layout
 * objects stored as a Composer's remembered value, exception builders, a field-element expression,
 * a Koin factory registration, and a routine that closes resources. The class has no fields, so
 * the helpers share no state and each works only on its arguments. Several return the passed
 * builder's content or a freshly created object so the caller can continue with it.
 */
package app.compose.dispatch;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMapKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.Measurer2;
import androidx.savedstate.SavedStateReaderKt;

import com.tortevia.app.utils.LogUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.KotlinNothingValueException;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;

import kotlinx.serialization.json.JsonElement;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.pqc.crypto.lms.LMSigParameters;
import org.bouncycastle.pqc.crypto.lms.LMSigParameters$1;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;

/**
 * Abstract and with only static members, so it is never instantiated.
 */
public abstract class SharedHelpers {
    /**
     * Appends, in order, the simple Kotlin class name of type, the separator, the simple Kotlin
     * class name of element's runtime class and the suffix.
     */
    public static void appendTypeNames(Class type, StringBuilder builder, String separator, JsonElement element,
            String suffix) {
        builder.append(Reflection.getOrCreateKotlinClass(type).getSimpleName());
        builder.append(separator);
        builder.append(Reflection.getOrCreateKotlinClass(element.getClass()).getSimpleName());
        builder.append(suffix);
    }

    /**
     * Pairs the given key with the entry's value, ignoring the entry's own key, and appends the
     * pair to list.
     */
    public static void addEntryValuePair(Map.Entry entry, String key, ArrayList list) {
        list.add(TuplesKt.to(key, entry.getValue()));
    }

    /**
     * Maps parameters.type to value in table, so a later put with the same type replaces the
     * earlier value.
     */
    public static void putParameters(LMSigParameters parameters, LMSigParameters$1 table, LMSigParameters value) {
        table.put(parameters.type, value);
    }

    /**
     * Ends two nodes in a row before checking tracing, so the caller must have two nodes open.
     * Returns whether a composition trace is in progress.
     */
    public static boolean closingTag(Composer composer) {
        composer.endNode();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Integer.hashCode returns the value itself. For example, value 5, offset 3 and multiplier 31
     * give (5 + 3) * 31 = 248. Overflow wraps silently.
     */
    public static int hashWithInt(int value, int offset, int multiplier) {
        return (Integer.hashCode(value) + offset) * multiplier;
    }

    /**
     * For the range 0..9 and offset 1 this returns 10. An empty range still yields its end bound
     * plus the offset.
     */
    public static int rangeEndPlus(int offset, IntRange range) {
        return range.getEndInclusive().intValue() + offset;
    }

    /**
     * Long.hashCode folds the high 32 bits into the low ones, so small non-negative longs hash to
     * themselves. For example, 5L with offset 3 and multiplier 31 gives 248.
     */
    public static int hashWithLong(long value, int offset, int multiplier) {
        return (Long.hashCode(value) + offset) * multiplier;
    }

    /**
     * neverEqualPolicy makes every write count as a change, so setting the same Unit again still
     * notifies readers. The state is stored as the composer's remembered value at its current
     * slot.
     */
    public static MutableState rememberMutableState(Unit unit, Composer composer) {
        MutableState state = SnapshotStateKt.mutableStateOf(unit, SnapshotStateKt.neverEqualPolicy());
        composer.updateRememberedValue(state);
        return state;
    }

    /**
     * Draws a border whose shape rounds all four corners with cornerRadius, which is wrapped as a
     * Dp.
     */
    public static Modifier borderWithRoundedCorners(float cornerRadius, Modifier modifier, float width, long color) {
        return BorderKt.border_xT4_qwU(modifier, width, color,
                RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(cornerRadius)));
    }

    public static Modifier backgroundRoundedCorners(float cornerRadius, Modifier modifier, long color) {
        return BackgroundKt.background_bw27NRU(modifier, color,
                RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(cornerRadius)));
    }

    /**
     * Like the other remember helpers here, it always builds a new object and stores it, without
     * checking for an existing remembered value first.
     */
    public static ConstraintLayoutScope rememberConstraintLayoutScope(Composer composer) {
        ConstraintLayoutScope scope = new ConstraintLayoutScope();
        composer.updateRememberedValue(scope);
        return scope;
    }

    /**
     * Builds the constraint set around the given scope and stores it as the remembered value.
     */
    public static ConstraintSetForInlineDsl rememberConstraintSet(ConstraintLayoutScope scope, Composer composer) {
        ConstraintSetForInlineDsl dsl = new ConstraintSetForInlineDsl(scope);
        composer.updateRememberedValue(dsl);
        return dsl;
    }

    public static Measurer2 rememberMeasurer(Density density, Composer composer) {
        Measurer2 measurer = new Measurer2(density);
        composer.updateRememberedValue(measurer);
        return measurer;
    }

    /**
     * Opens the outer group, opens and closes an empty inner group, then reads LocalDensity. The
     * outer group is left open, so the caller must call endReplaceGroup once more.
     */
    public static Object consumeDensityInGroups(int key, Composer composer, int innerKey) {
        composer.startReplaceGroup(key);
        composer.startReplaceGroup(innerKey);
        composer.endReplaceGroup();
        return composer.consume(CompositionLocalsKt.getLocalDensity());
    }

    public static String concatInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatObject(Object value, String prefix) {
        return new StringBuilder(prefix).append(value).toString().toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * The text passed to utils.e uses the throwable's toString, that is its class name plus
     * message. The returned value is getMessage alone, which can be null.
     */
    public static String logErrorMessage(String prefix, Throwable e, LogUtils utils) {
        utils.e(new StringBuilder(prefix).append(e).toString());
        return e.getMessage();
    }

    /**
     * Returns the builder's full content, not just what was appended, and leaves the builder
     * modified.
     */
    public static String appendWithChar(StringBuilder builder, String text, char c) {
        builder.append(text);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Appends the number before the text, so 3 and " items" add "3 items" to the end.
     */
    public static String appendIntAndText(StringBuilder builder, String text, int value) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String appendBoth(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderWithLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Any list already stored under key is replaced by the new empty one.
     */
    public static ArrayList putNewList(Map map, Object key) {
        ArrayList list = new ArrayList<>();
        map.put(key, list);
        return list;
    }

    /**
     * Returning an exception lets callers write throw around this call. The exception is created
     * only if unsupported() returns.
     */
    public static KotlinNothingValueException unsupportedOperation() {
        SnapshotStateMapKt.unsupported();
        return new KotlinNothingValueException();
    }

    /**
     * Same pattern as unsupportedOperation, passing the missing key to keyOrValueNotFoundError.
     */
    public static KotlinNothingValueException keyOrValueNotFound(String key) {
        SavedStateReaderKt.keyOrValueNotFoundError(key);
        return new KotlinNothingValueException();
    }

    public static ECFieldElement squarePlusSum(ECFieldElement element, ECFieldElement addend,
            ECFieldElement secondAddend) {
        // Evaluates element squared plus addend plus secondAddend, left to right, in the element's
        // field.
        return element.square().add(addend).add(secondAddend);
    }

    /**
     * The factory is indexed under the definition's primary type in module before it is returned.
     */
    public static FactoryInstanceFactory factory(BeanDefinition definition, org.koin.core.module.Module module) {
        FactoryInstanceFactory factory = new FactoryInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        return factory;
    }

    /** Closes or releases the given resource according to its type. */
    public static void closeResource(AutoCloseable closeable) {
        // Any Throwable from the branches below, checked ones included, goes through
        // rethrowUnchecked, so the method declares none.
        try {
            // Delegates to close(). A null argument fails every instanceof test and ends in the
            // IllegalArgumentException below.
            if (closeable instanceof AutoCloseable) {
                closeable.close();
                return;
            }
            if (closeable instanceof ExecutorService) {
                ExecutorService service = (ExecutorService) closeable;
                // The shared common pool is left running.
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        // Records whether an interrupt was seen. The first one triggers
                        // shutdownNow, and waiting then continues in one-day slices until
                        // termination.
                        int interrupted = 0;
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (interrupted == 0) {
                                    service.shutdownNow();
                                    interrupted = 1;
                                }
                            }
                        }
                        // Restores the interrupt flag cleared by awaitTermination so the caller
                        // can still observe it.
                        if (interrupted != 0) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
            if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
                return;
            }
            if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
                return;
            }
            // Any type not handled by the checks above is rejected.
            if (!(closeable instanceof MediaDrm)) {
                throw new IllegalArgumentException();
            }
            ((MediaDrm) closeable).release();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged and this method
        // never returns normally.
        throw (T) thrown;
    }
}
