/*
 * Presents either an Android Handler or a Choreographer as an Executor, so code that takes an
 * Executor can run tasks on that handler's thread or on the frame schedule.
 */
package app.util.executors;

import android.os.Handler;
import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final int kind;
    /**
     * Must be a Handler when kind is 0 and a Choreographer otherwise; a mismatch throws
     * ClassCastException at the first execute, not at construction.
     */
    public final Object target;

    public ExecutorAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0 posts to a Handler, any other kind schedules on a Choreographer
    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                {
                    ((Handler) target).post(runnable);
                    return;
                }
            default:
                TextInputServiceAndroid_androidKt.b((Choreographer) target, runnable);
                return;
        }
    }
}
