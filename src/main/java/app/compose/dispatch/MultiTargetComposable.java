/*
 * Reuses one eight-field layout to store the arguments of four different composable calls and
 * replays the chosen call when invoked with a Composer and an int. Each constructor writes its
 * inputs into the shared generic fields, and invoke casts them back to the types its branch
 * expects. So a field's meaning depends on classId: state holds a TextFieldDefaults for 0, a
 * Function0 for 1, a TooltipState for 2 and an AppConfigInfo otherwise.
 */
package app.compose.dispatch;

public final class MultiTargetComposable implements kotlin.jvm.functions.Function2 {
    // Selects which composable invoke() restarts.
    public final int classId;
    public final boolean amount;
    public final int balance;
    public final Object bonus;
    public final boolean coinBalance;
    public final int diamondBalance;
    public final Object errorCount;
    public final Object selectedMethod;
    public final Object state;

    /**
     * Takes classId as its last argument, so it can set 2 or any other value. The objects passed
     * must match the casts in that branch: for 2, onTopup must be a TooltipState, onGiftPurchase a
     * MutableState and value a Modifier; for the default branch, onGiftPurchase must be a Map and
     * value a List.
     */
    public MultiTargetComposable(boolean firstFlag, Object onTopup, Object onGiftPurchase, boolean secondFlag, Object value, kotlin.jvm.functions.Function2 content, int selectedTab, int bottom, int classId) {
        this.classId = classId;
        this.amount = firstFlag;
        this.state = onTopup;
        this.errorCount = onGiftPurchase;
        this.coinBalance = secondFlag;
        this.selectedMethod = value;
        this.bonus = content;
        this.balance = selectedTab;
        this.diamondBalance = bottom;
    }

    /**
     * Fixes classId at 0. The Shape goes into bonus and the TextFieldColors into selectedMethod,
     * which invoke reads back in the same slots for TextFieldDefaults.c.
     */
    public MultiTargetComposable(androidx.compose.material3.TextFieldDefaults textFieldDefaults, boolean z, boolean z2, androidx.compose.foundation.interaction.InteractionSource interactionSource, androidx.compose.material3.TextFieldColors textFieldColors, androidx.compose.ui.graphics.Shape shape, int i, int i2) {
        this.classId = 0;
        this.state = textFieldDefaults;
        this.amount = z;
        this.coinBalance = z2;
        this.errorCount = interactionSource;
        this.selectedMethod = textFieldColors;
        this.bonus = shape;
        this.balance = i;
        this.diamondBalance = i2;
    }

    /**
     * Fixes classId at 1 and puts the Function3 content in bonus, which invoke later casts back to
     * Function3.
     */
    public MultiTargetComposable(kotlin.jvm.functions.Function0 function0, androidx.compose.ui.Modifier modifier, androidx.compose.ui.window.DialogProperties dialogProperties, boolean z, boolean z2, kotlin.jvm.functions.Function3 function3, int i, int i2) {
        this.classId = 1;
        this.state = function0;
        this.errorCount = modifier;
        this.selectedMethod = dialogProperties;
        this.amount = z;
        this.coinBalance = z2;
        this.bonus = function3;
        this.balance = i;
        this.diamondBalance = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return androidx.compose.material3.TextFieldDefaults.c((androidx.compose.material3.TextFieldDefaults) this.state, this.amount, this.coinBalance, (androidx.compose.foundation.interaction.InteractionSource) this.errorCount, (androidx.compose.material3.TextFieldColors) this.selectedMethod, (androidx.compose.ui.graphics.Shape) this.bonus, this.balance, this.diamondBalance, composer, intValue);
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt.c((kotlin.jvm.functions.Function0) this.state, (androidx.compose.ui.Modifier) this.errorCount, (androidx.compose.ui.window.DialogProperties) this.selectedMethod, this.amount, this.coinBalance, (kotlin.jvm.functions.Function3) this.bonus, this.balance, this.diamondBalance, composer2, intValue2);
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // Here amount comes before state, unlike cases 0 and 1, to match this target's
                // parameter order.
                return androidx.compose.material3.internal.BasicTooltipKt.h(this.amount, (androidx.compose.material3.TooltipState) this.state, (androidx.compose.runtime.MutableState) this.errorCount, this.coinBalance, (androidx.compose.ui.Modifier) this.selectedMethod, (kotlin.jvm.functions.Function2) this.bonus, this.balance, this.diamondBalance, composer3, intValue3);
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                // Also reached by any classId outside 0 to 2. errorCount must hold a Map and
                // selectedMethod a List, or the casts throw.
                return com.tortevia.app.modules.account.widgets.GeoPulseWalletKt.recomposeGeoPulseWallet(this.amount, (com.tortevia.app.service.repository.config.AppConfigInfo) this.state, (java.util.Map) this.errorCount, this.coinBalance, (java.util.List) this.selectedMethod, (kotlin.jvm.functions.Function2) this.bonus, this.balance, this.diamondBalance, composer4, intValue4);
        }
    }
}
