/*
 * Stores all nineteen arguments of a pager composable that also accepts an OverscrollEffect, so
 * the composable can be re-run later through a Function2 taking a Composer and int. Eighteen
 * values go into final fields as given, and kind selects the callee: PagerKt.i for 0 and PagerKt.f
 * for anything else. Both calls receive the same arguments in the same order, with the composer
 * and int last. Apart from picking the callee, invoke only casts the alignment to the type that
 * callee expects.
 */
package app.ui.pager;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PagerOverscrollLambda implements Function2 {
  // 0 restarts the horizontal pager, anything else the vertical one.
  public final int kind;

  public final PagerState state;

  public final Modifier modifier;

  public final PaddingValues contentPadding;

  public final PageSize pageSize;

  public final int beyondBoundsCount;

  public final float pageSpacing;

  /**
   * Typed Object so one field can carry either alignment type. An Alignment.Horizontal is required
   * for kind 0 and an Alignment.Vertical otherwise. The wrong type is only detected by the cast in
   * invoke, as a ClassCastException.
   */
  public final Object alignmentValue;

  public final TargetedFlingBehavior flingBehavior;

  public final boolean reverseLayout;

  public final boolean userScrollEnabled;

  public final Function1 onPageChanged;

  public final NestedScrollConnection nestedScroll;

  public final SnapPosition snapPosition;

  /**
   * Sits between snapPosition and content in both the constructor and the forwarded calls; keeping
   * that position is what lets the arguments line up.
   */
  public final OverscrollEffect overscrollEffect;

  public final Function4 content;

  public final int changed;

  public final int changed1;

  /**
   * changed, changed1 and defaults are copied through unread; this class assigns them no meaning.
   */
  public final int defaults;

  public PagerOverscrollLambda(PagerState state, Modifier modifier, PaddingValues contentPadding, PageSize pageSize,
      int beyondBoundsCount, float pageSpacing, Object alignmentValue, TargetedFlingBehavior flingBehavior,
      boolean reverseLayout, boolean userScrollEnabled, Function1 onPageChanged,
      NestedScrollConnection nestedScroll, SnapPosition snapPosition, OverscrollEffect overscrollEffect,
      Function4 content, int changed, int changed1, int defaults, int kind) {
    this.kind = kind;
    this.state = state;
    this.modifier = modifier;
    this.contentPadding = contentPadding;
    this.pageSize = pageSize;
    this.beyondBoundsCount = beyondBoundsCount;
    this.pageSpacing = pageSpacing;
    this.alignmentValue = alignmentValue;
    this.flingBehavior = flingBehavior;
    this.reverseLayout = reverseLayout;
    this.userScrollEnabled = userScrollEnabled;
    this.onPageChanged = onPageChanged;
    this.nestedScroll = nestedScroll;
    this.snapPosition = snapPosition;
    this.overscrollEffect = overscrollEffect;
    this.content = content;
    this.changed = changed;
    this.changed1 = changed1;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (kind) {
      case 0: {
        // A null alignmentValue passes the cast and is forwarded as null.
        final Alignment.Horizontal alignment = (Alignment.Horizontal) alignmentValue;
        final Composer composer = (Composer) p1;
        final int value = (Integer) p2;
        // The two branches differ only in callee and alignment type, so any change to the argument
        // list must be made in both.
        return PagerKt.i(state, modifier, contentPadding, pageSize, beyondBoundsCount, pageSpacing, alignment, flingBehavior, reverseLayout, userScrollEnabled, onPageChanged, nestedScroll, snapPosition, overscrollEffect, content, changed, changed1, defaults, composer, value);
      }
      default: {
        final Alignment.Vertical alignment = (Alignment.Vertical) alignmentValue;
        final Composer composer = (Composer) p1;
        final int value = (Integer) p2;
        return PagerKt.f(state, modifier, contentPadding, pageSize, beyondBoundsCount, pageSpacing, alignment, flingBehavior, reverseLayout, userScrollEnabled, onPageChanged, nestedScroll, snapPosition, overscrollEffect, content, changed, changed1, defaults, composer, value);
      }
    }
  }
}
