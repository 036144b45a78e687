/*
 * Static wrappers for java.time, file-link and Android graphics calls: a UTC zone, a one-day
 * advance, a fixed date-time pattern, symbolic-link creation, ordinals of four named color spaces
 * and bitmap creation with a chosen color space.
 */
package app.platform.compat;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public abstract class PlatformCompat {

    public static ZoneId utcZone() { return ZoneId.of("UTC"); }

    /**
     * plusDays works on the local date-time, so across a daylight-saving change the result can
     * differ from 24 hours later.
     */
    public static ZonedDateTime plusOneDay(ZonedDateTime time) { return time.plusDays(1L); }

    /**
     * Declares IOException, so a failure such as an already existing link path surfaces to the
     * caller as a checked exception.
     */
    public static void createSymbolicLink(Path link, Path target, FileAttribute<?>[] attrs) throws IOException { Files.createSymbolicLink(link, target, attrs); }

    /**
     * The pattern gives minute precision on a 24-hour clock with no seconds or zone, so text
     * formatted with it drops both.
     */
    public static DateTimeFormatter dateTimeFormatter() { return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"); }

    public static int colorSpaceLinearSrgbId() { return ColorSpace.Named.LINEAR_SRGB.ordinal(); }

    public static int colorSpaceExtendedSrgbId() { return ColorSpace.Named.EXTENDED_SRGB.ordinal(); }

    public static int colorSpaceLinearExtendedSrgbId() { return ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal(); }

    public static int colorSpaceDisplayP3Id() { return ColorSpace.Named.DISPLAY_P3.ordinal(); }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) { return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace); }

}
