/*
 * Wraps five back-navigation calls, each taking only a NavHostController, as a no-argument
 * Function0. The code set at construction picks the target, and invoke returns that target's
 * result unchanged.
 */
package app.ui.compose;

import androidx.navigation.NavHostController;

import com.tortevia.app.base.ui.GeoPulseWebViewKt;
import com.tortevia.app.modules.account.setting.DeviceSettingKt;
import com.tortevia.app.modules.main.MainScreenKt;
import com.tortevia.app.modules.map.award.DigAwardScreenKt;

import kotlin.jvm.functions.Function0;

public final class NavigationAction0 implements Function0 {
   public final NavHostController navigationController;
   // Selects which call invoke() forwards to
   public final int operationCode;

   /**
    * Codes 0 to 3 select the first four targets; 4 and every other value, negatives included,
    * select the last.
    */
   public NavigationAction0(NavHostController controller, int code) {
      this.operationCode = code;
      this.navigationController = controller;
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      Object obj;
      // No branch checks the controller, so a null controller reaches whichever target is
      // selected.
      switch (this.operationCode) {
         case 0:
            obj = MainScreenKt.notesPopBack(this.navigationController);
            break;
         case 1:
            obj = MainScreenKt.cluesPopBack(this.navigationController);
            break;
         case 2:
            obj = DigAwardScreenKt.navigateBack(this.navigationController);
            break;
         case 3:
            obj = GeoPulseWebViewKt.NavHost_navigateBack$lambda$9(this.navigationController);
            break;
         default:
            obj = DeviceSettingKt.DeviceSettingScreen$lambda$53(this.navigationController);
      }

      return obj;
   }
}
