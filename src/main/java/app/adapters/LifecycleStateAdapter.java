/*
 * Routes lifecycle events to one of six handlers chosen by kind. Each handler receives two values
 * captured at construction, followed by the event's source and event. The casts run on each
 * onStateChanged call, so the stored objects must match the types expected by their kind.
 */
package app.adapters;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentNavigator;

import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;

import java.util.List;

import kotlinx.coroutines.Job;

/**
 * Lifecycle observer that forwards state changes to one of several handlers, chosen by {@code kind}.
 */
public final class LifecycleStateAdapter implements LifecycleEventObserver {
    /**
     * Meaning depends on kind. In kinds 4 and 5, first is a Lifecycle.Event captured up front and
     * passed alongside the live event.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    public LifecycleStateAdapter(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Kinds 0 to 4 are explicit. Any other value reaches the permission handler that takes a
        // List.
        switch (kind) {
            case 0: ComponentActivity.e((OnBackPressedDispatcher) first, (ComponentActivity) second, source, event); break;
            case 1: MenuHostHelper.b((MenuHostHelper) first, (MenuProvider) second, source, event); break;
            case 2: LifecycleController.a((LifecycleController) first, (Job) second, source, event); break;
            case 3: FragmentNavigator.g((FragmentNavigator) first, (NavBackStackEntry) second, source, event); break;
            // Here second is a MutablePermissionState, while the default branch expects a List.
            // Swapping kinds between these two fails with ClassCastException.
            case 4: PermissionsUtilKt.a((Lifecycle.Event) first, (MutablePermissionState) second, source, event); break;
            default: PermissionsUtilKt.c((Lifecycle.Event) first, (List) second, source, event); break;
        }
    }
}
