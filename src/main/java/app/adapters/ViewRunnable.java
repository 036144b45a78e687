/*
 * Defers a single-target callback. The constructor stores an object and a kind, and run casts the
 * object and calls the matching static method. Kinds 0 to 11 each name one class's static a. Every
 * other value calls an instance method on MaterialBackOrchestrator.
 */
package app.adapters;

import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.dynamicanimation.animation.AnimationHandler;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;
import com.solana.mobilewalletadapter.clientlib.scenario.LocalAssociationScenario;

/**
 * Runnable that forwards a single captured target to one of several callbacks, chosen by {@code kind}.
 */
public final class ViewRunnable implements Runnable {
    /**
     * Untyped so one runnable class covers thirteen unrelated targets. A mismatch with kind
     * surfaces as ClassCastException inside run.
     */
    public final Object target;
    public final int kind;

    public ViewRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Dispatch happens each time run executes, so posting the same instance twice repeats the
        // same call on the same target.
        switch(kind) {
            case 0:  ComponentDialog.a((ComponentDialog) target); break;
            case 1:  FullyDrawnReporter.a((FullyDrawnReporter) target); break;
            case 2:  SearchBar.a((SearchBar) target); break;
            case 3:  ProcessLifecycleOwner.a((ProcessLifecycleOwner) target); break;
            case 4:  TextInputLayout.a((TextInputLayout) target); break;
            case 5:  LocalAssociationScenario.a((LocalAssociationScenario) target); break;
            case 6:  AnimationHandler.a((AnimationHandler) target); break;
            case 7:  RippleHostView.a((RippleHostView) target); break;
            case 8:  TextInputServiceAndroid.a((TextInputServiceAndroid) target); break;
            case 9:  MaterialButton.a((MaterialButton) target); break;
            case 10: CarouselLayoutManager.a((CarouselLayoutManager) target); break;
            case 11: AndroidContentCaptureManager.a((AndroidContentCaptureManager) target); break;
            // Unlike the other branches, this calls an instance method directly. Any kind from 12
            // upward, or below 0, reaches it.
            default: ((MaterialBackOrchestrator) target).startListeningForBackCallbacksWithPriorityOverlay(); break;
        }
    }
}
