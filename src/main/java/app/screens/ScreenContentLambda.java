/*
 * Packs three captured values with an integer selector into one three-argument function object, so
 * several unrelated call sites can share a single class. invoke reads kind and forwards the
 * captured values, followed by the three call arguments, to one static target. The captured values
 * never change after construction.
 */
package app.screens;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.tortevia.app.base.ui.navigation.bottom.BottomNavigationBarKt;
import com.tortevia.app.modules.account.auth.AuthThirdKt;
import com.tortevia.app.modules.account.auth.AuthViewModel;
import com.tortevia.app.modules.campaign.CampaignKt;
import com.tortevia.app.service.repository.config.AppConfigInfo;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

public final class ScreenContentLambda implements Function3 {
    /**
     * Selects the target in invoke: 0, 1 and 2 each pick their own branch, and any other value
     * falls to the campaign grid item.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ScreenContentLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                // The three call arguments arrive as a Throwable, an element and a
                // CoroutineContext. A mismatched type fails here with ClassCastException.
                return BufferedChannel.a(this.first, (BufferedChannel) this.second, (SelectInstance) this.third, (Throwable) p1, p2, (CoroutineContext) p3);
            case 1:
                // This branch and the two after it follow one shape: captured state first, then
                // the layout scope, the Composer and the boxed Integer passed straight through.
                return BottomNavigationBarKt.bottomNavigationBarRow((NavHostController) this.first, (List) this.second, (String) this.third, (RowScope) p1, (Composer) p2, (Integer) p3);
            case 2:
                return AuthThirdKt.authThirdItem((NavHostController) this.first, (AuthViewModel) this.second, (Function1) this.third, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            default:
                return CampaignKt.activeCampaignsGridItem((List) this.first, (AppConfigInfo) this.second, (Function1) this.third, (FlowRowScope) p1, (Composer) p2, (Integer) p3);
        }
    }
}
