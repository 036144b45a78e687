/*
 * Lays out the notes history screen: a navigation bar, a two-tab selector for the READ and CREATE
 * message types, and either a paged list of history items or an empty-state view. It holds no
 * state of its own. The list, selected type, paging values and scroll state all come in as
 * parameters, and clicks on back, tabs, items and share go out through callbacks. The list body is
 * built by NotesHistoryListContent, which also gets the paging values so it can draw a loading
 * footer after the last item.
 */
package com.tortevia.app.modules.map.notes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevia.app.R
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton
import com.tortevia.app.service.repository.notes.NotesInfoMode
import app.compose.dispatch.SharedHelpers
import java.io.File

@Composable
internal fun BoxScope.NotesHistoryColumnContent(
    horizontalAlignment: Alignment.Horizontal,
    onClickBack: () -> Unit,
    messageHistoryList: List<NotesInfoMode>,
    cacheMessageFile: Array<File>,
    messageSelectType: MessageType,
    onClickShare: (File) -> Unit,
    onClickItem: (NotesInfoMode) -> Unit,
    isLoading: Boolean,
    loadPage: Int,
    pageTotal: Int,
    onClickMessageType: (MessageType) -> Unit,
    lazyListState: LazyListState,
) {
    // The outer column uses the alignment the caller passes in, while the inner column below
    // always centres its children and adds 24 dp of side padding.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The left text button calls the shared NotesHistoryLeftButtonAction, and only the
            // close icon on the right reports back through onClickBack.
            NavigationBar(
                modifier = Modifier.padding(top = 24.dp, bottom = 32.dp),
                leftButton = NavigationBarButton.Text(
                    text = stringResource(id = R.string.secret_notes),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    testTag = "leftButton",
                    description = "left",
                    enabled = true,
                    onClick = NotesHistoryLeftButtonAction,
                ),
                title = "",
                rightButtons = listOf(
                    NavigationBarButton.Icon(
                        icon = Icons.Default.Close,
                        testTag = "defaultButton",
                        description = "default",
                        enabled = true,
                        onClick = onClickBack,
                    ),
                ),
            )

            // Both tabs get weight 1f, so they split the rounded row's width equally whatever
            // their text length.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = SharedHelpers.backgroundRoundedCorners(
                    100,
                    Modifier.fillMaxWidth(),
                    Color.Black.copy(alpha = 0.2f),
                ),
            ) {
                // A tab is highlighted only when messageSelectType equals its type. Clicking only
                // reports the type through onClickMessageType, so the highlight moves only after
                // the caller passes in a new messageSelectType.
                MessageTab(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.read_messages),
                    isSelect = messageSelectType == MessageType.READ,
                    onSelectType = { onClickMessageType(MessageType.READ) },
                )
                MessageTab(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.my_messages),
                    isSelect = messageSelectType == MessageType.CREATE,
                    onSelectType = { onClickMessageType(MessageType.CREATE) },
                )
            }

            // With an empty list, NoMessage replaces the whole LazyColumn, including its loading
            // footer, so no paging state is shown even while isLoading is true.
            if (messageHistoryList.isNotEmpty()) {
                // The content is a fresh NotesHistoryListContent function object built from the
                // current parameters. The caller's lazyListState is passed through so the scroll
                // position belongs to the caller rather than to this composable.
                LazyColumn(
                    modifier = Modifier.padding(top = 32.dp),
                    state = lazyListState,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = NotesHistoryListContent(
                        messageHistoryList = messageHistoryList,
                        cacheMessageFile = cacheMessageFile,
                        messageSelectType = messageSelectType,
                        onClickShare = onClickShare,
                        onClickItem = onClickItem,
                        isLoading = isLoading,
                        loadPage = loadPage,
                        pageTotal = pageTotal,
                    ),
                )
            } else {
                NoMessage()
            }
        }
    }
}
