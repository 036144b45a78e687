/*
 * Turns one captured object into a no-argument Function0 whose invoke passes that object to one of
 * thirty static members. The member is chosen by the kind number given at construction. The target
 * is stored as Object and cast only when invoke runs, so whoever builds an instance must pair each
 * kind with an object of the matching type. A mismatch surfaces as ClassCastException at call
 * time, not at construction. Both fields are final, so repeated invocations always take the same
 * branch with the same object.
 */
package app.compose.lambdas;

import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material.ripple.AndroidRippleIndicationInstance;
import androidx.compose.material.ripple.AndroidRippleNode;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TextFieldColors;
import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.internal.NavDestinationImpl;

import coil3.ImageLoader;
import coil3.network.NetworkFetcher;
import coil3.network.okhttp.OkHttpNetworkFetcher;
import coil3.svg.SvgDecoder;

import com.google.accompanist.drawablepainter.DrawablePainter;
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton;
import com.tortevia.app.base.ui.navigation.top.NavigationBarKt;
import com.tortevia.app.modules.leaderboard.LeaderboardScreenKt;
import com.tortevia.app.modules.leaderboard.LeaderboardViewModel;
import com.tortevia.app.modules.map.widget.PromotionCampaignKt;
import com.tortevia.app.rtk.RtkProcessorRepositoryImpl;

import io.ktor.client.engine.okhttp.OkHttpEngineKt;
import io.ktor.client.request.forms.MultiPartFormDataContent;
import io.ktor.http.content.OutgoingContent;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.PolymorphicSerializer;

import okhttp3.Call;

import org.koin.core.scope.Scope;

/**
 * No-arg callback holding a single captured object; {@code kind} selects the
 * static member that receives it.
 */
public final class DispatchingThunk implements Function0 {
    /**
     * Typed as Object because the expected type differs per kind: for example kind 5 needs a
     * String, kind 18 an ArrayList and kind 26 a byte array.
     */
    public final Object target;
    /**
     * Cases 0 through 28 are matched explicitly. Any other value, including negatives and numbers
     * above 28, takes the default branch.
     */
    public final int kind;

    public DispatchingThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Each case casts target to the type its member expects and returns that member's result
        // unchanged. A null target passes every cast, so behaviour on null depends entirely on the
        // chosen member.
        switch (kind) {
            case 0: return AndroidTextContextMenuToolbarProvider.f((TextContextMenuDataProvider) target);
            case 1: return DefaultTextContextMenuDropdownProvider_androidKt.a((TextContextMenuSession) target);
            case 2: return SavedStateHandlesProvider.a((ViewModelStoreOwner) target);
            case 3: return NavBackStackEntry.a((NavBackStackEntry) target);
            case 4: return NavHostFragment.d((NavHostFragment) target);
            case 5: return NavDestinationImpl.b((String) target);
            case 6: return TextContextMenuToolbarHandlerNode.a((TextContextMenuToolbarHandlerNode) target);
            case 7: return NetworkFetcher.Factory.b((ImageLoader) target);
            case 8: return LeaderboardScreenKt.initLeaderboardData((LeaderboardViewModel) target);
            // Call.Factory is the okhttp3 nested interface, so an OkHttpClient or any other
            // factory implementation satisfies this cast.
            case 9: return OkHttpNetworkFetcher.f((Call.Factory) target);
            // Only the ReadChannelContent subtype of Ktor's OutgoingContent is accepted here;
            // other OutgoingContent subclasses fail the cast.
            case 10: return OkHttpEngineKt.b((OutgoingContent.ReadChannelContent) target);
            case 11: return InputMethodManagerImpl.a((InputMethodManagerImpl) target);
            case 12: return LegacyTextInputMethodRequest.a((LegacyTextInputMethodRequest) target);
            case 13: return TextLayoutState.a((TextLayoutState) target);
            case 14: return SvgDecoder.c((SvgDecoder) target);
            case 15: return TextAnnotatedStringNode.d((TextAnnotatedStringNode) target);
            case 16: return TextStringSimpleNode.a((TextStringSimpleNode) target);
            case 17: return DrawablePainter.a((DrawablePainter) target);
            // Raw ArrayList cast: only the list class is checked, not its element types.
            case 18: return PromotionCampaignKt.countItems((ArrayList) target);
            case 19: return SeekableTransitionState.b((SeekableTransitionState) target);
            case 20: return AndroidRippleIndicationInstance.b((AndroidRippleIndicationInstance) target);
            case 21: return AndroidRippleNode.a((AndroidRippleNode) target);
            case 22: return Scope.a((Scope) target);
            case 23: return DatePickerColors.a((DatePickerColors) target);
            case 24: return SheetState.b((SheetState) target);
            case 25: return TextFieldColors.a((TextFieldColors) target);
            // The target must be a real byte[]; a Byte list or another array type fails the cast.
            case 26: return MultiPartFormDataContent.a((byte[]) target);
            case 27: return RtkProcessorRepositoryImpl.onGgaTimeout((RtkProcessorRepositoryImpl) target);
            case 28: return PolymorphicSerializer.a((PolymorphicSerializer) target);
            // Any kind outside 0 to 28 lands here. A mistyped kind therefore reaches
            // NavigationBarKt.onIconClick and then fails the cast unless target is a
            // NavigationBarButton.Icon.
            default: return NavigationBarKt.onIconClick((NavigationBarButton.Icon) target);
        }
    }
}
