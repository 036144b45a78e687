/*
 * Captures every argument of a lazy grid composable call so the call can be replayed later as a
 * function of a Composer and an int flag value. The constructor used fixes which of the two grid
 * functions is replayed. The two constructors take the same types and differ only in whether the
 * horizontal or vertical arrangement comes sixth, which is enough for Java to tell the overloads
 * apart. All fields are final and set once, so each invoke repeats the same call with only the
 * Composer and flag argument changing.
 */
package app.ui.widgets;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyGridContent implements Function2 {
    /**
     * Set only by the constructors: 1 by the horizontal-first one and 0 by the vertical-first one,
     * with no other value ever assigned.
     */
    public final int selector;
    public final Modifier modifier;
    public final GridCells gridCells;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Arrangement.Vertical verticalArrangement;
    public final LazyGridState state;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final Function1 content;
    /**
     * These three ints are stored as given and forwarded unchanged, in this order, ahead of the
     * Composer and the flag from invoke.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    /** Routes to LazyGridDslKt.e */
    public LazyGridContent(
            GridCells gridCells,
            Modifier modifier,
            LazyGridState state,
            PaddingValues contentPadding,
            boolean reverseLayout,
            Arrangement.Horizontal horizontalArrangement,
            Arrangement.Vertical verticalArrangement,
            FlingBehavior flingBehavior,
            boolean userScrollEnabled,
            OverscrollEffect overscrollEffect,
            Function1 content,
            int changed,
            int changed1,
            int defaultFlags
    ) {
        // Passing a horizontal arrangement sixth is what picks this constructor, so a caller that
        // swaps the two arrangement arguments silently gets the other overload and selector.
        this.selector = 1;
        this.gridCells = gridCells;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    /** Routes to LazyGridDslKt.b */
    public LazyGridContent(
            GridCells gridCells,
            Modifier modifier,
            LazyGridState state,
            PaddingValues contentPadding,
            boolean reverseLayout,
            Arrangement.Vertical verticalArrangement,
            Arrangement.Horizontal horizontalArrangement,
            FlingBehavior flingBehavior,
            boolean userScrollEnabled,
            OverscrollEffect overscrollEffect,
            Function1 content,
            int changed,
            int changed1,
            int defaultFlags
    ) {
        // Despite the different parameter order, the arrangements land in the same named fields,
        // so invoke can pass them in one order for both branches.
        this.selector = 0;
        this.gridCells = gridCells;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // The first argument must really be a Composer and the second an Integer, or a
        // ClassCastException is raised. A null second argument fails on unboxing with
        // NullPointerException.
        Composer composer = (Composer) composerObject;
        int intValue = ((Integer) flagsObject).intValue();
        // Both branches pass the horizontal arrangement before the vertical one, whichever
        // constructor built the instance, so only the target function differs.
        if (selector == 0) {
            return LazyGridDslKt.b(
                    gridCells,
                    modifier,
                    state,
                    contentPadding,
                    reverseLayout,
                    horizontalArrangement,
                    verticalArrangement,
                    flingBehavior,
                    userScrollEnabled,
                    overscrollEffect,
                    content,
                    changed,
                    changed1,
                    defaultFlags,
                    composer,
                    intValue
            );
        }
        return LazyGridDslKt.e(
                gridCells,
                modifier,
                state,
                contentPadding,
                reverseLayout,
                horizontalArrangement,
                verticalArrangement,
                flingBehavior,
                userScrollEnabled,
                overscrollEffect,
                content,
                changed,
                changed1,
                defaultFlags,
                composer,
                intValue
        );
    }
}
