/*
 * Adapts a two-argument function to the platform's text inclusion strategy, so layout code can
 * decide for each text segment whether it counts as inside a bounding rectangle.
 */
package app.compose.text;

import android.graphics.RectF;
import android.text.Layout;

import androidx.compose.ui.text.android.AndroidLayoutApi34;

import kotlin.jvm.functions.Function2;

public final class SegmentInclusionStrategy implements Layout.TextInclusionStrategy {
    public final Function2 inclusionCheck;
    public SegmentInclusionStrategy(Function2 inclusionCheck) {
        this.inclusionCheck = inclusionCheck;
    }

    @Override
    public final boolean isSegmentInside(RectF segment, RectF bounds) {
        // The stored function, the segment and the bounds go to a static helper, and its boolean
        // result is returned directly.
        return AndroidLayoutApi34.a(inclusionCheck, segment, bounds);
    }
}
