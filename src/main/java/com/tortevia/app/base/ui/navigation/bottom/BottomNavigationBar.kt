/*
 * Draws a transparent Material 3 bottom bar with one tab per entry of bottomBarList, and marks a
 * tab selected when its route appears anywhere in the current destination's hierarchy.
 * BottomNavigationBar reads the back stack as Compose state, so each navigation recomposes the bar
 * and recomputes which tab is selected. Each tab's click lambda navigates with per-tab saved and
 * restored state. BottomNavigationItem draws one equally wide tab with a top marker, an icon and a
 * label, dimming the icon and label when the tab is not selected.
 */
package com.tortevia.app.base.ui.navigation.bottom

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.tortevia.app.R
import com.tortevia.app.base.theme.themeRed
import com.tortevia.app.base.ui.TorteViaAsyncImage

@Composable
fun BottomNavigationBar(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    themeType: String
) {
    // The transparent container and zero tonal elevation give the bar no fill of its own, so
    // whatever is drawn behind it shows through.
    NavigationBar(
        modifier = modifier,
        containerColor = Color.Transparent,
        tonalElevation = 0.dp,
        content = {
            val navBackStackEntry by navController.currentBackStackEntryAsState()
            val currentDestination: NavDestination? = navBackStackEntry?.destination

            bottomBarList.forEach { bottomNavigationBarModel ->
                val selected = currentDestination?.hierarchy?.any {
                    it.route == bottomNavigationBarModel.route
                } == true

                BottomNavigationItem(
                    bottomBar = bottomNavigationBarModel,
                    onClick = {
                        if (currentDestination?.route != bottomNavigationBarModel.route) {
                            // Clicks do nothing when the current route already equals the tab's
                            // route, which avoids re-navigating to the screen already on top.
                            navController.navigate(bottomNavigationBarModel.route) {
                                // Popping to the graph's start destination keeps the back stack
                                // from growing with every tab switch. saveState keeps the popped
                                // tab's stack so it can be restored later.
                                popUpTo(navController.graph.findStartDestination().id) {
                                    saveState = true
                                }
                                // launchSingleTop prevents a second copy of the tab's destination
                                // from being pushed onto the top of the stack.
                                launchSingleTop = true
                                restoreState = true
                            }
                        }
                    },
                    selected = selected,
                    themeType = themeType
                )
            }
        }
    )
}

/**
 * This is a RowScope extension so that weight(1f) can split the bar's width equally among the
 * tabs. The default interactionSource is remembered separately for each item.
 */
@Composable
fun RowScope.BottomNavigationItem(
    modifier: Modifier = Modifier,
    bottomBar: BottomNavigationBarModel,
    selected: Boolean,
    themeType: String,
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The caller's modifier is applied first. indication = null removes the press ripple, and
    // Role.Tab describes the item to accessibility services.
    Box(
        modifier = Modifier
            .then(modifier)
            .selectable(
                selected = selected,
                onClick = onClick,
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                role = Role.Tab
            )
            .weight(1f)
            .background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // With no themeType, the bundled drawable is tinted themeRed only when the tab is
            // selected; it stays transparent otherwise but still takes up its space. With a
            // themeType, an image is loaded from a path built from that value. Under "Valentine"
            // its tint is transparent whether or not the tab is selected, and under other themes
            // it is white only when selected.
            if (themeType.isEmpty()) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_instructor),
                    tint = if (selected) themeRed else Color.Transparent,
                    contentDescription = null
                )
            } else {
                // Themed tab label image, falling back to the bundled icon on error
                TorteViaAsyncImage(
                    modifier = Modifier.size(49.dp, 9.dp),
                    url = "https://assets.example/$themeType/ic_theme_tab_instructor.svg",
                    contentDescription = "ic_theme_tab_instructor",
                    colorFilter =
                    ColorFilter.tint(
                        color = if (themeType == "Valentine")
                            Color.Transparent
                        else if (selected)
                            Color.White
                        else Color.Transparent
                    ),
                    painter = painterResource(id = R.drawable.ic_instructor)
                )
            }

            // The tab icon sits 8dp below the marker. It is full white when selected and white at
            // 40% alpha otherwise.
            Icon(
                painter = painterResource(id = bottomBar.tabIconIdRes),
                contentDescription = null,
                modifier = Modifier.padding(top = 8.dp),
                tint = if (selected) Color.White else Color.White.copy(alpha = 0.4f)
            )

            // The label uses the same selected and unselected colours as the icon, so both dim
            // together.
            Text(
                text = stringResource(id = bottomBar.stringIdRes),
                modifier = Modifier.padding(top = 4.dp),
                color = (if (selected) Color.White else Color.White.copy(alpha = 0.4f)),
                style = TextStyle(fontWeight = FontWeight.W400, fontSize = 12.sp)
            )
        }
    }
}
