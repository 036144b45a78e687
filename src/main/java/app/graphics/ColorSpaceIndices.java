/*
 * Gives the enum position of several ColorSpace.Named constants as ints, plus the lower and upper
 * bounds of an RGB color space's first component.
 */
package app.graphics;

import android.graphics.ColorSpace;

public abstract class ColorSpaceIndices {

    public static int srgbId() { return ColorSpace.Named.SRGB.ordinal(); }

    public static int acesId() { return ColorSpace.Named.ACES.ordinal(); }

    public static int acesCgId() { return ColorSpace.Named.ACESCG.ordinal(); }

    public static int proPhotoRgbId() { return ColorSpace.Named.PRO_PHOTO_RGB.ordinal(); }

    public static int bt709Id() { return ColorSpace.Named.BT709.ordinal(); }

    public static int bt2020Id() { return ColorSpace.Named.BT2020.ordinal(); }

    public static int smpteCId() { return ColorSpace.Named.SMPTE_C.ordinal(); }

    public static int ntsc1953Id() { return ColorSpace.Named.NTSC_1953.ordinal(); }

    /**
     * Component 0 is red, so for sRGB this returns 0 and maxValue returns 1, while extended spaces
     * report a wider span.
     */
    public static float minValue(ColorSpace.Rgb space) { return space.getMinValue(0); }

    public static float maxValue(ColorSpace.Rgb space) { return space.getMaxValue(0); }
}
