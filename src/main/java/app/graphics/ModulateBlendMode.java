/*
 * Returns the enum position of BlendMode.MODULATE as a plain int.
 */
package app.graphics;

import android.graphics.BlendMode;

public abstract class ModulateBlendMode {

    public static int modulateBlendModeId() { return BlendMode.MODULATE.ordinal(); }
}
