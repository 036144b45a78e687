/*
 * Wraps one listener, one message string and a kind, so that a later call to run passes them to
 * one of three RtkProcessor dispatch methods.
 */
package rtk.dispatch;

import com.tortevia.app.rtk.RtkProcessor;

/**
 * Hands one result string to a {@link RtkProcessor.RtkResultListener}; {@code kind} picks which
 * {@code RtkProcessor} dispatch method is called.
 */
public final class RtkResultRunnable implements Runnable {
    /**
     * Only kinds 0 and 1 are named; any other value, having no constant, routes to
     * dispatchGGAUpdate.
     */
    private static final int KIND_SOLUTION_STATUS = 0;
    private static final int KIND_FIX_BUFFER_GENERATED = 1;

    public final int kind;
    public final RtkProcessor.RtkResultListener listener;
    public final String message;

    public RtkResultRunnable(RtkProcessor.RtkResultListener listener, String message, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        // Each branch breaks, so exactly one dispatch method runs per call to run, and calling run
        // again dispatches the same message again.
        switch (kind) {
            case KIND_SOLUTION_STATUS:
                RtkProcessor.dispatchSolutionStatus(listener, message);
                break;
            case KIND_FIX_BUFFER_GENERATED:
                RtkProcessor.dispatchFixBufferGenerated(listener, message);
                break;
            default:
                RtkProcessor.dispatchGGAUpdate(listener, message);
                break;
        }
    }
}
