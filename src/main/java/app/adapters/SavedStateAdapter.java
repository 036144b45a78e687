/*
 * Supplies a SavedStateRegistry provider by delegating saveState to one of four static methods
 * chosen by kind. Each receives the captured target, and the Bundle it returns becomes the saved
 * state.
 */
package app.adapters;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.navigation.NavHostController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.savedstate.SavedStateRegistry;

/**
 * Saved-state provider that delegates to one of several owners, chosen by {@code kind}.
 */
public final class SavedStateAdapter implements SavedStateRegistry.SavedStateProvider {
    public final Object target;
    public final int kind;

    public SavedStateAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Bundle saveState() {
        // Kind 1 casts to NavHostController, while kind 2 casts to NavHostFragment. Both call
        // NavHostFragment methods, so target's type must follow kind.
        switch (kind) {
            case 0: return ComponentActivity.f((ComponentActivity) target);
            case 1: return NavHostFragment.c((NavHostController) target);
            case 2: return NavHostFragment.b((NavHostFragment) target);
            default: return SavedStateHandleImpl.a((SavedStateHandleImpl) target);
        }
    }
}
