/*
 * Packs two unrelated three-argument callbacks into one class, told apart by a kind that each
 * constructor fixes. The slider constructor sets kind 0 and stores two MutableFloatState values.
 * The pager constructor sets kind 1 and stores the PagerState and LayoutDirection. Both
 * constructors store a float in scale.
 */
package compose.textfield;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.pager.PagerDefaults;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.unit.LayoutDirection;

import com.tortevia.app.base.widgets.TouchTrackingSliderKt;

import kotlin.jvm.functions.Function3;

/**
 * Three-argument callback: kind 0 renders the touch-tracking slider content from two float states,
 * kind 1 forwards pager values to {@link PagerDefaults}.
 */
public final class SliderOrPagerFunction implements Function3 {
    public final int kind;
    /**
     * Typed as Object because it holds either a MutableFloatState or a PagerState depending on
     * kind; invoke casts it back to match.
     */
    public final Object first;
    public final Object second;
    public final float scale;

    public SliderOrPagerFunction(float scale, MutableFloatState arg1, MutableFloatState arg2) {
        this.kind = 0;
        this.scale = scale;
        this.first = arg1;
        this.second = arg2;
    }

    public SliderOrPagerFunction(PagerState pagerState, LayoutDirection arg1, float scale) {
        this.kind = 1;
        this.first = pagerState;
        this.second = arg1;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object arg0, Object arg1, Object arg2) {
        // Both constructors set kind, to 0 or 1 only, so the default branch always means the pager
        // path.
        switch (kind) {
            case 0:
                return TouchTrackingSliderKt.renderSliderContent(scale, (MutableFloatState) first,
                        (MutableFloatState) second,
                        (BoxWithConstraintsScope) arg0, (Composer) arg1, (Integer) arg2);
            default:
                // All three invoke arguments must be non-null Floats here; each is unboxed and
                // passed after the captured scale.
                return PagerDefaults.a((PagerState) first, (LayoutDirection) second, scale, ((Float) arg0).floatValue(),
                        ((Float) arg1).floatValue(), ((Float) arg2).floatValue());
        }
    }
}
