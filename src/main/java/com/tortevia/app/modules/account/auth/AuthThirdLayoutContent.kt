/*
 * Composes the referral section inside a ConstraintLayout scope: a total count label, an
 * InviteSchedule, the referral code label and value, a bordered Copy button and a description.
 * Each composition marks the tracker, clears the scope, creates fresh references and links each
 * element to the parent or to a sibling. Afterwards it compares the scope's helper hash with the
 * value taken before the reset and reports a change. Tapping Copy passes the current referral code
 * and the clipboard manager to the view model.
 */
package com.tortevia.app.modules.account.auth

import android.content.ClipboardManager
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.tortevia.app.R
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.user.UserInfoMode

internal class AuthThirdLayoutContent(
    /** Set on every composition to signal that the layout content was recomposed. */
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val appConfigInfo: State<AppConfigInfo?>,
    private val userInfo: State<UserInfoMode>,
    private val authViewModel: AuthViewModel,
    private val clipboardManager: ClipboardManager,
) : @Composable () -> Unit {
    /** Emits the referral section and its constraints. */
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        with(scope) {
            // The hash is read before reset so that the check at the end can tell whether the
            // helpers built in this pass differ from the previous ones.
            val helpersHashCode = scope.helpersHashCode
            // Clears the references and helpers left over from the last composition, so the
            // createRef calls below start from an empty scope rather than adding to it.
            reset()
            // All six references are created before any constraint is written, so the code label
            // and value can link to anchorRef before the box that owns it is emitted.
            val countRef = scope.createRef()
            val inviteRef = scope.createRef()
            val codeLabelRef = scope.createRef()
            val codeValueRef = scope.createRef()
            val anchorRef = scope.createRef()
            val descRef = scope.createRef()
            Text(
                text = stringResource(id = R.string.total_referral_count),
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = 24.dp,
                    end = 24.dp,
                ).constrainAs(countRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
            InviteSchedule(
                Modifier.padding(
                    horizontal = 24.dp,
                    vertical = 16.dp,
                ).constrainAs(inviteRef) {
                    // Only the top is linked, so the schedule sits directly below the count label
                    // and has no horizontal constraint.
                    top.linkTo(countRef.bottom)
                },
                userInfo.value.referralCount,
                appConfigInfo.value?.referralConfig ?: emptyMap(),
            )
            Text(
                text = stringResource(id = R.string.referral_code),
                modifier = Modifier.padding(start = 24.dp).constrainAs(codeLabelRef) {
                    // The label's top and the value's bottom are pinned to the Copy box, so the
                    // two-line code block lines up with the button's vertical extent.
                    top.linkTo(anchorRef.top)
                    start.linkTo(parent.start)
                },
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
            Text(
                text = userInfo.value.referralCode,
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = 2.dp,
                ).constrainAs(codeValueRef) {
                    bottom.linkTo(anchorRef.bottom)
                    start.linkTo(parent.start)
                },
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Box(
                modifier = Modifier.padding(end = 24.dp)
                    .border(
                        width = 1.dp,
                        color = Color.White.copy(alpha = 0.6f),
                        shape = RoundedCornerShape(8.dp),
                    ).constrainAs(anchorRef) {
                        // The Copy box is the vertical pivot: it sits below the schedule at the
                        // end edge, and the code texts and the description are placed relative to
                        // it.
                        top.linkTo(inviteRef.bottom)
                        end.linkTo(parent.end)
                    },
                propagateMinConstraints = false,
            ) {
                Text(
                    text = stringResource(id = R.string.copy),
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 11.dp,
                    ).clickable {
                        // userInfo is read when the tap happens, so the code that is copied is the
                        // current one even if it changed after this composition.
                        authViewModel.copyReferralCode(clipboardManager, userInfo.value.referralCode)
                    },
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp,
                )
            }
            Text(
                text = stringResource(id = R.string.referral_code_desc),
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = 16.dp,
                    end = 24.dp,
                    bottom = 24.dp,
                ).constrainAs(descRef) {
                    top.linkTo(anchorRef.bottom)
                    start.linkTo(parent.start)
                },
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 12.sp,
                lineHeight = 16.sp,
            )
            // SideEffect defers the callback until this composition has been applied, and the
            // callback runs only in passes where the helper hash actually changed.
            if (scope.helpersHashCode != helpersHashCode) {
                SideEffect(onHelpersChanged)
            }
        }
    }
}
