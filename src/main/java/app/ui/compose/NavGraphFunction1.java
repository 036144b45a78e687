/*
 * Binds six objects so that a Function1 can later run either the navigation graph setup or a map
 * marker merge, depending on a code fixed at construction. The single argument to invoke changes
 * meaning by branch: code 0 treats it as a NavGraphBuilder, and any other code treats it as a
 * Context. The six stored slots are also reinterpreted per branch, so the constructor arguments
 * must be chosen for the branch the code selects; otherwise a ClassCastException is thrown when
 * invoke runs.
 */
package app.ui.compose;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import com.solana.mobilewalletadapter.clientlib.ActivityResultSender;
import com.tortevia.app.modules.account.auth.AuthViewModel;
import com.tortevia.app.modules.main.MainScreenKt;
import com.tortevia.app.modules.main.MainViewModel;
import com.tortevia.app.modules.map.OSMScreenKt;
import com.tortevia.app.modules.map.OpenStreetMapViewModel;

import kotlin.jvm.functions.Function1;

import org.osmdroid.views.MapView;

public final class NavGraphFunction1 implements Function1 {
   // Selects which call invoke() forwards to
   public final int dispatchInitializerIdentifier;
   public final Object dispatchMutableSnapshotValue;
   /**
    * This slot is typed ViewModel and is cast down in each branch, to MainViewModel for code 0 or
    * to OpenStreetMapViewModel otherwise.
    */
   public final ViewModel dispatcherOwner;
   public final Object stateDispatcherHandle;
   public final Object stateHolderElement;
   public final Object stateProviderInstance;
   public final Object stateSourceDelegate;

   /**
    * The parameter names describe only the code 0 case; for other codes the first five must be a
    * MapView and four State objects, and the view model must be an OpenStreetMapViewModel.
    */
   public NavGraphFunction1(
      Object mutableState,
      Object navController,
      Object sender,
      Object authVm,
      Object onNavEvent,
      ViewModel viewModel,
      int initializerId
   ) {
      this.dispatchInitializerIdentifier = initializerId;
      this.dispatchMutableSnapshotValue = mutableState;
      this.stateSourceDelegate = navController;
      this.stateHolderElement = sender;
      this.stateProviderInstance = authVm;
      this.stateDispatcherHandle = onNavEvent;
      this.dispatcherOwner = viewModel;
   }

   @Override // kotlin.jvm.functions.Function1
   public final Object invoke(Object builder) {
      Object obj;
      switch (this.dispatchInitializerIdentifier) {
         // The NavGraphBuilder comes last in the target's arguments, after the six captured
         // values.
         case 0:
            MutableIntState selectedState = (MutableIntState)this.dispatchMutableSnapshotValue;
            NavHostController navController = (NavHostController)this.stateSourceDelegate;
            ActivityResultSender sender = (ActivityResultSender)this.stateHolderElement;
            AuthViewModel authViewModel = (AuthViewModel)this.stateProviderInstance;
            Function1 onNavEvent = (Function1)this.stateDispatcherHandle;
            MainViewModel mainViewModel = (MainViewModel)this.dispatcherOwner;
            obj = MainScreenKt.MainNavHost$lambda$175$addNavigation(
               selectedState, navController, sender, authViewModel, onNavEvent, mainViewModel, (NavGraphBuilder)builder
            );
            break;
         // Every nonzero code ends here; the four State slots are passed in field order, first to
         // fourth, so moving a value to a different field changes which State argument the target
         // receives.
         default:
            MapView mapView = (MapView)this.dispatchMutableSnapshotValue;
            State firstState = (State)this.stateSourceDelegate;
            State secondState = (State)this.stateHolderElement;
            State thirdState = (State)this.stateProviderInstance;
            State fourthState = (State)this.stateDispatcherHandle;
            OpenStreetMapViewModel mapViewModel = (OpenStreetMapViewModel)this.dispatcherOwner;
            obj = OSMScreenKt.OSMScreen_onUpdate$mergeCentralMarkers(
               mapView, firstState, secondState, thirdState, fourthState, mapViewModel, (Context)builder
            );
      }

      return obj;
   }
}
