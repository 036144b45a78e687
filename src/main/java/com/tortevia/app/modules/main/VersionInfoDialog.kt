/*
 * Shows an app-upgrade prompt driven by the version info that MainViewModel exposes as observable
 * state. VersionInfoScreen collects that value, decides whether the prompt is visible and supplies
 * the two callbacks. VersionInfoDialog only lays out the content and forwards button clicks to
 * those callbacks. The updateType field steers both sides: a value of 1 adds a skip button and
 * makes closing just hide the dialog, while any other value makes closing end the process.
 */
package com.tortevia.app.modules.main

import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import org.koin.compose.viewmodel.koinViewModel

import com.tortevia.app.R
import com.tortevia.app.base.ui.GeoPulseLiteButton
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton
import com.tortevia.app.service.repository.config.AppVersionInfo

import kotlin.system.exitProcess

/**
 * Owns the prompt's visibility flag, kept in remembered composition state, so it survives
 * recomposition but resets if this composable leaves the composition.
 */
@Composable
fun VersionInfoScreen(
    viewModel: MainViewModel = koinViewModel()
) {
    val context = LocalContext.current
    // Every new value from appVersionInfo recomposes this function and feeds the effect below.
    val versionInfo by viewModel.appVersionInfo.collectAsState()
    var showUpgradeDialog by remember { mutableStateOf(false) }
    
    // Show the dialog when the published build is newer than this one
    LaunchedEffect(versionInfo) {
        // A null value or a missing build number counts as 0, so the dialog stays hidden. For
        // example, buildVersion 14 gives 14 > 13 and shows it, while 13 keeps it hidden. The
        // effect is keyed on versionInfo, so it reruns only when a different value arrives, and a
        // dismissed dialog stays hidden until then.
        showUpgradeDialog = (versionInfo?.buildVersion ?: 0) > 13
    }
    
    // let rebinds versionInfo as a non-null local, and the click lambdas below capture that value
    // instead of the delegated state.
    if (showUpgradeDialog) versionInfo?.let { versionInfo ->
        VersionInfoDialog(
            info = versionInfo,
            onClickUpgrade = {
                // 打开系统浏览器下载最新版本
                if (Build.BRAND == "solanamobile" && Build.MODEL == "Seeker") {
                    // On the one device brand and model matched above, upgrading opens a store
                    // deep link for this package rather than the server-provided download link.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("solanadappstore://details?id=com.tortevia.app")
                        )
                    )
                } else {
                    // Every other device hands downloadLink to whichever app handles ACTION_VIEW
                    // for that URI.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.downloadLink)))
                }
            },
            onClickClose = {
                // 关闭App
                if (versionInfo.updateType == 1) {
                    // For updateType 1, closing just clears the flag and the app keeps running.
                    showUpgradeDialog = false
                } else {
                    // Any other updateType ends the whole process with status 0, so the prompt
                    // cannot be dismissed while the app stays open.
                    exitProcess(0)
                }
            }
        )
    }
}

/**
 * Stateless layout: it reads only info and calls the two callbacks, so the caller decides both
 * visibility and what the buttons do.
 */
@Composable
fun VersionInfoDialog(
    info: AppVersionInfo,
    onClickUpgrade: () -> Unit = {},
    onClickClose: () -> Unit = {}
) {
    // An empty onDismissRequest means back presses and outside taps do nothing, so the dialog
    // closes only through the callbacks.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnClickOutside = false
        )
    ) {
        // Close icon for the bar's right-hand button list. It calls the same onClickClose as the
        // skip button, so both follow the caller's updateType rule.
        val defaultButton = NavigationBarButton.Icon(
            Icons.Default.Close,
            "defaultButton",
            "default",
            true,
            onClickClose
        )
        // Bold text title placed in the bar's left slot.
        val leftButton = NavigationBarButton.Text(
            text = stringResource(id = R.string.update_game),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            testTag = "leftButton",
            description = "left",
            enabled = true,
            onClick = {}
        )
        // wrapContentSize lets the box take the ConstraintLayout's size. matchParentSize then
        // stretches the background image to that size without the image affecting it.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.wrapContentSize()
        ) {
            // Background image that fills the available height
            Image(
                painter = painterResource(id = R.drawable.small_bg),
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.FillHeight
            )
            
            // Main content
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth().padding(24.dp)
            ) {
                // One reference per constrained child. Each constrainAs below pins its child to
                // these refs or to parent.
                val image = createRef()
                val navigationBar = createRef()
                val updateDesc = createRef()
                val updateContent = createRef()
                val updateButton = createRef()
                val btnSkip = createRef()
                val tvCurrentVersion = createRef()
                
                // Robot Image
                Image(
                    painter = painterResource(id = R.mipmap.ic_update_robot),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(image) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                
                // Linked to the parent's top like the robot image and composed after it, so the
                // bar is drawn over the top of the image rather than above it.
                NavigationBar(
                    Modifier.fillMaxWidth().constrainAs(navigationBar) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        },
                    leftButton,
                    "",
                    listOf(defaultButton)
                )
                
                // Description text
                Text(
                    text = stringResource(R.string.update_game_desc),
                    modifier = Modifier.fillMaxWidth().constrainAs(updateDesc) {
                            top.linkTo(image.bottom)
                            start.linkTo(parent.start)
                        },
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp
                )
                
                // Content text
                Text(
                    text = info.updateContent,
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 24.dp).constrainAs(updateContent) {
                            top.linkTo(updateDesc.bottom)
                            start.linkTo(parent.start)
                        },
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 22.sp
                )
                
                // Skip button, only offered for optional updates
                if (info.updateType == 1) {
                    // Only composed when updateType is 1, so forced updates show just the upgrade
                    // button.
                    GeoPulseLiteButton(
                        text = stringResource(R.string.update_game_skip),
                        modifier = Modifier.fillMaxWidth().constrainAs(btnSkip) {
                                top.linkTo(updateContent.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        textColor = Color.White,
                        backgroundColor = Color.Transparent,
                        hasBorder = true,
                        borderColor = Color.White.copy(alpha = 0.6f),
                        onClick = onClickClose
                    )
                }
                
                // This button and the skip button both hang from updateContent's bottom, so the
                // top padding keeps them apart: 52dp when the skip button is present, 8dp when it
                // is not. The label is formatted with info.version.
                GeoPulseLiteButton(
                    text = stringResource(R.string.update_game_new, info.version),
                    modifier = Modifier.padding(top = if (info.updateType == 1) 52.dp else 8.dp).fillMaxWidth().constrainAs(updateButton) {
                            top.linkTo(updateContent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    textColor = Color.White,
                    onClick = onClickUpgrade
                )
                
                // Current version text
                Text(
                    text = stringResource(R.string.update_game_current, "1.1.15"),
                    modifier = Modifier.padding(top = 8.dp).constrainAs(tvCurrentVersion) {
                            // Centred below the upgrade button. The version shown comes from a
                            // fixed literal passed to the string resource, not from info.
                            top.linkTo(updateButton.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 16.sp
                )
            }
        }
    }
}
