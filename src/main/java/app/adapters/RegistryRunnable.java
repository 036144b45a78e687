/*
 * Defers a call that needs a target, an int code and a value. run casts first and second for the
 * chosen kind and passes code through untouched in the middle position. Kinds 0 and 1 serve the
 * activity result registry, and the others serve profile installation.
 */
package app.adapters;

import android.content.IntentSender;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;

/**
 * Runnable that forwards a target, a code and a value to one of several callbacks, chosen by {@code kind}.
 */
public final class RegistryRunnable implements Runnable {
    public final Object first;
    /**
     * Passed unchanged as the second argument in all four cases. It is never read anywhere else
     * here.
     */
    public final int code;
    public final Object second;
    public final int kind;

    public RegistryRunnable(Object first, int code, Object second, int kind) {
        this.first = first;
        this.code = code;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // For kind 0, second must be a SynchronousResult, and for kind 1 a SendIntentException.
        // Any kind outside 0 to 2 goes to ProfileInstaller.
        switch (kind) {
            case 0: ComponentActivity$activityResultRegistry$1.d((ComponentActivity$activityResultRegistry$1) first, code, (ActivityResultContract.SynchronousResult) second); break;
            case 1: ComponentActivity$activityResultRegistry$1.c((ComponentActivity$activityResultRegistry$1) first, code, (IntentSender.SendIntentException) second); break;
            // In kinds 2 and 3, second is passed as a plain Object without a cast.
            case 2: DeviceProfileWriter.a((DeviceProfileWriter) first, code, second); break;
            default: ProfileInstaller.a((ProfileInstaller.DiagnosticsCallback) first, code, second); break;
        }
    }
}
