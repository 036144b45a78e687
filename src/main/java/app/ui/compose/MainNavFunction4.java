/*
 * Adapts three four-argument composable callbacks to one Function4: two navigation destination
 * bodies and one lazy list item. The caller passes (scope, second argument, Composer, Integer) and
 * the selector fixed at construction chooses the target. The two stored objects change meaning by
 * branch: codes 0 and 1 read them as a MainViewModel and a NavHostController, while any other code
 * reads them as a Map and an AppConfigInfo. So the constructor arguments must agree with the code,
 * and the invoke arguments must agree with the scope the chosen target expects.
 */
package app.ui.compose;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.tortevia.app.modules.main.MainScreenKt;
import com.tortevia.app.modules.main.MainViewModel;
import com.tortevia.app.modules.map.award.DigAwardScreenKt;
import com.tortevia.app.service.repository.config.AppConfigInfo;

import java.util.Map;

import kotlin.jvm.functions.Function4;

public final class MainNavFunction4 implements Function4 {
   // Selects which call invoke() forwards to
   public final int dispatchFunctionKind;
   public final Object dispatchMutableState;
   public final Object dispatchMutableStateHolder;

   /**
    * The state argument goes into the holder slot and the navigator into the other slot. For code
    * 0 they must be a MainViewModel and a NavHostController; for codes other than 0 and 1 they
    * must be a Map and an AppConfigInfo.
    */
   public MainNavFunction4(Object state, Object navigator, int codeKind) {
      this.dispatchFunctionKind = codeKind;
      this.dispatchMutableStateHolder = state;
      this.dispatchMutableState = navigator;
   }

   /**
    * The selector is fixed at 1, and the typed parameters ensure that the casts in case 1 succeed.
    */
   public MainNavFunction4(NavHostController controller, MainViewModel viewModel) {
      this.dispatchFunctionKind = 1;
      this.dispatchMutableState = controller;
      this.dispatchMutableStateHolder = viewModel;
   }

   @Override // kotlin.jvm.functions.Function4
   public final Object invoke(Object composableScope, Object backStackEntry, Object runtimeHandle, Object renderMode) {
      Object obj;
      switch (this.dispatchFunctionKind) {
         // The first two cases differ only in their target; both cast the first argument to
         // AnimatedContentScope and the second to NavBackStackEntry.
         case 0:
            MainViewModel mainViewModel = (MainViewModel)this.dispatchMutableStateHolder;
            AnimatedContentScope contentScope = (AnimatedContentScope)composableScope;
            NavBackStackEntry stackEntry = (NavBackStackEntry)backStackEntry;
            Composer composer = (Composer)runtimeHandle;
            obj = MainScreenKt.MainScreen$lambda$126$lambda$125(
               (NavHostController)this.dispatchMutableState,
               mainViewModel,
               contentScope,
               stackEntry,
               composer,
               (Integer)renderMode
            );
            break;
         case 1:
            MainViewModel hostViewModel = (MainViewModel)this.dispatchMutableStateHolder;
            AnimatedContentScope hostScope = (AnimatedContentScope)composableScope;
            NavBackStackEntry hostEntry = (NavBackStackEntry)backStackEntry;
            Composer hostComposer = (Composer)runtimeHandle;
            obj = MainScreenKt.MainNavHost$lambda$175$lambda$174$composable$lambda$165(
               (NavHostController)this.dispatchMutableState,
               hostViewModel,
               hostScope,
               hostEntry,
               hostComposer,
               (Integer)renderMode
            );
            break;
         // Here the second argument is unboxed from Integer to int as the item index, so a null
         // throws NullPointerException; for example, 3 is passed on as item index 3.
         default:
            LazyItemScope lazyItemScope = (LazyItemScope)composableScope;
            int itemIndex = (Integer)backStackEntry;
            Composer itemComposer = (Composer)runtimeHandle;
            obj = DigAwardScreenKt.DigAwardScreen$lambda$55$lambda$54$lambda$53(
               (Map)this.dispatchMutableStateHolder,
               (AppConfigInfo)this.dispatchMutableState,
               lazyItemScope,
               itemIndex,
               itemComposer,
               (Integer)renderMode
            );
      }

      return obj;
   }
}
