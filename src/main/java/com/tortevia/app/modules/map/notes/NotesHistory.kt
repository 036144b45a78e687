/*
 * Shows a full-screen history of notes, switching between read and created notes by
 * messageSelectType, and pages through them as the list scrolls. The screen keeps its own paging
 * state in remembered values: loadPage starts at 1, and isLoading and isRefresh go with it. Two
 * effects use this state: one restarts whenever the type changes, and the other turns each change
 * in the visible items into a NotesHistoryCollector call. loadNotesHistoryPage marks isLoading
 * around a history fetch. ItemMessage lays out one entry, and NotesHistoryItem and
 * NotesHistoryLoadingFooter are thin LazyItemScope wrappers that forward to ItemsIndexedItem and
 * LoadStatusItem.
 */
package com.tortevia.app.modules.map.notes

import android.graphics.BitmapFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import com.tortevia.app.R
import com.tortevia.app.base.theme.color1E3355
import com.tortevia.app.service.repository.notes.NotesInfoMode
import com.tortevia.app.utils.timestampToFormattedString
import kotlinx.coroutines.delay
import java.io.File

/**
 * History of the notes the player read (dug up) and created, shown over the map while
 * messageHistoryStatus is true. A read note opens the received-notes screen; a created note's
 * cached map snapshot can be shared again.
 */
@Composable
fun NotesHistoryScreen(mainNavController: NavHostController, messageViewModelal: MessageViewModelal) {
    // Everything remembered below this gate is dropped when the flag goes false. Reopening the
    // history therefore starts again at page 1 with a new list state.
    val show by messageViewModelal.messageHistoryStatus.collectAsState()
    if (!show) return
    // This is kept as a State object rather than a delegated value. The load helpers receive it
    // and read .value when they run, so they see the tab that is current at that moment.
    val messageSelectType = messageViewModelal.messageSelectType.collectAsState()
    val readList by messageViewModelal.messageHistoryList.collectAsState()
    val createList by messageViewModelal.messageCreateHistoryList.collectAsState()
    val readTotal by messageViewModelal.messageHistoryPageTotal.collectAsState()
    val createTotal by messageViewModelal.messageCreateHistoryPageTotal.collectAsState()
    val cacheMessageFile by messageViewModelal.cacheMessageFile.collectAsState()
    // READ picks the read list and its page total; any other type picks the created list and its
    // total.
    val list = if (messageSelectType.value == MessageType.READ) readList else createList
    val pageTotal = if (messageSelectType.value == MessageType.READ) readTotal else createTotal
    // Paging counter, starting at page 1; the effects and the footer all read this one counter.
    val loadPage = remember { mutableIntStateOf(1) }
    val isLoading = remember { mutableStateOf(false) }
    // Starts true and is handed to the type-change effect together with loadPage.
    val isRefresh = remember { mutableStateOf(true) }
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Keyed on the selected type, so switching tabs cancels the running block and starts a new one
    // for the new type.
    LaunchedEffect(messageSelectType.value) {
        // invoke(this) passes the effect's CoroutineScope, so the work is cancelled with the
        // effect.
        NotesHistoryLoadEffect(loadPage, messageViewModelal, isRefresh, messageSelectType).invoke(this)
    }
    // list and pageTotal are plain values captured when the collector is built. Keying on them
    // restarts collection with a new collector whenever either one changes, so it never works from
    // an outdated list or total.
    LaunchedEffect(lazyListState, list, pageTotal) {
        // snapshotFlow emits again each time the set of visible items changes, which means on
        // every scroll that brings a row in or out of view.
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo }.collect(
            NotesHistoryCollector<Unit>(lazyListState, list, loadPage, pageTotal, isLoading, scope, messageViewModelal, messageSelectType)
        )
    }
    // The box fills the screen with an opaque background, covering the map underneath while the
    // history is open.
    Box(modifier = Modifier.fillMaxSize().background(color1E3355)) {
        NotesHistoryColumnContent(
            horizontalAlignment = Alignment.CenterHorizontally,
            onClickBack = { messageViewModelal.setMessageHistoryStatus(false) },
            messageHistoryList = list,
            cacheMessageFile = cacheMessageFile,
            messageSelectType = messageSelectType.value,
            onClickShare = { file ->
                // The cached snapshot goes to the share sheet, which reads notesMapBitmap.
                messageViewModelal.setNotesHexSelectMapBitmap(BitmapFactory.decodeFile(file.absolutePath))
                messageViewModelal.setNotesShareStatus(true)
            },
            onClickItem = {
                if (messageSelectType.value == MessageType.READ) {
                    // Only read notes open a detail view; tapping a created note does nothing. The
                    // note is stored before navigating, so it is already in the view model when
                    // the route composes.
                    messageViewModelal.setReceiveMessage(it)
                    // The route name must match the one registered in the NavHost that uses this
                    // controller.
                    mainNavController.navigate("message_info")
                }
            },
            isLoading = isLoading.value,
            loadPage = loadPage.intValue,
            pageTotal = pageTotal,
            onClickMessageType = { messageViewModelal.setMessageSelectType(it) },
            // The list the collector above watches.
            lazyListState = lazyListState,
        )
    }
}

/** Loads the page loadPage holds for the selected type; isLoading stays up while it runs. */
suspend fun loadNotesHistoryPage(
    isLoading: MutableState<Boolean>,
    messageViewModelal: MessageViewModelal,
    loadPage: MutableIntState,
    messageSelectType: State<MessageType>,
) {
    // isLoading goes up before the request so the footer can show loading straight away.
    isLoading.value = true
    messageViewModelal.getMessageHistory(page = loadPage.intValue, messageType = messageSelectType.value)
    // The fixed 2000 ms pause keeps isLoading true for at least two seconds after the fetch
    // returns. If the fetch throws, or the coroutine is cancelled during the pause, the reset
    // below is skipped and isLoading stays true.
    delay(2000)
    isLoading.value = false
}

/**
 * Renders one history row by passing ItemsIndexedItem a one-element list made from this item and
 * invoking it at position 0 in this item scope.
 */
@Composable
fun LazyItemScope.NotesHistoryItem(
    index: Int,
    item: NotesInfoMode,
    cacheMessageFile: Array<File>,
    messageSelectType: MessageType,
    onClickShare: (File) -> Unit,
    onClickItem: (NotesInfoMode) -> Unit,
) {
    // invoke(this, 0) supplies the LazyItemScope receiver and position 0, which is the only valid
    // index in the one-element list.
    ItemsIndexedItem(mutableListOf(item), cacheMessageFile, messageSelectType, onClickShare, onClickItem)
        .invoke(this, 0)
}

/**
 * Passes the loading flag, the current page and the page total on to LoadStatusItem for the list's
 * last slot.
 */
@Composable
fun LazyItemScope.NotesHistoryLoadingFooter(isLoading: Boolean, loadPage: Int, pageTotal: Int) {
    LoadStatusItem(isLoading, loadPage, pageTotal).invoke(this)
}

/**
 * One note: who left it (or, for created notes, who found it), when, and its text; a created note
 * whose snapshot is still cached shows a share icon.
 */
@Composable
fun ItemMessage(
    notesInfoMode: NotesInfoMode,
    messageType: MessageType,
    itemMessageFile: File?,
    onClickShare: (File) -> Unit,
    onClickItem: (NotesInfoMode) -> Unit,
) {
    // A read note names its creator. A created note names whoever dug it up, or shows "-" while
    // digUserName is still null.
    val userName = if (messageType == MessageType.READ) {
        stringResource(R.string.note_create_user) + " " + notesInfoMode.createUserName
    } else {
        stringResource(R.string.note_dig_user) + " " + (notesInfoMode.digUserName ?: "-")
    }
    // A read note shows when it was dug up and a created note shows when it was made; if the
    // chosen time is null, 0L is formatted instead.
    val time = (if (messageType == MessageType.READ) notesInfoMode.digTime else notesInfoMode.createTime) ?: 0L
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)
            .background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
            .clickable { onClickItem(notesInfoMode) }
            .padding(12.dp)
    ) {
        // All five references are created every time. The two icon references are always given to
        // some composable below, so the constraints that point at them can always be resolved.
        val (nameRef, dateRef, messageRef, leftIconRef, rightIconRef) = createRefs()
        // This zero-size box exists only to give leftIconRef a position for the name, date and
        // message constraints to attach to.
        Box(Modifier.size(0.dp).constrainAs(leftIconRef, ItemMessageParentTopStart))
        Text(userName, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold,
            modifier = Modifier.constrainAs(nameRef, ItemMessageIconsConstraints(leftIconRef, rightIconRef)))
        Text(timestampToFormattedString(time), color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp,
            modifier = Modifier.constrainAs(dateRef, ItemMessageDateConstraints(leftIconRef)))
        Text(notesInfoMode.notes ?: "", color = Color.White, fontSize = 14.sp,
            modifier = Modifier.constrainAs(messageRef, ItemMessageMessageConstraints(nameRef, leftIconRef, rightIconRef)))
        // The share icon appears only when the caller found a cached snapshot file for this note.
        if (itemMessageFile != null) {
            Icon(Icons.Default.Share, contentDescription = "share", tint = Color.White,
                modifier = Modifier.size(20.dp).constrainAs(rightIconRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }.clickable(onClick = ItemMessageShareClick(onClickShare, itemMessageFile)))
        } else {
            // Without a snapshot, a zero-size box still claims rightIconRef at the top end, so the
            // name and message constraints that point at it still resolve.
            Box(Modifier.size(0.dp).constrainAs(rightIconRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            })
        }
    }
}

/**
 * A pill-shaped tab. When selected it gets a translucent white background and bold full-white
 * text; otherwise the background is transparent and the text is 60% white.
 */
@Composable
fun MessageTab(modifier: Modifier = Modifier, text: String, isSelect: Boolean, onSelectType: () -> Unit) {
    // The padding comes after clickable, so the whole pill, padding included, responds to taps.
    Box(
        modifier = modifier
            .background(if (isSelect) Color.White.copy(alpha = 0.2f) else Color.Transparent, RoundedCornerShape(100.dp))
            .clickable(onClick = onSelectType)
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = if (isSelect) Color.White else Color.White.copy(alpha = 0.6f), fontSize = 14.sp,
            fontWeight = if (isSelect) FontWeight.Bold else FontWeight.Normal)
    }
}

/**
 * Empty-state text, pushed 64 dp down from whatever sits above it.
 */
@Composable
fun NoMessage() {
    Text(stringResource(R.string.no_message_yet), modifier = Modifier.padding(top = 64.dp),
        color = Color.White.copy(alpha = 0.6f), fontSize = 14.sp)
}
