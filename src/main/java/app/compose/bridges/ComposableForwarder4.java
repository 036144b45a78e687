/*
 * Replays one of eight stored calls that take a Composer, chosen by a selector, when invoked as a
 * Function2 with a Composer and an int. Constructors fill four Object slots, one Function slot and
 * two ints. invoke casts the slots back to the types its branch expects and forwards them with the
 * stored ints and the two call arguments. Only selectors 1, 3, 4 and 7 have typed constructors; 0,
 * 2, 5 and 6 rely on the general constructor receiving matching runtime types.
 */
package app.compose.bridges;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.tortevia.app.modules.account.dialog.SwitchWalletDialogKt;
import com.tortevia.app.modules.account.widgets.TransactionsItemKt;
import com.tortevia.app.modules.campaign.CampaignKt;
import com.tortevia.app.modules.gameplay.clues.ChainLinkedQuestDialogKt;
import com.tortevia.app.modules.main.MainViewModel;
import com.tortevia.app.modules.map.notes.MessageType;
import com.tortevia.app.modules.map.notes.NotesHistoryKt;
import com.tortevia.app.modules.map.notes.NotesSettlementScreenKt;
import com.tortevia.app.service.repository.campaign.CampaignInfo;
import com.tortevia.app.service.repository.config.AppConfigInfo;
import com.tortevia.app.service.repository.gift.ChainLinkedCluesDetailsMode;
import com.tortevia.app.service.repository.notes.NotesInfoMode;

import java.io.File;
import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableForwarder4 implements Function2 {
    /**
     * Values 0 to 6 each have a branch; 7 and any other value fall to the default branch.
     */
    public final int selector;
    public final Object target;
    public final Object modifier;
    public final Object label;
    public final Object colors;
    /**
     * The only slot typed as a Function. Every branch casts it to Function1 except selector 5,
     * which casts it to Function0.
     */
    public final Function onTap;
    public final int changedBits;
    public final int changedBits2;

    /**
     * General form: the argument order is target, label, modifier, onTap, colors, which differs
     * from the field order. Both Function parameters must hold the interface the branch casts to;
     * for example, selector 2 needs two Function1 values.
     */
    public ComposableForwarder4(Object target, Object label, Object modifier, Function onTap, Function colors, int changedBits, int changedBits2, int selector) {
        this.selector = selector;
        this.target = target;
        this.label = label;
        this.modifier = modifier;
        this.onTap = onTap;
        this.colors = colors;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Form for selector 7. The CampaignInfo goes into colors and onLoadEnd into modifier, and the
     * default branch reads them back as filteredEvents and clearLogWatcher.
     */
    public ComposableForwarder4(String modelKey, CampaignInfo messageDisplayTime, AppConfigInfo bundleInfo, Function1 markdownTemplate, Function0 onLoadEnd, int convertToMap, int content) {
        this.selector = 7;
        this.target = modelKey;
        this.colors = messageDisplayTime;
        this.label = bundleInfo;
        this.onTap = markdownTemplate;
        this.modifier = onLoadEnd;
        this.changedBits = convertToMap;
        this.changedBits2 = content;
    }

    /**
     * Form for selector 4. The Function0 lands in modifier and the Modifier in label, and case 4
     * reads them from exactly those slots.
     */
    public ComposableForwarder4(PopupPositionProvider positionProvider, Function0 onClickContextMenu, Modifier firstVisibleItemIndex, ContextMenuColors override, Function1 a11yOverriddenContextMenuTextFields, int align, int colors) {
        this.selector = 4;
        this.target = positionProvider;
        this.modifier = onClickContextMenu;
        this.label = firstVisibleItemIndex;
        this.colors = override;
        this.onTap = a11yOverriddenContextMenuTextFields;
        this.changedBits = align;
        this.changedBits2 = colors;
    }

    /**
     * Form for selector 1. The route string is stored in colors, so case 1 casts colors to String.
     */
    public ComposableForwarder4(NavHostController navController, String startDestination, Modifier modifier, String route, Function1 builder, int changedBits, int changedBits2) {
        this.selector = 1;
        this.target = navController;
        this.label = startDestination;
        this.modifier = modifier;
        this.colors = route;
        this.onTap = builder;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Form for selector 3. The notes list goes into colors and onBack into modifier, matching the
     * casts in case 3.
     */
    public ComposableForwarder4(MainViewModel viewModel, String title, List notes, Function0 onBack, Function1 onSelect, int changedBits, int changedBits2) {
        this.selector = 3;
        this.target = viewModel;
        this.label = title;
        this.colors = notes;
        this.modifier = onBack;
        this.onTap = onSelect;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (selector) {
            case 0: {
                ChainLinkedCluesDetailsMode title = (ChainLinkedCluesDetailsMode) target;
                AppConfigInfo subtitle = (AppConfigInfo) label;
                Function0 actionLabel = (Function0) modifier;
                Function1 action = (Function1) onTap;
                Function1 interactionSource = (Function1) colors;
                Composer explorerVersion = (Composer) p1;
                int version = (Integer) p2;
                // Selector 0 needs the general constructor with a ChainLinkedCluesDetailsMode in
                // target, an AppConfigInfo in label, a Function0 in modifier and Function1 values
                // in both Function slots.
                return ChainLinkedQuestDialogKt.invokeChainLinkedQuestDetails(title, subtitle, actionLabel, action, interactionSource, changedBits, changedBits2, explorerVersion, version);
            }
            case 1: {
                NavHostController navController = (NavHostController) target;
                String startDestination = (String) label;
                Modifier hostModifier = (Modifier) modifier;
                String route = (String) colors;
                Function1 builder = (Function1) onTap;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return NavHostKt.m(navController, startDestination, hostModifier, route, builder, changedBits, changedBits2, composer, changed);
            }
            case 2: {
                NotesInfoMode notesInfo = (NotesInfoMode) target;
                MessageType messageType = (MessageType) label;
                // For selector 2 the modifier slot carries a File, not a Modifier, so the general
                // constructor must receive one in that position.
                File file = (File) modifier;
                Function1 onOpen = (Function1) onTap;
                Function1 onDelete = (Function1) colors;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return NotesHistoryKt.invokeNotesHistoryItem(notesInfo, messageType, file, onOpen, onDelete, changedBits, changedBits2, composer, changed);
            }
            case 3: {
                MainViewModel viewModel = (MainViewModel) target;
                String title = (String) label;
                List notes = (List) colors;
                Function0 onBack = (Function0) modifier;
                Function1 onSelect = (Function1) onTap;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return NotesSettlementScreenKt.invokeNotesSettlementScreen(viewModel, title, notes, onBack, onSelect, changedBits, changedBits2, composer, changed);
            }
            case 4: {
                PopupPositionProvider targetElement = (PopupPositionProvider) target;
                Function0 property = (Function0) modifier;
                Modifier width = (Modifier) label;
                ContextMenuColors height = (ContextMenuColors) colors;
                Function1 byteCount = (Function1) onTap;
                Composer percentageText = (Composer) p1;
                int recomposeAccountRevenueHistory = (Integer) p2;
                // Forwards the provider, the Function0, the Modifier, the colors and the
                // Function1, then the stored ints and this call's Composer and int.
                return ContextMenuUi_androidKt.e(targetElement, property, width, height, byteCount, changedBits, changedBits2, percentageText, recomposeAccountRevenueHistory);
            }
            case 5: {
                String isSmallScreen = (String) target;
                String onFcmToken = (String) label;
                Function0 onDispose = (Function0) modifier;
                Function0 onChainChanged = (Function0) onTap;
                Function0 onAccountsChanged = (Function0) colors;
                Composer lifecycleProvider = (Composer) p1;
                int provider = (Integer) p2;
                // Selector 5 expects strings in target and label and a Function0 in each of
                // modifier, onTap and colors.
                return SwitchWalletDialogKt.invokeSwitchWalletContent(isSmallScreen, onFcmToken, onDispose, onChainChanged, onAccountsChanged, changedBits, changedBits2, lifecycleProvider, provider);
            }
            case 6: {
                List srcName = (List) target;
                AppConfigInfo minZoom = (AppConfigInfo) label;
                Function0 isShowGoogleOneTapLogin = (Function0) modifier;
                Function1 provideNumericDrawableResource = (Function1) onTap;
                Function1 publicKeyHex = (Function1) colors;
                Composer composer = (Composer) p1;
                int notesInfo = (Integer) p2;
                // Selector 6 expects a List in target, an AppConfigInfo in label, a Function0 in
                // modifier and Function1 values in onTap and colors.
                return TransactionsItemKt.recomposeAccountRevenueHistory(srcName, minZoom, isShowGoogleOneTapLogin, provideNumericDrawableResource, publicKeyHex, changedBits, changedBits2, composer, notesInfo);
            }
            // Reached by selector 7 and by any value above 6 or below 0.
            default: {
                String eventFilter = (String) target;
                CampaignInfo filteredEvents = (CampaignInfo) colors;
                AppConfigInfo lastBlock = (AppConfigInfo) label;
                Function1 setLogWatcher = (Function1) onTap;
                Function0 clearLogWatcher = (Function0) modifier;
                Composer logWatcherQueue = (Composer) p1;
                int equals = (Integer) p2;
                return CampaignKt.invokeCampaignItem(eventFilter, filteredEvents, lastBlock, setLogWatcher, clearLogWatcher, changedBits, changedBits2, logWatcherQueue, equals);
            }
        }
    }
}
