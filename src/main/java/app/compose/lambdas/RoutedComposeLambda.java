/*
 * Captures two arguments and an int so that any of twenty composable calls can be re-invoked with
 * a new Composer and Integer. The single constructor stores the values as given. invoke then
 * forwards first, second and changed in that fixed order to the call chosen by kind, followed by
 * the Composer and Integer.
 */
package app.compose.lambdas;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.NavigationBarOverrideScope;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.tortevia.app.base.ui.navigation.top.NavigationBarButton;
import com.tortevia.app.base.ui.navigation.top.NavigationBarKt;
import com.tortevia.app.modules.gameplay.clues.ChainLinkedQuestDialogKt;
import com.tortevia.app.modules.main.MainViewModel;
import com.tortevia.app.modules.main.TorteViaBottomBarKt;
import com.tortevia.app.modules.map.OpenStreetMapViewModel;
import com.tortevia.app.modules.map.notes.MessageViewModelal;
import com.tortevia.app.modules.map.notes.NotesHistoryKt;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.KoinApplication;

/**
 * Shared {@code (Composer, Int)} restart lambda holding two captured values and an int;
 * {@code kind} selects which composable is re-invoked with them.
 */
public final class RoutedComposeLambda implements Function2 {
    /**
     * Values 0 to 18 each pick one call. 19 and every value outside that range take the default
     * branch, whose casts then decide whether the call succeeds.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Forwarded unchanged in every case as the int argument right after second.
     */
    public final int changed;

    /**
     * The arguments follow field order, except that kind comes last: new
     * RoutedComposeLambda(session, data, 1, 0) gives case 0 the values session, data and changed
     * 1.
     */
    public RoutedComposeLambda(Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * p1 must be a Composer and p2 an Integer, or the casts throw before any target is called.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        // Every case passes first, second and changed in that order and only the casts differ. A
        // wrong pairing of kind and captured values shows up as a ClassCastException when invoke
        // runs.
        switch (kind) {
            case 0: return DefaultTextContextMenuDropdownProvider_androidKt.g((TextContextMenuSession) first, (TextContextMenuData) second, changed, (Composer) p1, (Integer) p2);
            case 1: return ChainLinkedQuestDialogKt.q((NavHostController) first, (OpenStreetMapViewModel) second, changed, (Composer) p1, (Integer) p2);
            case 2: return DialogHostKt.e((List) first, (Collection) second, changed, (Composer) p1, (Integer) p2);
            case 3: return NavBackStackEntryProviderKt.b((SaveableStateHolder) first, (Function2) second, changed, (Composer) p1, (Integer) p2);
            case 4: return TorteViaBottomBarKt.a((NavHostController) first, (MainViewModel) second, changed, (Composer) p1, (Integer) p2);
            case 5: return KoinApplicationKt.p((KoinApplication) first, (Function2) second, changed, (Composer) p1, (Integer) p2);
            case 6: return NotesHistoryKt.k((NavHostController) first, (MessageViewModelal) second, changed, (Composer) p1, (Integer) p2);
            // second is forwarded without a cast here and in case 16, so any value can be captured
            // for these two kinds.
            case 7: return Transition.b((Transition) first, second, changed, (Composer) p1, (Integer) p2);
            case 8: return CanvasKt.b((Modifier) first, (Function1) second, changed, (Composer) p1, (Integer) p2);
            case 9: return DefaultNavigationBarOverride.a((DefaultNavigationBarOverride) first, (NavigationBarOverrideScope) second, changed, (Composer) p1, (Integer) p2);
            case 10: return SheetDefaultsKt.d((ColumnScope) first, (Function2) second, changed, (Composer) p1, (Integer) p2);
            case 11: return NavigationBarKt.l((Modifier) first, (NavigationBarButton) second, changed, (Composer) p1, (Integer) p2);
            case 12: return ContextMenuScope.a((ContextMenuScope) first, (ContextMenuColors) second, changed, (Composer) p1, (Integer) p2);
            case 13: return CompositionLocalKt.a((ProvidedValue) first, (Function2) second, changed, (Composer) p1, (Integer) p2);
            // first must be an array of ProvidedValue here, whereas case 13 expects a single
            // ProvidedValue, so swapping the two kinds fails the cast.
            case 14: return CompositionLocalKt.c((ProvidedValue[]) first, (Function2) second, changed, (Composer) p1, (Integer) p2);
            case 15: return CompositionLocalKt.b((CompositionLocalContext) first, (Function2) second, changed, (Composer) p1, (Integer) p2);
            case 16: return ComposableLambdaImpl.o((ComposableLambdaImpl) first, second, changed, (Composer) p1, (Integer) p2);
            case 17: return AnnotatedStringResolveInlineContentKt.a((AnnotatedString) first, (List) second, changed, (Composer) p1, (Integer) p2);
            case 18: return ContextMenu_androidKt.f((SelectionManager) first, (Function2) second, changed, (Composer) p1, (Integer) p2);
            // Reached for kind 19 and any unlisted kind. It differs from case 18 only in requiring
            // a TextFieldSelectionManager rather than a SelectionManager.
            default: return ContextMenu_androidKt.i((TextFieldSelectionManager) first, (Function2) second, changed, (Composer) p1, (Integer) p2);
        }
    }
}
