/*
 * Turns a kind into an Executor: kinds 0 and 1 hand the runnable to two different static
 * ArchTaskExecutor methods, and any other kind runs it at once.
 */
package executors;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class ExecutorLambda implements Executor {
    // Selects where execute() dispatches the runnable.
    public final int kind;

    public ExecutorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ArchTaskExecutor.a(runnable);
                return;
            case 1:
                ArchTaskExecutor.b(runnable);
                return;
            default:
                // This runs synchronously on the calling thread, so exceptions from the runnable
                // reach the caller of execute.
                runnable.run();
                return;
        }
    }
}
