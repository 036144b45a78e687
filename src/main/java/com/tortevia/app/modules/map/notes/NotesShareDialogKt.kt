/*
 * Shows a bottom sheet with a note card (an optional map bitmap, two lines of text and a row with
 * two images) and lets the user save or share a picture of that card. NotesShareDialogScreen
 * collects two view-model values and keeps the sheet composed only while the share status is true.
 * Inside the sheet, the card's layout coordinates are recorded after placement, and each action
 * passes the view and those bounds to captureViewBitmap before handing the bitmap to a save or
 * share helper. Saving first goes through a permission request, then shows a banner for 1.5
 * seconds.
 */
package com.tortevia.app.modules.map.notes

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevia.app.R
import com.tortevia.app.base.theme.color171B27
import com.tortevia.app.base.theme.color273141
import com.tortevia.app.base.theme.color2B3646
import com.tortevia.app.base.theme.color372A34
import com.tortevia.app.base.theme.green
import com.tortevia.app.base.ui.GeoPulseLiteButton
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton
import com.tortevia.app.base.widgets.MultiplePermissionsRequest
import com.tortevia.app.modules.main.permissions
import com.tortevia.app.utils.LogUtils
import com.tortevia.app.utils.ShareAppEnum
import com.tortevia.app.utils.captureViewBitmap
import com.tortevia.app.utils.saveComposableToGallery
import com.tortevia.app.utils.shareToApp
import com.tortevia.app.utils.shareToX
import kotlinx.coroutines.delay

/**
 * Both values are read as Compose state. A change to the share status adds or removes the sheet,
 * and a new bitmap redraws the card while it is open.
 */
@Composable
fun NotesShareDialogScreen(messageViewModelal: MessageViewModelal) {
    val show = messageViewModelal.notesShareStatus.collectAsState().value
    val bitmap = messageViewModelal.notesMapBitmap.collectAsState().value
    if (show) {
        // Clearing the share status in onDismiss is what takes the sheet out of composition. The
        // other three calls reset operate, the hexagon (to 0.0, 0.0 with the true flag) and the
        // bitmap. Each status code from the share row is forwarded unchanged to shareStatistics.
        NotesShareDialog(
            bitmap,
            onDismiss = {
                messageViewModelal.setNotesOperate(false)
                messageViewModelal.setNotesShareStatus(false)
                messageViewModelal.setNotesHexagon(0.0, 0.0, true)
                messageViewModelal.setNotesHexSelectMapBitmap(null)
            },
            onShare = {
                messageViewModelal.shareStatistics(
                    it,
                )
            }
        )
    }
}


/**
 * The bitmap may be null, and then the card is shown without its top image. onDismiss is wired to
 * the close icon, the Done button and the sheet's dismiss request. onShare receives the numeric
 * code of the tapped share target.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotesShareDialog(
    bitmap: Bitmap? = null,
    onDismiss: () -> Unit = {},
    onShare: (status: Int) -> Unit = {},
) {
    val context = LocalContext.current
    val contentResolver = context.contentResolver
    //用来检测权限
    val permissionTrigger = remember { mutableStateOf(false) }
    // Because the Hidden value is rejected, the sheet state never settles into hidden by itself.
    // The sheet goes away only when the caller stops composing it. Skipping the partial state
    // makes it open fully expanded.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { state -> state != SheetValue.Hidden }
    )
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(16.dp, 16.dp),
        containerColor = color273141,
        contentColor = color273141,
        dragHandle = null,
    ) {

        //是否显示保存成功
        val showSuccess = remember { mutableStateOf(false) }
        // Holds the card's latest LayoutCoordinates. It stays null until the card has been placed
        // once. Every capture dereferences it with !!, so a capture assumes at least one layout
        // pass has already happened.
        val mapBoundsState = remember { mutableStateOf<LayoutCoordinates?>(null) }
        val view = LocalView.current
        // The order of this list sets the left-to-right order of the share row. Each entry's flag
        // selects the branch that runs in ShareApp.
        val mSelectModel = listOf(
            ShareMode(
                R.drawable.ic_share_download,
                name = stringResource(R.string.share_download),
                flag = ShareAppEnum.DOWNLOAD
            ),
            ShareMode(
                R.mipmap.ic_share_x,
                name = stringResource(R.string.share_twitter),
                flag = ShareAppEnum.X
            ),
            ShareMode(
                R.mipmap.ic_share_ins,
                name = stringResource(R.string.share_instagram),
                flag = ShareAppEnum.INSTAGRAM
            ),
            ShareMode(
                R.drawable.ic_share_telegram,
                name = stringResource(R.string.share_telegram),
                flag = ShareAppEnum.TELEGRAM
            ),
        )
        // 隐藏气泡的协程
        LaunchedEffect(showSuccess.value) {
            LogUtils.e("========" + showSuccess.value.toString())
            // The effect is keyed on the flag, so setting it to true starts a fresh 1500 ms timer.
            // The reset to false restarts the effect once more, and that run does nothing. Setting
            // true while the flag is already true does not restart the timer.
            if (showSuccess.value) {
                delay(1500)
                showSuccess.value = false
            }
        }

        //用来检测权限
        if (permissionTrigger.value) {
            // This block is composed only while the trigger is set. The last lambda performs the
            // save. It clears the trigger first, which takes this block out of composition. It
            // then shows the banner, captures the card area and writes the result to the gallery.
            MultiplePermissionsRequest(
                null,
                permissions,
                {
                },
                {
                    permissionTrigger.value = false
                    val mCoordinates = mapBoundsState.value
                    showSuccess.value = true
                    // boundsInWindow gives the card's rectangle in window coordinates. The capture
                    // therefore covers the bordered card only, not the navigation bar, the share
                    // row or the Done button.
                    val capturedBitmap =
                        captureViewBitmap(view, mCoordinates!!.boundsInWindow())

                    saveComposableToGallery(
                        capturedBitmap,
                        contentResolver,
                    )
                }
            )
        }
        // A Box stacks its children, so the success banner declared after the Column draws on top
        // of it.
        Box(
            modifier = Modifier
                .background(
                    color273141, RoundedCornerShape(16.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val rightDefaultButton: NavigationBarButton = NavigationBarButton.Icon(
                    icon = Icons.Default.Close,
                    testTag = "defaultButton",
                    description = "default",
                    enabled = true,
                    onClick = onDismiss
                )

                val leftButton: NavigationBarButton = NavigationBarButton.Text(
                    text = stringResource(R.string.secret_notes),
                    testTag = "leftButton",
                    description = "left",
                    enabled = true,
                    onClick = {},
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // The left slot holds a text button with an empty click handler, so it acts only
                // as a title. The right slot holds the close icon.
                NavigationBar(
                    modifier = Modifier.padding(bottom = 32.dp),
                    leftButton = leftButton,
                    title = "",
                    rightButtons = listOf(rightDefaultButton),
                )
                // This column is the area every capture uses. onGloballyPositioned writes fresh
                // coordinates whenever its position changes, for example during the sheet's
                // opening animation, which keeps the crop rectangle current. An endY of
                // Float.POSITIVE_INFINITY stretches the three-color gradient over the column's
                // full height.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.dp, Color.White.copy(0.2F), RoundedCornerShape(16.dp))
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(color2B3646, color171B27, color372A34),
                                startY = 0f,
                                endY = Float.POSITIVE_INFINITY
                            ),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .onGloballyPositioned { coordinates ->
                            mapBoundsState.value = coordinates

                        },
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Only the top corners are rounded so the image sits flush with the card's top
                    // edge. With a null bitmap, the card starts directly with the text.
                    if (bitmap != null) {
                        Image(
                            bitmap.asImageBitmap(), "notes Map Bitmap",
                            Modifier
                                .height(220.dp)
                                .clip(RoundedCornerShape(16.dp, 16.dp)),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                    Text(
                        text = stringResource(R.string.open_in_app),
                        color = Color.White,
                        modifier = Modifier.padding(top = 24.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                    Text(
                        text = stringResource(R.string.someone_left_note),
                        color = Color.White,
                        modifier = Modifier.padding(top = 4.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                    // The padding is applied inside the fixed 17 dp height, so the Spacer still
                    // takes exactly 17 dp of vertical space.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(17.dp)
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    )
                    // The middle text takes weight 1f, so both 80 dp images keep their size and
                    // the text wraps in the remaining width.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painterResource(R.mipmap.ic_down_qr_code), "ic rectangle",
                            Modifier
                                .size(80.dp)
                        )
                        Text(
                            text = stringResource(R.string.scan_download),
                            color = Color.White,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .weight(1f),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 20.sp
                        )
                        Image(
                            painterResource(R.mipmap.ic_logo), "ic rectangle",
                            Modifier
                                .size(80.dp)
                        )
                    }
                }
                // mapBoundsState.value is read here during composition, so ShareApp recomposes
                // with new coordinates each time the card moves. Before the first placement it
                // receives null. onSuccess only raises the permission trigger, which moves the
                // download flow into the permission block above.
                ShareApp(
                    context,
                    view,
                    mSelectModel,
                    mapBoundsState.value,
                    onSuccess = {
                        permissionTrigger.value = true
                    },
                    onShare = onShare
                )
                // Done and the close icon both call onDismiss, so either one closes the sheet
                // through the same view-model reset.
                GeoPulseLiteButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.done),
                    onClick = onDismiss,
                    textStyle = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W700
                    ),
                    backgroundColor = Color.Transparent,
                    hasBorder = true,
                    borderColor = Color.White.copy(0.6F),
                )
            }
            // Aligned to the bottom center and lifted by 150 dp, the banner floats over the lower
            // content while the flag is true.
            if (showSuccess.value)
                SaveSuccess(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 150.dp)
                )
        }
    }
}

/**
 * RoundedCornerShape(16) here takes a percent of the banner's size, not dp.
 */
@Composable
private fun SaveSuccess(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(
                green, RoundedCornerShape(16)
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.save_success),
                color = Color.White,
                modifier = Modifier.padding(start = 8.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.W700
            )
        }
    }
}

/**
 * Lays out one equal-width column per entry and maps each entry's flag to an action. Every branch
 * reports a status code through onShare before the share or save work runs.
 */
@Composable
private fun ShareApp(
    context: Context,
    view: View,
    list: List<ShareMode>,
    mapBounds: LayoutCoordinates?,
    onSuccess: () -> Unit = {},
    onShare: (status: Int) -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // remember inside forEach is keyed by call position, so each item keeps its own
        // interaction source as long as the list order stays the same.
        list.forEach { item ->
            val interactionSource = remember { MutableInteractionSource() }
            // indication = null turns off the ripple. The whole column, icon and label together,
            // is the tap target.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            when (item.flag) {
                                // Download does not save here. It reports code 4 and raises the
                                // trigger, so the capture and gallery write run only after the
                                // permission request in NotesShareDialog calls back.
                                ShareAppEnum.DOWNLOAD -> {
                                    //用来检测权限

                                    onShare(4)
                                    onSuccess()
                                }

                                // The codes per target are X 1, Discord 2, Telegram 3, download 4
                                // and Instagram 5. For example, tapping the X entry calls
                                // onShare(1), which NotesShareDialogScreen passes to
                                // shareStatistics.
                                ShareAppEnum.X -> {
                                    // The bitmap is captured at tap time from the same card
                                    // rectangle the save path uses. It is then handed to shareToX
                                    // with a fixed caption.
                                    val capturedBitmap =
                                        captureViewBitmap(
                                            view,
                                            mapBounds!!.boundsInWindow()
                                        )
                                    onShare(1)
                                    shareToX(
                                        context, capturedBitmap,
                                        "A hidden message just dropped nearby. Ready to explore?"
                                    )
                                }

                                // Instagram, Telegram and Discord all go through shareToApp with
                                // the target's package name. The three branches differ only in
                                // that package and in the status code.
                                ShareAppEnum.INSTAGRAM -> {
                                    val packageName = "com.instagram.android"
                                    val capturedBitmap =
                                        captureViewBitmap(
                                            view,
                                            mapBounds!!.boundsInWindow()
                                        )
                                    onShare(5)
                                    shareToApp(
                                        context, packageName, capturedBitmap,
                                        "A hidden message just dropped nearby. Ready to explore?"
                                    )
                                }

                                ShareAppEnum.TELEGRAM -> {
                                    val packageName = "org.telegram.messenger"
                                    val capturedBitmap =
                                        captureViewBitmap(
                                            view,
                                            mapBounds!!.boundsInWindow()
                                        )
                                    onShare(3)
                                    shareToApp(
                                        context, packageName, capturedBitmap,
                                        "A hidden message just dropped nearby. Ready to explore?"
                                    )

                                }

                                ShareAppEnum.DISCORD -> {
                                    val packageName = "com.discord"
                                    val capturedBitmap =
                                        captureViewBitmap(
                                            view,
                                            mapBounds!!.boundsInWindow()
                                        )
                                    onShare(2)
                                    shareToApp(
                                        context, packageName, capturedBitmap,
                                        "A hidden message just dropped nearby. Ready to explore?"
                                    )

                                }
                            }
                        }
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Image(
                    painter = painterResource(item.icon), contentDescription = "null",
                    modifier = Modifier.size(48.dp)
                )
                // Labels are drawn at 60% white under a 48 dp icon, and each takes the name string
                // resolved in mSelectModel.
                Text(
                    item.name, modifier = Modifier.padding(top = 4.dp),
                    color = Color.White.copy(0.6F), fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,

                    )
            }
        }
    }
}
