/*
 * Wraps a navigation controller, an edit view model and two int flag values into a two-argument
 * function whose call renders one of two account-edit screens. The caller passes a Composer and a
 * boxed Integer, and invoke unboxes the Integer and forwards everything: kind 0 goes to the avatar
 * screen and any other kind to the profile screen.
 */
package app.account.edit;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.tortevia.app.modules.account.edit.AvatarScreenKt;
import com.tortevia.app.modules.account.edit.EditInfoViewModel;
import com.tortevia.app.modules.account.edit.EditProfileScreenKt;

import kotlin.jvm.functions.Function2;

public final class EditScreenContent implements Function2 {
    /**
     * Both ints are passed through unchanged as the third and fourth arguments of whichever screen
     * function is chosen.
     */
    public final int changed;
    public final int changedFlags;
    public final int kind;
    public final NavHostController navController;
    public final EditInfoViewModel viewModel;

    public EditScreenContent(NavHostController navController, EditInfoViewModel viewModel, int changed, int changedFlags, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.viewModel = viewModel;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                int flags = ((Integer) second).intValue();
                return AvatarScreenKt.updateAvatarScreen(this.navController, this.viewModel, this.changed, this.changedFlags, composer, flags);
            default:
                Composer composer2 = (Composer) first;
                int flags2 = ((Integer) second).intValue();
                return EditProfileScreenKt.invokeEditProfileScreen(this.navController, this.viewModel, this.changed, this.changedFlags, composer2, flags2);
        }
    }
}
