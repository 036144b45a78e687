/*
 * Implements the platform PostProcessor by handing the canvas to a Coil GIF helper and returning
 * that helper's int as the resulting pixel format.
 */
package app.graphics.postprocess;

import android.graphics.Canvas;
import android.graphics.PostProcessor;

import coil3.gif.internal.UtilsKt;

public final class PostProcessorImpl implements PostProcessor {

    @Override
    public int onPostProcess(Canvas canvas) {
        return UtilsKt.a(canvas);
    }
}
