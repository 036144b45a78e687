/*
 * Shows a three-column grid of avatar images, lets the user tap one to mark it, and sends the
 * chosen one to the view model when Save is pressed. Each image URL is built from the avatar
 * config's base URL and count. The view model's setupSuccess flow decides when the screen leaves:
 * once it reports true, the screen pops itself off the navigation stack. The selection lives only
 * in local composable state until Save passes it to setUserInfo.
 */
package com.tortevia.app.modules.account.edit

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.tortevia.app.R
import com.tortevia.app.base.ui.GeoPulseLiteButton
import com.tortevia.app.base.ui.GeoPulseLiteColumn
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton
import com.tortevia.app.service.repository.config.AvatarConfig
import com.tortevia.app.service.repository.user.UserBasicInfoMode
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun AvatarScreen(
    navController: NavHostController,
    model: EditInfoViewModel = koinViewModel()
) {
    // appConfigInfo starts as null until its first emission, so configAvatar uses a default
    // AvatarConfig() until real config arrives.
    val userInfo by model.appConfigInfo.collectAsState(initial = null)
    val setupSuccess by model.setupSuccess.collectAsState()
    val configAvatar = userInfo?.avatar ?: AvatarConfig()
    // An empty string means no avatar has been picked yet, and it is also the value Save sends in
    // that case; the selection is held only by remember, so it does not outlive this composable.
    var selectAvatar by remember { mutableStateOf("") }
    // This is checked on every recomposition, so the pop happens as soon as the collected value
    // becomes true after a save.
    if (setupSuccess == true) {
        navController.popBackStack()
    }

    GeoPulseLiteColumn(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        NavigationBar(
            modifier = Modifier.padding(top = 54.dp, bottom = 30.dp),
            leftButton = NavigationBarButton.back {
                navController.popBackStack()
            },
            title = stringResource(R.string.headshots)
        )
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(9.dp),
            horizontalArrangement = Arrangement.spacedBy(9.dp)
        ) {
            // Cell indexes start at 0, so file names start at 1; for example, url "base/" with
            // amount 3 gives base/1.svg, base/2.svg and base/3.svg, and amount 0 leaves the grid
            // empty.
            items(configAvatar.amount) { num ->
                val url = configAvatar.url + (num + 1) + ".svg"
                Box(
                    modifier = Modifier
                        .aspectRatio(1f)
                        .fillMaxWidth()
                        .clickable {
                            // Only one avatar is kept, so tapping another cell replaces the
                            // previous choice.
                            selectAvatar = url
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Falls back to the bundled system avatar when there is no URL
                    val avatarModel: Any = if (url.isNotEmpty()) {
                        url
                    } else {
                        ImageRequest
                            .Builder(LocalContext.current)
                            .data(R.drawable.ic_system_avatar)
                            .build()
                    }
                    AsyncImage(
                        model = avatarModel,
                        contentDescription = "avatar",
                        modifier = Modifier,
                    )
                    // The selection is matched by the full URL string, so only the tapped cell
                    // shows the checkbox overlay.
                    if (selectAvatar == url) {
                        Image(
                            modifier = Modifier.align(Alignment.BottomEnd),
                            painter = painterResource(R.drawable.ic_checkbox_select),
                            contentDescription = "checkbox"
                        )
                    }
                }
            }
        }
        GeoPulseLiteButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.save),
            textStyle = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            ),
            onClick = {
                model.setUserInfo(
                    mode = UserBasicInfoMode(
                        avatarUrl = selectAvatar,
                        timestamp = System.currentTimeMillis() / 1000
                    )
                )
            }
        )
    }
}
