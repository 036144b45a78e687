/*
 * Static constructors for the platform BlendModeColorFilter and the blend-mode ComposeShader,
 * reachable through plain method calls.
 */
package app.graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ComposeShader;
import android.graphics.Shader;

public abstract class BlendModeFactory {

    /**
     * color is a packed ARGB int that is combined with drawn content using mode.
     */
    public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode mode) { return new BlendModeColorFilter(color, mode); }

    public static ComposeShader createComposeShader(Shader left, Shader right, BlendMode mode) { return new ComposeShader(left, right, mode); }

    public static void noOp() {}
}
