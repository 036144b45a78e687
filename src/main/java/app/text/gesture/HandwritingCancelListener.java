/*
 * Lets one listener class supply three different reactions for an Android CancellationSignal,
 * running the one its selector picks when the signal is cancelled.
 */
package app.text.gesture;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback_androidKt;

import kotlinx.coroutines.Job;

public final class HandwritingCancelListener implements CancellationSignal.OnCancelListener {
    public final int switchingField;
    /**
     * Held as Object because its real type depends on the selector: a selection manager for 0, a
     * transformed text state for 1 and a coroutine Job otherwise. A mismatch only surfaces at
     * cancel time, as ClassCastException.
     */
    public final Object target;

    public HandwritingCancelListener(Object obj, int i) {
        this.switchingField = i;
        this.target = obj;
    }

    @Override
    public final void onCancel() {
        switch (this.switchingField) {
            case 0:
                HandwritingGestureApi34.d((TextFieldSelectionManager) this.target);
                return;
            case 1:
                HandwritingGestureApi34.b((TransformedTextFieldState) this.target);
                return;
            default:
                ComposeScrollCaptureCallback_androidKt.a((Job) this.target);
                return;
        }
    }
}
