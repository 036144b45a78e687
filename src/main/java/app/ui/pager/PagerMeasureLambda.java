/*
 * Binds the inputs of a pager page measurement to a one-argument function. The constructor stores
 * a measure scope, two raw longs, an item provider, orientation, both alignments, a reverse flag,
 * an index and a mutable int-keyed map. invoke unboxes its Integer argument once and hands it,
 * after all the stored values, to PagerMeasureKt.b for kind 0 or PagerMeasureKt.c otherwise. The
 * map is held by reference, so any change made to it through either callee is visible to whoever
 * created this object.
 */
package app.ui.pager;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function1;

public final class PagerMeasureLambda implements Function1 {
  // Selects which page measuring callback invoke runs.
  public final int kind;

  public final LazyLayoutMeasureScope measureScope;

  /**
   * Kept as a raw long and forwarded unchanged; this class never unpacks or checks it.
   */
  public final long constraints;

  public final PagerLazyLayoutItemProvider itemProvider;

  /**
   * Also a raw long passed through without interpretation.
   */
  public final long availableSize;

  public final Orientation orientation;

  /**
   * Both alignments are stored and forwarded whatever the orientation; nothing here chooses
   * between them.
   */
  public final Alignment.Horizontal horizontalAlignment;

  public final Alignment.Vertical verticalAlignment;

  public final boolean reverseLayout;

  public final int index;

  /**
   * The same map instance is passed on every invoke, so repeated calls see each other's changes to
   * it.
   */
  public final MutableIntObjectMap slotMap;

  public PagerMeasureLambda(LazyLayoutMeasureScope measureScope, long constraints, PagerLazyLayoutItemProvider itemProvider,
      long availableSize, Orientation orientation, Alignment.Horizontal horizontalAlignment,
      Alignment.Vertical verticalAlignment, boolean reverseLayout, int index, MutableIntObjectMap slotMap, int kind) {
    this.kind = kind;
    this.measureScope = measureScope;
    this.constraints = constraints;
    this.itemProvider = itemProvider;
    this.availableSize = availableSize;
    this.orientation = orientation;
    this.horizontalAlignment = horizontalAlignment;
    this.verticalAlignment = verticalAlignment;
    this.reverseLayout = reverseLayout;
    this.index = index;
    this.slotMap = slotMap;
  }

  @Override
  public final Object invoke(Object p1) {
    final int kind = this.kind;
    // p1 is unboxed before branching. A non-Integer argument therefore fails with
    // ClassCastException, and null with NullPointerException, for either kind.
    final int value = (Integer) p1;
    switch (kind) {
      case 0: {
        return PagerMeasureKt.b(measureScope, constraints, itemProvider, availableSize, orientation, horizontalAlignment, verticalAlignment, reverseLayout, index, slotMap, value);
      }
      default: {
        return PagerMeasureKt.c(measureScope, constraints, itemProvider, availableSize, orientation, horizontalAlignment, verticalAlignment, reverseLayout, index, slotMap, value);
      }
    }
  }
}
