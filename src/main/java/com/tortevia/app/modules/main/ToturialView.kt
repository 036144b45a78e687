/*
 * Shows a full-screen tutorial of eight images, one at a time. Each tap anywhere moves to the next
 * image, and a tap on the last image calls onClick instead. The current position lives in a
 * remembered int state, so it survives recomposition even though the image list is rebuilt each
 * time.
 */
package com.tortevia.app.modules.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.tortevia.app.R

@Composable
fun ToturialView(
    onClick: () -> Unit,
) {
    val tutorialImages = listOf(
        R.mipmap.image_toturial_1,
        R.mipmap.image_toturial_2,
        R.mipmap.image_toturial_3,
        R.mipmap.image_toturial_4,
        R.mipmap.image_toturial_5,
        R.mipmap.image_toturial_6,
        R.mipmap.image_toturial_7,
        R.mipmap.image_toturial_8
    )
    var currentIndex = remember { mutableIntStateOf(0) }
    // The index starts at 0 and only grows up to lastIndex, so this lookup always stays within the
    // eight entries.
    val displayImage = tutorialImages[currentIndex.intValue]
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable {
                // Go to the next page, or finish after the last one
                if (currentIndex.intValue < tutorialImages.lastIndex) {
                    currentIndex.intValue += 1
                } else {
                    // On the last image (index 7) the index is left unchanged, so each further tap
                    // calls onClick again.
                    onClick()
                }
            },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = displayImage),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxSize()
        )
    }
}
