/*
 * Builds the body of the daily check-in dialog inside a ConstraintLayout scope that the caller
 * supplies. Top to bottom it shows a close icon, a title, a description, a CheckInCalendar and a
 * check-in button. Each time invoke composes, it marks contentTracker, clears the scope and
 * declares every constraint again. It then compares the scope's helpersHashCode with the value
 * from before, and reports a change through onHelpersChanged. isCheckIn dims the button and blocks
 * its click, while checkinStatus only turns on the button's loading state.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.tortevia.app.R
import com.tortevia.app.base.theme.color0E4E0B
import com.tortevia.app.base.theme.color11620E
import com.tortevia.app.base.theme.color168212
import com.tortevia.app.base.theme.color1CA317
import com.tortevia.app.base.ui.GeoPulseLiteLoadButton

/**
 * 签到
 */
class CheckInDialogContent(
    private val contentTracker: MutableState<Unit?>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val onClickClose: () -> Unit,
    private val checkInDay: Int,
    private val checkinConfig: List<CheckinConfig>,
    private val isCheckIn: Boolean,
    private val checkinStatus: Boolean,
    private val onClickCheckIn: () -> Unit
) {
    /**
     * Has to be called from composition as a child of the ConstraintLayout that owns scope,
     * because every child is placed with constrainAs against refs that scope creates.
     */
    @Composable
    operator fun invoke() {
        // Writes the shared state on every composition of this content, so any reader of
        // contentTracker sees that the content has composed again.
        contentTracker.value = Unit
        // The hash is taken before reset and before the constraints are rebuilt, so the check at
        // the end can tell whether this pass produced different helpers.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            // New refs are created on every call, which works only because reset has just cleared
            // the scope's earlier refs and constraints.
            val closeRef = createRef()
            val titleRef = createRef()
            val descRef = createRef()
            val calendarRef = createRef()
            val checkInRef = createRef()
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier =
                    Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .clickable(onClick = { onClickClose() })
                        .constrainAs(closeRef) {
                            // Pins the close icon to the top-end corner. Every other element
                            // chains down from it, so the icon's 24.dp size sets where the title
                            // starts.
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        },
                tint = Color.White,
            )

            Text(
                text = stringResource(R.string.daily_check_in),
                modifier =
                    Modifier.constrainAs(titleRef) {
                        // The title, description, calendar and button form one vertical chain.
                        // Each item's top links to the bottom of the one before it, and start and
                        // end link to the parent so each item is centred horizontally.
                        top.linkTo(closeRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Black,
                fontFamily = FontFamily(Font(R.font.alibaba_sans_black)),
            )

            Text(
                text = stringResource(R.string.daily_check_in_desc),
                modifier =
                    Modifier.constrainAs(descRef) {
                        top.linkTo(titleRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
            )

            // checkInDay and checkinConfig go straight to the calendar. This class does not read
            // them.
            CheckInCalendar(
                currentDay = checkInDay,
                checkinConfig = checkinConfig,
                modifier =
                    Modifier.constrainAs(calendarRef) {
                        top.linkTo(descRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
            )

            // Padding comes before constrainAs in the modifier chain. With fillMaxWidth, this
            // leaves a 24.dp margin on each side and 24.dp below the button.
            GeoPulseLiteLoadButton(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp)
                        .constrainAs(checkInRef) {
                            top.linkTo(calendarRef.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                text = stringResource(R.string.check_in),
                loading = checkinStatus,
                textColor = if (isCheckIn) Color.White.copy(alpha = 0.4f) else Color.White,
                textStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
                endGradient = if (isCheckIn) color11620E else color1CA317,
                height = 100.dp,
                isGradient = true,
                cornerRadius = 2.dp,
                backgroundColor = if (isCheckIn) color0E4E0B else color168212,
                onClick = {
                    // Already checked in today: ignore further clicks
                    if (!isCheckIn) onClickCheckIn()
                },
            )
        }

        // The SideEffect is only added to composition when the hash differs. onHelpersChanged
        // therefore runs after a successful composition and only on passes that changed the
        // helpers, never during composition itself.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
