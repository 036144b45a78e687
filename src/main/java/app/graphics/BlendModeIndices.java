/*
 * Reports the enum position of each android.graphics.BlendMode constant, one static method per
 * mode, so callers can compare or index modes by plain int instead of holding BlendMode
 * references.
 */
package app.graphics;

import android.graphics.BlendMode;

/**
 * MODULATE is absent from this class and is exposed by ModulateBlendMode, so a caller needing
 * every mode's index must combine both classes.
 */
public abstract class BlendModeIndices {

    /**
     * Ordinals follow the declaration order of the platform enum, so CLEAR, declared first, yields
     * 0, and a table keyed on these values should use the returned numbers rather than hard-coded
     * ones.
     */
    public static int clearId() { return BlendMode.CLEAR.ordinal(); }

    public static int srcId() { return BlendMode.SRC.ordinal(); }

    public static int dstId() { return BlendMode.DST.ordinal(); }

    public static int srcOverId() { return BlendMode.SRC_OVER.ordinal(); }

    public static int dstOverId() { return BlendMode.DST_OVER.ordinal(); }

    public static int srcInId() { return BlendMode.SRC_IN.ordinal(); }

    public static int dstInId() { return BlendMode.DST_IN.ordinal(); }

    public static int srcOutId() { return BlendMode.SRC_OUT.ordinal(); }

    public static int dstOutId() { return BlendMode.DST_OUT.ordinal(); }

    public static int srcAtopId() { return BlendMode.SRC_ATOP.ordinal(); }

    public static int dstAtopId() { return BlendMode.DST_ATOP.ordinal(); }

    public static int xorId() { return BlendMode.XOR.ordinal(); }

    /**
     * Because MODULATE is not listed here, the values returned by plusId and screenId are not
     * adjacent numbers.
     */
    public static int plusId() { return BlendMode.PLUS.ordinal(); }

    public static int screenId() { return BlendMode.SCREEN.ordinal(); }

    public static int overlayId() { return BlendMode.OVERLAY.ordinal(); }

    public static int darkenId() { return BlendMode.DARKEN.ordinal(); }

    public static int lightenId() { return BlendMode.LIGHTEN.ordinal(); }

    public static int colorDodgeId() { return BlendMode.COLOR_DODGE.ordinal(); }

    public static int colorBurnId() { return BlendMode.COLOR_BURN.ordinal(); }

    public static int hardLightId() { return BlendMode.HARD_LIGHT.ordinal(); }

    public static int softLightId() { return BlendMode.SOFT_LIGHT.ordinal(); }

    public static int differenceId() { return BlendMode.DIFFERENCE.ordinal(); }

    public static int exclusionId() { return BlendMode.EXCLUSION.ordinal(); }

    public static int multiplyId() { return BlendMode.MULTIPLY.ordinal(); }

    public static int hueId() { return BlendMode.HUE.ordinal(); }

    public static int saturationId() { return BlendMode.SATURATION.ordinal(); }

    public static int colorId() { return BlendMode.COLOR.ordinal(); }

    public static int luminosityId() { return BlendMode.LUMINOSITY.ordinal(); }
}
