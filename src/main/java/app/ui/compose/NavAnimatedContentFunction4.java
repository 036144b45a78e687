/*
 * Adapts nine navigation destination bodies, all taking a NavHostController, an
 * AnimatedContentScope, a NavBackStackEntry, a Composer and an Integer, to one Function4 that
 * holds only the controller and a code. invoke casts the first three caller arguments in the same
 * way in every branch, unboxes the fourth, and calls the MainScreenKt function the code selects.
 * Codes 0 through 7 each have their own case, and every other value goes to the ninth target, so
 * adding a destination means adding a case before default rather than reusing an existing number.
 */
package app.ui.compose;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.tortevia.app.modules.main.MainScreenKt;

import kotlin.jvm.functions.Function4;

public final class NavAnimatedContentFunction4 implements Function4 {
   // Selects which call invoke() forwards to
   public final int dispatchActionCode;
   public final NavHostController dispatchControllerHandle;

   /**
    * actionCode is stored as the selector; controller is shared by every branch and is the first
    * argument of each target.
    */
   public NavAnimatedContentFunction4(NavHostController controller, int actionCode) {
      this.dispatchActionCode = actionCode;
      this.dispatchControllerHandle = controller;
   }

   @Override // kotlin.jvm.functions.Function4
   public final Object invoke(Object animatedContentScope, Object navBackStackEntry, Object composer, Object changedInput) {
      Object obj;
      switch (this.dispatchActionCode) {
         // Code 0 and code 3 both call functions nested under the same outer MainScreen lambda,
         // yet they are different targets; the codes must not be swapped.
         case 0:
            AnimatedContentScope scope = (AnimatedContentScope)animatedContentScope;
            NavBackStackEntry entry = (NavBackStackEntry)navBackStackEntry;
            Composer composer2 = (Composer)composer;
            obj = MainScreenKt.MainScreen$lambda$126$lambda$145(
               this.dispatchControllerHandle, scope, entry, composer2, (Integer)changedInput
            );
            break;
         case 1:
            AnimatedContentScope scope2 = (AnimatedContentScope)animatedContentScope;
            NavBackStackEntry entry2 = (NavBackStackEntry)navBackStackEntry;
            Composer composer3 = (Composer)composer;
            obj = MainScreenKt.MainScreen$lambda$148$lambda$147(
               this.dispatchControllerHandle, scope2, entry2, composer3, (Integer)changedInput
            );
            break;
         case 2:
            AnimatedContentScope scope3 = (AnimatedContentScope)animatedContentScope;
            NavBackStackEntry entry3 = (NavBackStackEntry)navBackStackEntry;
            Composer composer4 = (Composer)composer;
            obj = MainScreenKt.MainScreen$lambda$150$lambda$149(
               this.dispatchControllerHandle, scope3, entry3, composer4, (Integer)changedInput
            );
            break;
         case 3:
            AnimatedContentScope scope4 = (AnimatedContentScope)animatedContentScope;
            NavBackStackEntry entry4 = (NavBackStackEntry)navBackStackEntry;
            Composer composer5 = (Composer)composer;
            obj = MainScreenKt.MainScreen$lambda$126$lambda$140(
               this.dispatchControllerHandle, scope4, entry4, composer5, (Integer)changedInput
            );
            break;
         // Code 4 calls a function whose name closely resembles the one for code 3, but it is a
         // separate method, so the two codes must stay distinct.
         case 4:
            AnimatedContentScope scope5 = (AnimatedContentScope)animatedContentScope;
            NavBackStackEntry entry5 = (NavBackStackEntry)navBackStackEntry;
            Composer composer6 = (Composer)composer;
            obj = MainScreenKt.MainScreen$lambda$126$composable$lambda$141$lambda$140(
               this.dispatchControllerHandle, scope5, entry5, composer6, (Integer)changedInput
            );
            break;
         // Codes 5 through 7 and the default all target functions under MainNavHost, while codes 0
         // through 4 target functions under MainScreen.
         case 5:
            AnimatedContentScope scope6 = (AnimatedContentScope)animatedContentScope;
            NavBackStackEntry entry6 = (NavBackStackEntry)navBackStackEntry;
            Composer composer7 = (Composer)composer;
            obj = MainScreenKt.MainNavHost$lambda$175$lambda$174$lambda$168(
               this.dispatchControllerHandle, scope6, entry6, composer7, (Integer)changedInput
            );
            break;
         case 6:
            AnimatedContentScope scope7 = (AnimatedContentScope)animatedContentScope;
            NavBackStackEntry entry7 = (NavBackStackEntry)navBackStackEntry;
            Composer composer8 = (Composer)composer;
            obj = MainScreenKt.MainNavHost$lambda$175$lambda$174$lambda$137(
               this.dispatchControllerHandle, scope7, entry7, composer8, (Integer)changedInput
            );
            break;
         case 7:
            AnimatedContentScope scope8 = (AnimatedContentScope)animatedContentScope;
            NavBackStackEntry entry8 = (NavBackStackEntry)navBackStackEntry;
            Composer composer9 = (Composer)composer;
            obj = MainScreenKt.MainNavHost$lambda$175$lambda$174$lambda$166(
               this.dispatchControllerHandle, scope8, entry8, composer9, (Integer)changedInput
            );
            break;
         // This runs for code 8 and for any code outside 0 to 7, for example -1 or 42.
         default:
            AnimatedContentScope scope9 = (AnimatedContentScope)animatedContentScope;
            NavBackStackEntry entry9 = (NavBackStackEntry)navBackStackEntry;
            Composer composer10 = (Composer)composer;
            obj = MainScreenKt.MainNavHost$lambda$175$lambda$174$composable$lambda$165$lambda$137(
               this.dispatchControllerHandle, scope9, entry9, composer10, (Integer)changedInput
            );
      }

      return obj;
   }
}
