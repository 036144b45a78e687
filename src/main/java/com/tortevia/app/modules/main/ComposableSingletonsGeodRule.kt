/*
 * Renders one lazy-list item that shows the geod_rule string resource as white 16sp text, with
 * 24sp line height and 16dp of bottom padding.
 */
package com.tortevia.app.modules.main

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevia.app.R

@Composable
fun LazyItemScope.geodRuleItem() {
    // The bottom padding leaves space between this text and the next item in the list.
    Text(
        modifier = Modifier.padding(bottom = 16.dp),
        text = stringResource(R.string.geod_rule),
        color = Color.White,
        fontSize = 16.sp,
        lineHeight = 24.sp,
    )
}
