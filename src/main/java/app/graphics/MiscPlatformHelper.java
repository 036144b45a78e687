/*
 * Groups unrelated platform calls: it builds a FileSystemException, returns ordinals of four named
 * color spaces, makes relative paths, sets font variations on a TextPaint and walks a directory
 * one level deep.
 */
package app.graphics;

import android.graphics.ColorSpace;
import android.text.TextPaint;

import java.nio.file.FileSystemException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;

public abstract class MiscPlatformHelper {

    public static FileSystemException newFileSystemException(String file) { return new FileSystemException(file); }

    public static int dciP3Id() { return ColorSpace.Named.DCI_P3.ordinal(); }

    public static int adobeRgbId() { return ColorSpace.Named.ADOBE_RGB.ordinal(); }

    public static int cieLabId() { return ColorSpace.Named.CIE_LAB.ordinal(); }

    public static int cieXyzId() { return ColorSpace.Named.CIE_XYZ.ordinal(); }

    /**
     * The empty first segment adds nothing, so {"a","b"} gives a/b here, while the ".." variant
     * below gives ../a/b.
     */
    public static Path emptyBasePath(String[] more) { return Paths.get("", more); }

    public static Path parentRelativePath(String[] more) { return Paths.get("..", more); }

    public static void noOp() {}

    public static void setFontVariationSettings(TextPaint paint, String settings) { paint.setFontVariationSettings(settings); }

    /**
     * Depth 1 visits start and its direct entries without descending further, and any checked
     * IOException escapes unwrapped and undeclared through sneakyThrow.
     */
    public static void walkFileTree(Path start, Set options, FileVisitor visitor) { try { Files.walkFileTree(start, options, 1, visitor); } catch (Throwable thrown) { throw sneakyThrow(thrown); } }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T { throw (T) thrown; }
}
