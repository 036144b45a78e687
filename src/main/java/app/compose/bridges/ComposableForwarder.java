/*
 * Packs the arguments of one of six calls that take a Composer into a single object, and replays
 * them when the object is invoked as a two-argument function with a Composer and an int. Each
 * constructor fixes a selector and spreads its arguments over the same shared fields. invoke
 * switches on that selector, casts each field back to the type that branch expects, and forwards
 * everything plus the Composer and the unboxed int to one target function. All fields are final,
 * so an instance replays the same arguments on every invocation.
 */
package app.compose.bridges;

import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.tortevia.app.base.ui.navigation.bottom.BottomNavigationBarKt;
import com.tortevia.app.base.ui.navigation.bottom.BottomNavigationBarModel;
import com.tortevia.app.modules.account.widgets.GeoPulseWalletKt;
import com.tortevia.app.modules.gameplay.clues.ClueLevel;
import com.tortevia.app.modules.gameplay.clues.OpenCluesDetailsWay;
import com.tortevia.app.modules.gameplay.clues.StepTextHintKt;
import com.tortevia.app.modules.map.widget.MapOperationKt;
import com.tortevia.app.service.repository.config.AppConfigInfo;
import com.tortevia.app.service.repository.gift.CluesDetails;
import com.tortevia.app.service.repository.gift.StoryInfo;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableForwarder implements Function2 {
    /**
     * Chooses the branch in invoke. The typed constructors set 1, 2, 3 and 5. Selectors 0 and 4
     * can only come from the constructor that takes the selector as an argument. Any value outside
     * 0 to 4 falls to the default branch.
     */
    public final int selector;
    /**
     * The seven Object fields are shared slots whose meaning depends on selector. For example,
     * scope holds a RowScope for selector 2, a Modifier for 1, a Function0 for 3 and an
     * AppConfigInfo for 5.
     */
    public final Object scope;
    public final Object modifier;
    public final Object model;
    /**
     * The single boolean slot, forwarded in every branch: it is the selected flag for selector 2,
     * isRefreshing for 3, and the enabled argument otherwise.
     */
    public final boolean enabled;
    public final Object text;
    public final Object onClick;
    public final Object interactionSource;
    /**
     * Both int fields are passed through unchanged in every branch, just ahead of the Composer and
     * the invocation's own int.
     */
    public final int changedBits;
    public final int changedBits2;

    /**
     * Form for selector 2. Its typed parameters guarantee that the casts in case 2 succeed, with
     * scope a RowScope and interactionSource a MutableInteractionSource, or null.
     */
    public ComposableForwarder(RowScope scope, Modifier modifier, BottomNavigationBarModel model, boolean selected, String label, Function0 onClick, MutableInteractionSource interactionSource, int changedBits, int changedBits2) {
        this.selector = 2;
        this.scope = scope;
        this.modifier = modifier;
        this.model = model;
        this.enabled = selected;
        this.text = label;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * General form: the caller picks the selector and must supply slot values whose runtime types
     * match that branch's casts, or invoke throws ClassCastException. The parameter order puts
     * text before enabled. The last slot is typed Function2 here, which fits cases 0 and 4, where
     * it is read as content.
     */
    public ComposableForwarder(Object scope, Object modifier, Object model, Object text, boolean enabled, Object onClick, Function2 interactionSource, int changedBits, int changedBits2, int selector) {
        this.selector = selector;
        this.scope = scope;
        this.modifier = modifier;
        this.model = model;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Form for selector 5. That selector has no case of its own and reaches the default branch,
     * which reads the string from modifier, the list from model and the config from scope, exactly
     * as stored here.
     */
    public ComposableForwarder(boolean enabled, String nodeRootHash, List permissions, AppConfigInfo config, Function0 onAlreadyAuthorized, Function0 messageProvider, Function1 shouldRequestSwitchAccount, int changedBits, int changedBits2) {
        this.selector = 5;
        this.enabled = enabled;
        this.modifier = nodeRootHash;
        this.model = permissions;
        this.scope = config;
        this.text = onAlreadyAuthorized;
        this.onClick = messageProvider;
        this.interactionSource = shouldRequestSwitchAccount;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Form for selector 1. The Modifier lands in scope and the label string in modifier, the
     * reverse of what the field names suggest, and case 1 reads them back from those same slots.
     */
    public ComposableForwarder(Modifier modifier, String label, boolean enabled, Function0 onTap, Function0 onLongClick, Function0 onDismissRequest, Function0 onProgressProcessed, int changedBits, int changedBits2) {
        this.selector = 1;
        this.scope = modifier;
        this.modifier = label;
        this.enabled = enabled;
        this.model = onTap;
        this.text = onLongClick;
        this.onClick = onDismissRequest;
        this.interactionSource = onProgressProcessed;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Form taking a PullToRefreshState, for selector 3. isRefreshing goes into enabled, onRefresh
     * into scope, and the two Function3 lambdas into onClick and interactionSource.
     */
    public ComposableForwarder(boolean isRefreshing, Function0 onRefresh, Modifier modifier, PullToRefreshState state, Alignment contentAlignment, Function3 indicator, Function3 content, int changedBits, int changedBits2) {
        this.selector = 3;
        this.enabled = isRefreshing;
        this.scope = onRefresh;
        this.modifier = modifier;
        this.model = state;
        this.text = contentAlignment;
        this.onClick = indicator;
        this.interactionSource = content;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (selector) {
            case 0: {
                AppConfigInfo config = (AppConfigInfo) scope;
                ClueLevel level = (ClueLevel) modifier;
                StoryInfo story = (StoryInfo) model;
                CluesDetails details = (CluesDetails) text;
                OpenCluesDetailsWay openWay = (OpenCluesDetailsWay) onClick;
                Function2 content = (Function2) interactionSource;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Fields go out in the target's own parameter order, not in declaration order; for
                // example, enabled sits between details and openWay here.
                return StepTextHintKt.invokeStepTextHint(config, level, story, details, enabled, openWay, content, changedBits, changedBits2, composer, changed);
            }
            case 1: {
                Modifier operationModifier = (Modifier) scope;
                String label = (String) modifier;
                Function0 onTap = (Function0) model;
                Function0 onLongClick = (Function0) text;
                Function0 onDismissRequest = (Function0) onClick;
                Function0 onProgressProcessed = (Function0) interactionSource;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return MapOperationKt.updateMapRightBottomOperation(operationModifier, label, enabled, onTap, onLongClick, onDismissRequest, onProgressProcessed, changedBits, changedBits2, composer, changed);
            }
            case 2: {
                RowScope rowScope = (RowScope) scope;
                Modifier itemModifier = (Modifier) modifier;
                BottomNavigationBarModel barModel = (BottomNavigationBarModel) model;
                String label = (String) text;
                Function0 onItemClick = (Function0) onClick;
                MutableInteractionSource source = (MutableInteractionSource) interactionSource;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return BottomNavigationBarKt.invokeBottomNavigationItem(rowScope, itemModifier, barModel, enabled, label, onItemClick, source, changedBits, changedBits2, composer, changed);
            }
            case 3: {
                Function0 onRefresh = (Function0) scope;
                Modifier boxModifier = (Modifier) modifier;
                PullToRefreshState state = (PullToRefreshState) model;
                Alignment contentAlignment = (Alignment) text;
                Function3 indicator = (Function3) onClick;
                Function3 content = (Function3) interactionSource;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Forwards in this order: the boolean, onRefresh, the modifier, the state, the
                // alignment, the indicator, the content, the two stored ints, then this call's
                // Composer and int.
                return PullToRefreshKt.a(enabled, onRefresh, boxModifier, state, contentAlignment, indicator, content, changedBits, changedBits2, composer, changed);
            }
            case 4: {
                // Selector 4 is reachable only through the general constructor. Its slots scope,
                // modifier, model, text, onClick and interactionSource must line up with state,
                // onDismiss, menuBuilder, the area modifier, onOpenGesture and content here.
                ContextMenuState state = (ContextMenuState) scope;
                Function0 onDismiss = (Function0) modifier;
                Function1 menuBuilder = (Function1) model;
                Modifier areaModifier = (Modifier) text;
                Function0 onOpenGesture = (Function0) onClick;
                Function2 content = (Function2) interactionSource;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return ContextMenuArea_androidKt.e(state, onDismiss, menuBuilder, areaModifier, enabled, onOpenGesture, content, changedBits, changedBits2, composer, changed);
            }
            // Catches selector 5 from the wallet constructor and any other unlisted value, such as
            // 6 or -1, and casts the slots as that constructor filled them.
            default: {
                String nodeRootHash = (String) modifier;
                List permissions = (List) model;
                AppConfigInfo config = (AppConfigInfo) scope;
                Function0 onAlreadyAuthorized = (Function0) text;
                Function0 messageProvider = (Function0) onClick;
                Function1 shouldRequestSwitchAccount = (Function1) interactionSource;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return GeoPulseWalletKt.invokeGeoPulseWallet(enabled, nodeRootHash, permissions, config, onAlreadyAuthorized, messageProvider, shouldRequestSwitchAccount, changedBits, changedBits2, composer, changed);
            }
        }
    }
}
