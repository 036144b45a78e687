/*
 * Binds the navigation controller, result sender, two view models, a Function1 and two ints, so
 * that a later invoke(Composer, Integer) can run one of two main screen composable bodies. Both
 * branches forward the same seven captured values in the same order, followed by the Composer and
 * Integer; only the selector, the constructor's last parameter, decides the target. All fields are
 * final and typed, so only the Composer cast can fail at call time.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.solana.mobilewalletadapter.clientlib.ActivityResultSender;
import com.tortevia.app.modules.account.auth.AuthViewModel;
import com.tortevia.app.modules.main.MainScreenKt;
import com.tortevia.app.modules.main.MainViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainScreenContentFunction2 implements Function2 {
   // Selects which call invoke() forwards to
   public final int dispatchCodeForThirdOverload;
   /**
    * The field names do not match their contents: this holds the AuthViewModel,
    * dispatchPriorityToken holds the MainViewModel, and the two priority fields hold the priority
    * and targetId ints.
    */
   public final AuthViewModel dispatchCodeSalt;
   public final int dispatchPriorityLevel;
   public final int dispatchPriorityLevelTwo;
   public final MainViewModel dispatchPriorityToken;
   public final ActivityResultSender dispatchSender;
   public final Function1 dispatcherLambda;
   public final NavHostController navigationController;

   /**
    * Parameter order differs from field order; dispatchCode is last and becomes the selector, and
    * targetId is stored as dispatchPriorityLevelTwo.
    */
   public MainScreenContentFunction2(NavHostController navController, ActivityResultSender sender, AuthViewModel authViewModel, MainViewModel mainViewModel, Function1 dispatcher, int priority, int targetId, int dispatchCode) {
      this.dispatchCodeForThirdOverload = dispatchCode;
      this.navigationController = navController;
      this.dispatchSender = sender;
      this.dispatchCodeSalt = authViewModel;
      this.dispatchPriorityToken = mainViewModel;
      this.dispatcherLambda = dispatcher;
      this.dispatchPriorityLevel = priority;
      this.dispatchPriorityLevelTwo = targetId;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composer, Object changedFlags) {
      Object obj;
      switch (this.dispatchCodeForThirdOverload) {
         case 0:
            NavHostController navigationController = this.navigationController;
            ActivityResultSender sender = this.dispatchSender;
            AuthViewModel authViewModel = this.dispatchCodeSalt;
            MainViewModel mainViewModel = this.dispatchPriorityToken;
            Function1 onBackPressed = this.dispatcherLambda;
            // The locals are named axiom and version, but they carry the priority and targetId
            // captured at construction, forwarded in that order.
            int axiom = this.dispatchPriorityLevel;
            int version = this.dispatchPriorityLevelTwo;
            Composer composer2 = (Composer)composer;
            obj = MainScreenKt.MainScreen$lambda$125$lambda$123(
               navigationController, sender, authViewModel, mainViewModel, onBackPressed, axiom, version, composer2, (Integer)changedFlags
            );
            break;
         // Any code other than 0 uses this branch; swapping the order of the two ints or the two
         // view models would send wrong values, because the targets take them by position.
         default:
            NavHostController navigationController2 = this.navigationController;
            ActivityResultSender sender2 = this.dispatchSender;
            AuthViewModel authViewModel2 = this.dispatchCodeSalt;
            MainViewModel mainViewModel2 = this.dispatchPriorityToken;
            Function1 onBackPressed2 = this.dispatcherLambda;
            int axiom2 = this.dispatchPriorityLevel;
            int version2 = this.dispatchPriorityLevelTwo;
            Composer composer3 = (Composer)composer;
            obj = MainScreenKt.MainScreen$lambda$126$lambda$139$lambda$138(
               navigationController2, sender2, authViewModel2, mainViewModel2, onBackPressed2, axiom2, version2, composer3, (Integer)changedFlags
            );
      }

      return obj;
   }
}
