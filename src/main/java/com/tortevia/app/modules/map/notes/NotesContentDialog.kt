/*
 * Shows the server's preset note texts in a bottom sheet and shares that sheet shell with the map
 * picker. NotesContentScreen reads three flows from the view model: the open flag, the preset list
 * and the current choice. A tap writes the choice back to the view model and then closes the
 * sheet. NotesSheet wraps any content in a full-height modal sheet with a title bar whose close
 * button calls onClose.
 */
package com.tortevia.app.modules.map.notes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevia.app.R
import com.tortevia.app.base.theme.color1CA317
import com.tortevia.app.base.theme.color273141
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton

/**
 * 预设留言: the server's preset notes (notesContentList); a tap puts one into the note being written.
 */
@Composable
fun NotesContentScreen(messageViewModelal: MessageViewModelal) {
    // Collected before anything else so the early return below can skip the whole sheet; when the
    // flag turns false, the sheet and its list leave composition.
    val show by messageViewModelal.notesContentSelectStatus.collectAsState()
    if (!show) return
    val notesContentList by messageViewModelal.notesContentList.collectAsState()
    // Rows are matched to the choice by string equality, so two identical preset texts would both
    // be highlighted.
    val selectNotesContent by messageViewModelal.selectNotesContent.collectAsState()
    // The close tag gives the title bar's close button a test tag, and the close handler only
    // clears the open flag and leaves the current choice as it is.
    NotesSheet(stringResource(R.string.preset_notes), "notesContentClose", onClose = { messageViewModelal.setNotesContentSelectStatus(false) }) {
        // The 420 dp cap keeps a long preset list scrolling inside the sheet instead of stretching
        // it past the screen.
        LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 420.dp)) {
            // Items are given no key, so they are tracked by position and duplicate texts are
            // allowed.
            items(notesContentList) { content ->
                Text(
                    text = content,
                    color = Color.White,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .background(if (content == selectNotesContent) color1CA317 else Color.Black.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
                        .clickable {
                            // The choice is stored before the flag is cleared. Clearing the flag
                            // removes this screen at the next recomposition, so the choice has to
                            // be in the view model by then.
                            messageViewModelal.setSelectNotesContent(content)
                            messageViewModelal.setNotesContentSelectStatus(false)
                        }
                        .padding(12.dp)
                )
            }
        }
    }
}

/** The notes' bottom sheet: a title bar with a close button over [content]; it closes only by that button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun NotesSheet(title: String, closeTag: String, onClose: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // skipPartiallyExpanded opens the sheet straight to full height. Because confirmValueChange
    // refuses every move to Hidden, dragging the sheet down cannot hide it.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { it != SheetValue.Hidden })
    // onClose is also wired as the dismiss request, so any dismissal the sheet does report goes
    // through the same handler as the button.
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = color273141,
        contentColor = color273141,
        dragHandle = null,
    ) {
        // The 16 dp padding surrounds both the title bar and the caller's content.
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            NavigationBar(
                title = title,
                rightButtons = listOf(NavigationBarButton.Icon(icon = Icons.Default.Close, testTag = closeTag, description = "close", enabled = true, onClick = onClose))
            )
            // The content runs in the Column's scope, so callers can use Column modifiers such as
            // weight under the title bar.
            content()
        }
    }
}
