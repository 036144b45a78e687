/*
 * Shows a blocking notice dialog whenever the view model's isInChain flag turns true.
 * WarningChainDialog watches that flag and keeps its own visibility switch. WarningChainScreen
 * draws the dialog: a rounded background image, a robot image with a "Notice" navigation bar over
 * it, a message and a quit button. The button only clears the local switch and leaves the view
 * model's flag unchanged.
 */
package com.tortevia.app.modules.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import com.tortevia.app.R
import com.tortevia.app.base.ui.GeoPulseLiteButton
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun WarningChainDialog(
    viewModel: MainViewModel = koinViewModel(),
) {
    // collectAsState re-reads the flag on every emission, so each change recomposes this function
    // and restarts the effect below.
    val isInChain by viewModel.isInChain.collectAsState()
    // The local copy lets the user hide the dialog while isInChain is still true; remember keeps
    // that choice across recompositions.
    var showDialog by remember { mutableStateOf(false) }
    // The effect runs only when isInChain changes. After a dismissal the dialog stays hidden until
    // the flag goes false and then true again. On first composition the dialog shows one frame
    // after the effect runs, not in the first frame.
    LaunchedEffect(key1 = isInChain) {
        showDialog = isInChain
    }
    if (showDialog) {
        // Hiding here only sets showDialog to false.
        WarningChainScreen { showDialog = false }
    }
}


@Composable
private fun WarningChainScreen(
    onClickExit: () -> Unit = {},
) {
    // The empty onDismissRequest means a back press does nothing, and taps outside are turned off.
    // The button is the only way to close the dialog.
    Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnClickOutside = false)) {
        Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.TopStart) {
            // matchParentSize makes the background follow the size of the ConstraintLayout, so the
            // background never makes the Box larger.
            Image(
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(16.dp)),
                painter = painterResource(id = R.drawable.small_bg),
                contentDescription = null,
                contentScale = ContentScale.FillHeight
            )
            ConstraintLayout(
                Modifier
                    .fillMaxWidth()
                    .padding(24.dp)
            ) {
                val image = createRef()
                val navBar = createRef()
                val text = createRef()
                val quit = createRef()
                Image(
                    modifier = Modifier
                        .constrainAs(image) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }.fillMaxWidth(),
                    painter = painterResource(id = R.mipmap.ic_update_robot), contentDescription = null, contentScale = ContentScale.FillWidth
                )

                // The bar is pinned to parent top like the robot image and comes later in the
                // layout, so it is drawn over the image's top edge.
                NavigationBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(navBar) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }, title = "Notice"
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 24.dp)
                        .constrainAs(text) {
                            // Only the image sets the text's vertical position. The navigation bar
                            // overlaps the image, so it does not push the text down.
                            top.linkTo(image.bottom)
                            start.linkTo(parent.start)
                        },
                    text = stringResource(id = R.string.warning_chain),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 22.sp,
                    color = Color.White
                )
                GeoPulseLiteButton(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .constrainAs(quit) {
                            // Placing the button below the text makes the text's bottom padding
                            // and the button's top padding add up to a 40dp gap.
                            top.linkTo(text.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    text = stringResource(id = R.string.quit),
                    textColor = Color.White
                ) {
                    // The caller decides what quitting means.
                    onClickExit.invoke()
                }
            }
        }
    }
}
