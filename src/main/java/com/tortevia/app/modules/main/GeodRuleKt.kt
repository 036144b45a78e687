/*
 * Shows an agreement screen: a full-screen background image with a title bar and a scrollable list
 * on top of it. The list holds the geodRuleItem content followed by an agree button. The caller's
 * onClick travels from GeodRule through geodRuleContent to that button. The Scaffold supplies
 * insets, of which only the bottom one is used.
 */
package com.tortevia.app.modules.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tortevia.app.R
import com.tortevia.app.base.ui.GeoPulseLiteButton
import com.tortevia.app.base.ui.GeoPulseLiteColumn
import com.tortevia.app.base.ui.navigation.top.NavigationBar

/**
 * The default onClick is a no-op, so tapping agree does nothing unless the caller passes a
 * handler.
 */
@Composable
fun GeodRule(onClick: () -> Unit = {}) {
    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) { innerPadding ->
        geodRuleContent(onClick, innerPadding)
    }
}

@Composable
private fun geodRuleContent(onClick: () -> Unit, innerPadding: PaddingValues) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first, so it sits behind the later siblings in the Box; Crop fills the screen and
        // may trim the image edges.
        Image(
            painter = painterResource(id = R.mipmap.ic_main_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            GeoPulseLiteColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 24.dp, top = 56.dp, end = 24.dp, bottom = 16.dp + innerPadding.calculateBottomPadding()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                NavigationBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    title = stringResource(R.string.agreement)
                )

                // weight(1f) gives the list the height left under the navigation bar, so long
                // content scrolls inside it.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    item { geodRuleItem() }
                    // The button is a list item, so it appears after the content and scrolls with
                    // it.
                    item {
                        GeoPulseLiteButton(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = stringResource(R.string.agree),
                            textColor = Color.White,
                            cornerRadius = 8.dp,
                            onClick = onClick
                        )
                    }
                }
            }
        }
    }
}
