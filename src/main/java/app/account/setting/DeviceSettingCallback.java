/*
 * Binds a device-setting view model to a one-argument callback chosen by kind: kind 0 treats the
 * argument as a DisposableEffectScope for the setting screen's disposable effect, and any other
 * kind treats it as a Boolean toggle state.
 */
package app.account.setting;

import androidx.compose.runtime.DisposableEffectScope;

import com.tortevia.app.modules.account.setting.DeviceSettingKt;
import com.tortevia.app.modules.account.setting.DeviceSettingViewModel;

import kotlin.jvm.functions.Function1;

public final class DeviceSettingCallback implements Function1 {
    public final int kind;
    public final DeviceSettingViewModel viewModel;

    public DeviceSettingCallback(DeviceSettingViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return DeviceSettingKt.deviceSettingDisposableEffect(this.viewModel, (DisposableEffectScope) arg);
            default:
                // Unboxing throws NullPointerException on a null argument and ClassCastException
                // on a non-Boolean one.
                boolean enabled = ((Boolean) arg).booleanValue();
                return DeviceSettingKt.onDeviceSettingToggle(this.viewModel, enabled);
        }
    }
}
