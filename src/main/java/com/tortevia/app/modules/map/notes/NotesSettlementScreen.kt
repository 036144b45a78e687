/*
 * Shows the notes just received, one per pager page, with buttons that share an image of the
 * visible note card. NotesSettlement reads the list from MainViewModel and passes it on. As the
 * pager lays out, each page records its card's layout coordinates into cardBounds, but only while
 * that page is the current one. A share tap captures that rectangle from the window, reports a
 * platform code through onSelect, and then hands the image and a fixed text to X or Telegram.
 */
package com.tortevia.app.modules.map.notes

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevia.app.R
import com.tortevia.app.base.theme.color1E3355
import com.tortevia.app.base.theme.color273141
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton
import com.tortevia.app.modules.main.MainViewModel
import com.tortevia.app.service.repository.gift.NotesOpenInfoMode
import com.tortevia.app.utils.ShareAppEnum
import com.tortevia.app.utils.captureViewBitmap
import com.tortevia.app.utils.shareToApp
import com.tortevia.app.utils.shareToX

/**
 * Route message_info: the notes received (a read note from the history, or the notes a dig found),
 * one page each, with the sharing buttons; onShare gets the platform for the share statistics.
 */
@Composable
fun NotesSettlement(viewModel: MainViewModel, onBack: () -> Unit, onShare: (Int) -> Unit) {
    // The list comes from MainViewModel's flow, so the pages follow whatever that flow holds.
    val notes by viewModel.notesOpenInfoMode.collectAsState()
    NotesSettlementScreen(stringResource(R.string.someone_left_note), notes, onBack, onShare)
}

/**
 * Lays out the pager of note cards and the share row. onSelect receives 1 for X and 3 for
 * Telegram, just before each share starts.
 */
@Composable
fun NotesSettlementScreen(title: String, notes: List<NotesOpenInfoMode>, onBack: () -> Unit, onSelect: (Int) -> Unit) {
    val context = LocalContext.current
    val view = LocalView.current
    // This stays null until a card has been positioned; share taps do nothing until then.
    val cardBounds = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // The page count is read through a lambda, so it follows the list's size. An empty list gives
    // zero pages, no card and no share.
    val pagerState = rememberPagerState { notes.size }
    // The same fixed English text goes with both share targets.
    val content = "A hidden message just dropped nearby. Ready to explore?"
    Column(modifier = Modifier.fillMaxSize().background(color1E3355), horizontalAlignment = Alignment.CenterHorizontally) {
        NavigationBar(
            leftButton = NavigationBarButton.Icon(icon = Icons.Default.Close, testTag = "settlementBack",
                description = "back", enabled = true, onClick = onBack),
            title = stringResource(R.string.notes_revealed),
        )
        Text(title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(16.dp))
        // weight(1f) gives the pager all the height left between the title and the share row.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().weight(1f)) { page ->
            val note = notes[page]
            Box(modifier = Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { if (page == pagerState.currentPage) cardBounds.value = it }
                        .background(color273141, RoundedCornerShape(16.dp))
                        .padding(24.dp)
                ) {
                    // The card shows the note's text and, below it, who created the note.
                    Text(note.content, color = Color.White, fontSize = 18.sp, lineHeight = 24.sp)
                    Text("${stringResource(R.string.note_create_user)} ${note.createUserName}", color = Color.White.copy(alpha = 0.6f),
                        fontSize = 12.sp, modifier = Modifier.padding(top = 16.dp))
                }
            }
        }
        // The share buttons are spread evenly across the row below the pager.
        Row(modifier = Modifier.fillMaxWidth().padding(32.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Each pair links a share target to its icon; the target's name doubles as the content
            // description.
            listOf(ShareAppEnum.X to R.mipmap.ic_share_x, ShareAppEnum.TELEGRAM to R.drawable.ic_share_telegram).forEach { (app, icon) ->
                Image(painterResource(icon), contentDescription = app.name, modifier = Modifier.size(48.dp).clickable {
                    // Bails out while no card has been positioned, which avoids capturing an empty
                    // or undefined area.
                    val bounds = cardBounds.value ?: return@clickable
                    // The card's coordinates are converted to a window rectangle, and that area of
                    // the window's view is captured.
                    val bitmap = captureViewBitmap(view, bounds.boundsInWindow())
                    // Any target other than X falls through to the Telegram branch.
                    if (app == ShareAppEnum.X) {
                        onSelect(1)
                        shareToX(context, bitmap, content)
                    } else {
                        onSelect(3)
                        // The Telegram package name is passed explicitly, so the share goes to
                        // that app specifically.
                        shareToApp(context, "org.telegram.messenger", bitmap, content)
                    }
                })
            }
        }
    }
}
