/*
 * Turns an integer chosen at construction into a one-argument function that forwards its argument
 * to one of thirty static targets. The targets lie in Compose foundation and runtime, Ktor, the
 * image library and the app's account, gift-pack, settings and wallet code. Each branch casts the
 * argument to the type its target takes and returns the target's result as an Object. No state is
 * kept besides the selector, so one instance always routes to the same target.
 */
package app.ui.widgets;

import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$5$1$1$2;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TextFieldValue;

import coil3.compose.AsyncImagePainter;

import com.tortevia.app.modules.account.auth.AuthThirdKt;
import com.tortevia.app.modules.account.setting.DeviceSettingKt;
import com.tortevia.app.service.repository.gift.GiftPackRepository;
import com.tortevia.app.solana.SolanaModuleKt;
import com.tortevia.app.solana.SolanaWalletUseCase;
import com.tortevia.app.solana.SolanaWalletUseCaseImpl;

import io.ktor.serialization.kotlinx.json.JsonSupportKt;
import io.ktor.util.CaseInsensitiveMap;
import io.ktor.util.CaseInsensitiveString;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

/**
 * Single-argument function; the selector picks which static function the argument is passed to.
 */
public final class StaticValueMapper implements Function1 {
    /**
     * Fixed for the life of the instance. Values 0 to 28 name explicit cases, and every other
     * value uses the default branch.
     */
    public final int selector;

    public StaticValueMapper(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p0) {
        // A selector outside 0 to 28, for example 29 or -1, is not rejected: the argument goes to
        // the text field key input target and must then be a TextFieldValue.
        switch (this.selector) {
            case 0:
                // Casts fail fast, so passing, say, a String when the selector is 0 throws
                // ClassCastException before the target runs. A null passes every cast and reaches
                // the target as null.
                return LazyGridStateKt.c((Integer) p0);
            case 1:
                return LazyGridStateKt.d((Integer) p0);
            case 2:
                // This is the only case with no cast, so any argument type reaches this target as
                // an Object.
                return GlobalSnapshot.a(p0);
            case 3:
                return SnapshotKt.d((SnapshotIdSet) p0);
            case 4:
                return AuthThirdKt.onAuthString((String) p0);
            case 5:
                return AuthThirdKt.onAuthSecondaryString((String) p0);
            case 6:
                return GiftPackRepository.unitRobGiftPack((Boolean) p0);
            case 7:
                return GiftPackRepository.unitClaimFirstGiftPack((Boolean) p0);
            case 8:
                return JsonSupportKt.a((JsonBuilder) p0);
            case 9:
                return AsyncImagePainter.a((AsyncImagePainter.State) p0);
            case 10:
                return CaseInsensitiveMap.a((Map.Entry) p0);
            case 11:
                return CaseInsensitiveMap.b((Map.Entry) p0);
            case 12:
                // Cases 12 and 13 reach the same map class with different argument types, a
                // CaseInsensitiveString versus a plain String, so callers must pick the selector
                // that matches the key type they hold.
                return CaseInsensitiveMap.c((CaseInsensitiveString) p0);
            case 13:
                return CaseInsensitiveMap.d((String) p0);
            case 14:
                return PagerMeasureKt.e((Placeable.PlacementScope) p0);
            case 15:
                return SelectableGroupKt.a((SemanticsPropertyReceiver) p0);
            case 16:
                return DeviceSettingKt.onDeviceSettingToggle((Boolean) p0);
            case 17:
                // The Koin module type is written out in full because it is not imported.
                return SolanaModuleKt.configureSolanaModule((org.koin.core.module.Module) p0);
            case 18:
                return SolanaWalletUseCase.noOpBooleanCallback((Boolean) p0);
            case 19:
                return SolanaWalletUseCaseImpl.formatByte((Byte) p0);
            case 20:
                return BasicTextFieldKt.h((TextLayoutResult) p0);
            case 21:
                return BasicTextFieldKt.q((TextLayoutResult) p0);
            case 22:
                return BasicTextFieldKt.p((TextLayoutResult) p0);
            case 23:
                return BasicTextFieldKt.e((TextLayoutResult) p0);
            case 24:
                return BasicTextKt.l((Long) p0);
            case 25:
                return ClickableTextKt.a((TextLayoutResult) p0);
            case 26:
                return CoreTextFieldKt.p((TextLayoutResult) p0);
            case 27:
                return CoreTextFieldKt$CoreTextField$5$1$1$2.a((Placeable.PlacementScope) p0);
            case 28:
                return LegacyTextFieldState.c((TextFieldValue) p0);
            default:
                return TextFieldKeyInput.d((TextFieldValue) p0);
        }
    }
}
