/*
 * Shows a full-height bottom sheet for writing a note tied to a chosen hexagon, with a daily quota
 * on the submit button. NotesCreateScreen collects flows from the view model and, only while
 * notesOperateStatus is true, calls the private NotesCreateDialog with their current values. The
 * dialog only draws these values and passes each tap or edit back through a callback. The screen
 * turns those callbacks into view model setters, so data flows from view model state, through the
 * dialog, and back through those calls.
 */
package com.tortevia.app.modules.map.notes

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.collectAsState
import com.tortevia.app.R
import com.tortevia.app.base.theme.color1CA317
import com.tortevia.app.base.theme.color273141
import com.tortevia.app.base.theme.color99c3f1
import com.tortevia.app.base.ui.GeoPulseLiteInputOutlinedTextField
import com.tortevia.app.base.ui.TorteViaAsyncImage
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton
import com.tortevia.app.base.widgets.ChangeStatusBarColor
import com.tortevia.app.service.repository.notes.NotesDetailsMode

/**
 * Apart from the sheet state and the remembered interaction sources, this keeps no state of its
 * own. Each value it draws comes in as a parameter, and each user action leaves through one of the
 * lambdas, so the caller decides what a tap changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NotesCreateDialog(
    address: String = "",
    isLoading: Boolean = false,
    hexagon: String = "",
    details: NotesDetailsMode? = null,
    content: String? = null,
    onHexSelect: () -> Unit = {},
    onContentSelect: () -> Unit = {},
    onContentChange: (String) -> Unit = {},
    onClose: () -> Unit = {},
    onSubmit: () -> Unit = {},
    onHistory: () -> Unit = {}
) {
    // With null details both counts fall back to 0, so remainCount is 0 and submit stays disabled.
    // With maxNoteNumPerDay 5 and userCreateNum 2, remainCount is 3. The value is not clamped, so
    // 6 used of 5 gives -1.
    val maxCount = details?.maxNoteNumPerDay ?: 0
    val useCount = details?.userCreateNum ?: 0
    val remainCount = maxCount - useCount

    val context = LocalContext.current
    // skipPartiallyExpanded opens the sheet straight to full height. Refusing the Hidden value
    // stops drag gestures from hiding it. Together with the disabled back press and outside click
    // below, the sheet stays open until the caller stops composing it.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden }
    )
    val topCorners = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    // With dragHandle null, no handle is drawn at the top. onDismissRequest is still wired to
    // onClose, so any dismiss request the sheet does raise clears the caller's state as well.
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = sheetState,
        shape = topCorners,
        containerColor = color273141,
        contentColor = color273141,
        dragHandle = null,
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = false,
            shouldDismissOnClickOutside = false
        )
    ) {
        // This runs inside the sheet content, so it is called again on each recomposition of that
        // content. The cast requires LocalContext to be an Activity; any other context throws
        // ClassCastException here.
        ChangeStatusBarColor(context as Activity, false)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // An empty address uses the bundled mipmaps directly. Otherwise both images load from
            // a path built from the address, and the same mipmap is passed to TorteViaAsyncImage
            // as its painter argument.
            if (address.isEmpty()) {
                // matchParentSize makes the background take the Box's size, which is set by the
                // Column drawn below. The image therefore spans the whole sheet content without
                // sizing the Box itself.
                Image(
                    painter = painterResource(id = R.mipmap.ic_message_create_bg),
                    contentDescription = "ic_message_create_bg",
                    modifier = Modifier
                        .fillMaxWidth()
                        .matchParentSize(),
                    contentScale = ContentScale.Crop
                )

                Image(
                    painter = painterResource(id = R.mipmap.ic_letter),
                    contentDescription = "ic_letter",
                )
            } else {
                TorteViaAsyncImage(
                    Modifier
                        .fillMaxWidth()
                        .matchParentSize(),
                    "ic_message_create_bg",
                    "https://assets.example/${address}/ic_message_create_bg.png",
                    null,
                    painterResource(R.mipmap.ic_message_create_bg),
                    ContentScale.Crop
                )
                TorteViaAsyncImage(
                    Modifier,
                    "ic_letter",
                    "https://assets.example/${address}/ic_letter.png",
                    null,
                    painterResource(R.mipmap.ic_letter)
                )
            }
            // Declared after the images in the same Box, so it is drawn on top of them.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The close icon calls onClose, which is the only path in this dialog that leads
                // the caller to remove the sheet.
                var defaultButton = NavigationBarButton.Icon(
                    Icons.Default.Close,
                    "defaultButton",
                    "default",
                    true,
                    onClose
                )
                // The title is built as a text button whose onClick does nothing, so it acts as a
                // label only.
                NavigationBar(
                    Modifier,
                    NavigationBarButton.Text(
                        stringResource(R.string.secret_notes),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        testTag = "leftButton",
                        description = "left",
                        enabled = true,
                        onClick = {}
                    ),
                    "",
                    listOf(defaultButton)
                )
                // Pushes the hexagon and note rows 200dp below the navigation bar.
                Spacer(modifier = Modifier.height(200.dp))
                // indication null removes the ripple; a tap anywhere on the row calls onHexSelect.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() },
                            indication = null,
                            onClick = onHexSelect
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_notes_location),
                        contentDescription = "ic_notes_location"
                    )
                    Text(
                        stringResource(id = R.string.set_hex_hide),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp)
                    )
                    // The "set" label appears only after a hexagon is chosen. Before that an empty
                    // string keeps the chevron in place.
                    Text(
                        text = if (hexagon.isNotEmpty()) stringResource(R.string.set) else "",
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.padding(horizontal = 4.dp)
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_right_chevron),
                        contentDescription = "ic_notes_location",
                    )
                }
                // With height 25dp and 12dp vertical padding applied before the background, only
                // 25 − 24 = 1dp is painted, which draws a thin divider line.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(25.dp)
                        .padding(vertical = 12.dp)
                        .background(color = Color.White.copy(alpha = 0.1f))
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() },
                            indication = null,
                            onClick = onContentSelect
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_notes_letter),
                        contentDescription = "ic_notes_location",
                    )
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp),
                        text = stringResource(R.string.leave_note),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_right_chevron),
                        contentDescription = "ic_notes_location",
                    )
                }
                // Holds the text field, with the character counter overlaid at its bottom-end
                // corner.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .padding(top = 12.dp, bottom = 32.dp)
                        .border(1.dp, Color.White.copy(alpha = 0.6f), RoundedCornerShape(8.dp))
                        .background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
                ) {
                    // A null content shows as an empty field. The field does not cap the length
                    // itself; every edit goes to onContentChange, and the caller decides whether
                    // to keep it.
                    GeoPulseLiteInputOutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth(),
                        value = content ?: "",
                        singleLine = false,
                        minLines = 7,
                        textStyle = TextStyle(
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 22.sp
                        ),
                        containerColor = Color.Black.copy(alpha = 0.2f),
                        onValueChange = onContentChange
                    )
                    // Shows the characters left: 35 characters give "165/200", and null gives
                    // "200/200". NotesCreateScreen drops edits longer than 200, so typing cannot
                    // push this below zero.
                    Text(
                        text = "${200 - (content?.length ?: 0)}/200",
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(12.dp)
                    )
                }

                // Opens the history through onHistory, with no ripple.
                Text(
                    text = stringResource(R.string.history_messages),
                    color = color99c3f1,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .padding(bottom = 27.dp)
                        .clickable(
                            interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() },
                            indication = null,
                            onClick = onHistory
                        )
                )
                // All three conditions must hold. With loading false, remainCount 3 and a chosen
                // hexagon, the button is enabled. Empty content does not affect this value and is
                // checked only at tap time.
                val enabled = !isLoading && remainCount > 0 && hexagon.isNotEmpty()
                // A disabled button is only dimmed and is still clickable, so the click handler
                // below repeats the enabled check.
                val bgColor = if (enabled) color1CA317 else color1CA317.copy(alpha = 0.6f)
                // The tap calls onSubmit only when enabled is true and content is neither null nor
                // empty. Any other tap returns without effect.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(66.dp)
                        .border(1.dp, color1CA317.copy(alpha = 0.6f), RoundedCornerShape(100.dp))
                        .background(bgColor, RoundedCornerShape(100.dp))
                        .clickable(
                            interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                if (!enabled || content.isNullOrEmpty()) return@clickable
                                onSubmit()
                            }
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // While loading, a spinner replaces both the label and the quota line.
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(30.dp),
                            strokeWidth = 2.dp,
                            trackColor = Color.White
                        )
                    } else {
                        // Dims the label when there is no quota left or no hexagon. Unlike
                        // enabled, this ignores isLoading, because during loading the spinner is
                        // shown instead.
                        Text(
                            stringResource(R.string.done),
                            color = if (remainCount <= 0 || hexagon.isEmpty()) Color.White.copy(
                                alpha = 0.6f
                            ) else Color.White,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(top = 8.dp)
                        )
                        Row(
                            modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Prints remaining over maximum, for example "3/5". A negative
                            // remainder prints as is, such as "-1/5".
                            Text(
                                "$remainCount/$maxCount",
                                color = if (remainCount <= 0 || hexagon.isEmpty()) Color.White.copy(
                                    alpha = 0.6f
                                ) else Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                modifier = Modifier.padding(end = 4.dp)
                            )

                            Text(
                                stringResource(R.string.left_today),
                                color = Color.White.copy(alpha = 0.6f),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier
                    .height(32.dp)
                    .fillMaxWidth())
            }
        }
    }
}

/**
 * Binds the dialog to view model state and turns each callback into view model calls. Nothing is
 * drawn while notesOperateStatus is false.
 */
@Composable
fun NotesCreateScreen(messageViewModelal: MessageViewModelal) {
    val notesOperateStatus by messageViewModelal.notesOperateStatus.collectAsState()
    // Kept as a State object rather than a delegate. The onSubmit and onHistory lambdas read its
    // value at the moment of the tap.
    val notesCreateLoading = messageViewModelal.notesCreateLoading.collectAsState()
    val notesHexagon by messageViewModelal.notesHexagon.collectAsState()
    val notesDetails by messageViewModelal.notesDetails.collectAsState()
    val selectNotesContent by messageViewModelal.selectNotesContent.collectAsState()
    // Collected with an initial value of "". Until themeType first emits, the address is empty and
    // the dialog uses the bundled images.
    val torteviaAddress by messageViewModelal.themeType.collectAsState("")

    // setNotesOperate(false) in onClose and onHistory flips this flag, which removes the dialog
    // from composition.
    if (notesOperateStatus) {
        // Keyed on Unit, getValentineNotes runs once each time this branch enters composition, not
        // on every recomposition. onDispose does nothing.
        DisposableEffect(Unit) {
            messageViewModelal.getValentineNotes()
            onDispose { }
        }
        NotesCreateDialog(
            address = torteviaAddress,
            isLoading = notesCreateLoading.value,
            hexagon = notesHexagon,
            details = notesDetails,
            content = selectNotesContent,
            onHexSelect = {
                messageViewModelal.setNotesHexSelectStatus(true)
            },
            onContentSelect = {
                messageViewModelal.setNotesContentSelectStatus(true)
            },
            onContentChange = {
                if (it.length > 200) return@NotesCreateDialog
                messageViewModelal.setSelectNotesContent(it)
            },
            onClose = {
                messageViewModelal.setNotesOperate(false)
                messageViewModelal.setNotesHexagon(isClear = true)
                messageViewModelal.setNotesHexSelectMapBitmap(null)
            },
            onSubmit = {
                if (notesCreateLoading.value) return@NotesCreateDialog
                messageViewModelal.createHiddenNotes()
            },
            onHistory = {
                if (notesCreateLoading.value) return@NotesCreateDialog
                messageViewModelal.setNotesOperate(false)
                messageViewModelal.setMessageHistoryStatus(true)
            }
        )
    }
}
