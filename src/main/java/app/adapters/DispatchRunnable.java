/*
 * Defers a call that needs two captured values. The constructor stores both objects and a kind,
 * and run later casts them to the types the chosen callback expects and calls it. Kinds 0 to 7
 * each name a target, and every other value goes to the font callback in the default branch.
 * Pairing is checked only when run executes, not when the runnable is built.
 */
package app.adapters;

import android.graphics.Typeface;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.MutableState;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.tortevia.app.modules.map.MapDirectionEffectsKt;
import com.tortevia.app.modules.map.OpenStreetMapViewModel;
import com.tortevia.app.rtk.RtkProcessor;
import com.tortevia.app.rtk.RtkStatus;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;

/**
 * Runnable that forwards two captured values to one of several callbacks, chosen by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * first and second are untyped. For kind 7, first must be an RtkResultListener and second an
     * RtkStatus. Otherwise run throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    public DispatchRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The casts happen inside each case, so a mismatched pair fails on the thread that runs
        // this runnable, not at construction. Kind 5 takes the continuation first and the
        // HandlerContext second.
        switch (kind) {
            case 0: ComponentActivity.a((ComponentActivity) first, (OnBackPressedDispatcher) second); break;
            case 1: ViewTransition.a((ViewTransition) first, (View[]) second); break;
            case 2: DispatchQueue.a((DispatchQueue) first, (Runnable) second); break;
            case 3: SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) first, (WindowLayoutInfo) second); break;
            case 4: MapDirectionEffectsKt.applyDirectionState((OpenStreetMapViewModel) first, (MutableState) second); break;
            case 5: HandlerContext.a((CancellableContinuation) first, (HandlerContext) second); break;
            case 6: FragmentStrictMode.a((String) first, (Violation) second); break;
            case 7: RtkProcessor.notifyStatus((RtkProcessor.RtkResultListener) first, (RtkStatus) second); break;
            default: ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) first, (Typeface) second); break;
        }
    }
}
