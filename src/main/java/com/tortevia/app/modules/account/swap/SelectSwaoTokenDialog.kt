/*
 * Shows a modal bottom sheet for picking one token from a map of symbol-keyed entries, with a
 * header row, then one clickable row per entry. Each row shows the token's image, its key and, for
 * the current selection, a checkmark. The caller owns all state: it controls `visible`, it
 * supplies `selectedEntry`, and it gets picks back through `onSelectEntry` and closes through
 * `onClickBack`.
 */
package com.tortevia.app.modules.account.swap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.tortevia.app.R
import com.tortevia.app.base.theme.color273141
import com.tortevia.app.base.ui.TorteViaAsyncImage
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton
import com.tortevia.app.service.repository.config.AppConfigInfo

/**
 * Stateless apart from remembered interaction sources. It is rendered only while `visible` is
 * true, and choosing a row does not hide the sheet by itself, so the caller must react to
 * `onSelectEntry` or `onClickBack`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectSwapTokenDialog(
    visible: Boolean = false,
    selectedEntry: Map.Entry<String, String>? = null,
    entries: Map<String, String> = emptyMap(),
    info: AppConfigInfo? = null,
    onClickBack: () -> Unit,
    onSelectEntry: (Map.Entry<String, String>) -> Unit = {}
) {
    // Hiding works only by the caller flipping `visible` to false, which removes the sheet from
    // composition.
    if (visible)
        // The sheet state rejects any change to `SheetValue.Hidden`, so the sheet cannot be
        // dragged or animated shut from inside. `skipPartiallyExpanded` opens it straight to full
        // height.
        ModalBottomSheet(
            onDismissRequest = onClickBack,
            sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = { it != SheetValue.Hidden }
            ),
            shape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp
            ),
            containerColor = color273141,
            contentColor = color273141,
            dragHandle = null
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {
                // The left button acts as a static title, since its click handler does nothing.
                // The single right icon is the visible close control and calls `onClickBack`.
                NavigationBar(
                    Modifier,
                    leftButton = NavigationBarButton.Text(
                        text = stringResource(R.string.select_token),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        testTag = "leftButton",
                        description = "left",
                        enabled = true,
                        onClick = {}
                    ),
                    "",
                    rightButtons = listOf(
                        NavigationBarButton.Icon(
                            Icons.Default.Close,
                            "defaultButton",
                            "default",
                            true,
                            onClickBack
                        )
                    )
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Rows follow the map's iteration order. With an empty map, only the header and
                // spacer appear.
                entries.entries.forEachIndexed { index, entry ->

                    val image = info?.tokenConfig?.find {
                        it.symbol == entry.key
                    }?.image ?: ""
                    // Selection is matched by key only, so a `selectedEntry` with the same key but
                    // a different value still marks the row.
                    val selected = (selectedEntry?.key == entry.key)
                    // Each row gets its own source, remembered by its position in the loop.
                    val interactionSource = remember { MutableInteractionSource() }
                    // Passing `indication = null` removes the press ripple. A tap just hands the
                    // whole entry to `onSelectEntry`.
                    Column(
                        modifier = Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                onSelectEntry(entry)
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // The loading-token drawable is passed as the painter alongside the
                            // looked-up URL.
                            TorteViaAsyncImage(
                                modifier = Modifier
                                    .size(32.dp)
                                    .clip(CircleShape),
                                "token",
                                url = image,
                                painter = painterResource(id = R.drawable.ic_loading_token)
                            )
                            Text(
                                modifier = Modifier.padding(start = 4.dp),
                                color = Color.White,
                                text = entry.key,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium
                            )
                            // The weighted spacer takes the leftover width, pushing the checkmark
                            // to the row's end.
                            Spacer(modifier = Modifier.weight(1f))
                            // The trailing 16dp spacer is added only with the checkmark, so
                            // unselected rows end flush.
                            if (selected) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_checkmark),
                                    contentDescription = "",
                                    modifier = Modifier.size(20.dp)
                                )
                                Spacer(modifier = Modifier.width(16.dp))
                            }
                        }
                        // This draws dividers between rows only. For example, with 3 entries,
                        // dividers follow indices 0 and 1 but not 2.
                        if (index < entries.size - 1) {
                            // The background is applied after the vertical padding, so it fills
                            // only the inner 25 − 2×12 = 1dp. The result is a thin line with 12dp
                            // of empty space on each side.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(25.dp)
                                    .padding(vertical = 12.dp)
                                    .background(Color.White.copy(alpha = 0.1f))
                            )
                        }
                    }
                }
            }
        }
}
