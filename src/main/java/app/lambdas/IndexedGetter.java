/*
 * Maps an int fixed at construction to one of thirty parameterless static calls, so one class
 * serves as many no-argument functions; invoke returns whatever the selected call returns. Cases 0
 * to 28 name their targets, and every other index reaches CookieDateParser.d.
 */
package app.lambdas;

import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.ComputedProvidableCompositionLocal;

import com.tortevia.app.base.ui.navigation.top.NavigationBarKt;
import com.tortevia.app.base.widgets.LoadingAnimationKt;
import com.tortevia.app.base.widgets.LoadingDataViewKt;
import com.tortevia.app.base.widgets.PermissionsDialogKt;
import com.tortevia.app.rtk.mode.LocationInfo;
import com.tortevia.app.rtk.mode.LocationLatLng;
import com.tortevia.app.rtk.mode.MovementLocationPoints;
import com.tortevia.app.rtk.mode.MovementLocationPointsList;

import io.ktor.http.Cookie;
import io.ktor.http.CookieDateParser;

import kotlin.jvm.functions.Function0;

public final class IndexedGetter implements Function0 {
    /**
     * Set once in the constructor and never changed, so an instance always makes the same call.
     */
    public final /* synthetic */ int index;

    public /* synthetic */ IndexedGetter(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indexes fall into groups. Cases 3 to 14 call NavigationBarKt functions, 17 to 20 call
        // widget-level functions, 21 to 25 call serializer methods on the location model types,
        // and 26 onward call Cookie and CookieDateParser.
        switch (this.index) {
            case 0:
                return BasicEdgeToEdgeDialog_androidKt.a();
            case 1:
                return ReceiveContentConfigurationKt.a();
            case 2:
                return PullToRefreshKt.b();
            case 3:
                return NavigationBarKt.defaultOnBackClick();
            case 4:
                return NavigationBarKt.defaultOnCloseClick();
            case 5:
                return NavigationBarKt.defaultOnTitleClick();
            case 6:
                return NavigationBarKt.defaultOnActionClick();
            case 7:
                return NavigationBarKt.defaultOnMenuClick();
            case 8:
                return NavigationBarKt.defaultOnNavigationClick();
            case 9:
                return NavigationBarKt.defaultOnShareClick();
            case 10:
                return NavigationBarKt.defaultOnSearchClick();
            case 11:
                return NavigationBarKt.defaultOnSettingsClick();
            case 12:
                return NavigationBarKt.defaultOnHelpClick();
            case 13:
                return NavigationBarKt.defaultOnMoreClick();
            case 14:
                return NavigationBarKt.defaultOnRefreshClick();
            case 15:
                return ContextMenuArea_androidKt.a();
            case 16:
                return ComputedProvidableCompositionLocal.a();
            case 17:
                return LoadingAnimationKt.defaultOnAnimationEnd();
            case 18:
                return LoadingDataViewKt.defaultOnRetry();
            case 19:
                return PermissionsDialogKt.defaultOnConfirm();
            case 20:
                return PermissionsDialogKt.defaultOnDismiss();
            case 21:
                return LocationInfo.childSerializers();
            case 22:
                return LocationLatLng.childSerializers();
            case 23:
                return MovementLocationPoints.childSerializers();
            // Within cases 21 to 25, this is the only case that calls a method other than
            // childSerializers.
            case 24:
                return MovementLocationPoints.pointsSerializer();
            case 25:
                return MovementLocationPointsList.childSerializers();
            case 26:
                return Cookie.a();
            case 27:
                return Cookie.b();
            case 28:
                return CookieDateParser.f();
            // Any index outside 0 to 28, such as 29, -1 or 1000, lands here instead of failing.
            default:
                return CookieDateParser.d();
        }
    }
}
