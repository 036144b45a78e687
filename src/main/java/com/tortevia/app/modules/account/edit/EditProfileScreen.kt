/*
 * Renders a profile editing form with an avatar and a user name field, and saves the name through
 * the injected view model. Both the user info and the save flag come from view model state flows,
 * so the screen recomposes whenever either one emits. The name field works on local state, and
 * pressing save sends that text with a timestamp to the view model. An effect watches the save
 * flag and returns to the previous screen once the flag turns true after the screen has seen it as
 * not true.
 */
package com.tortevia.app.modules.account.edit

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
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
import com.tortevia.app.base.ui.GeoPulseLiteColumn
import com.tortevia.app.base.ui.GeoPulseLiteInputTextField
import com.tortevia.app.base.ui.GeoPulseLiteLoadButton
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton
import com.tortevia.app.service.repository.user.UserBasicInfoMode
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun EditProfileScreen(navController: NavHostController, model: EditInfoViewModel = koinViewModel()) {
    val focus = LocalSoftwareKeyboardController.current
    val userInfo by model.userInfo.collectAsState()
    val setupSuccess by model.setupSuccess.collectAsState()
    // The name is taken from the user info present on first composition only; later user info
    // emissions do not replace what the user has typed.
    val userName = remember { mutableStateOf(userInfo?.userName) }

    // Leaves the screen when the view model reports a successful save, once the flag has been
    // seen cleared on this visit.
    val awaitingSave = remember { mutableStateOf(false) }
    // This restarts whenever the flag changes. If it is null or false on entry, the marker is set,
    // and a later true pops the back stack. If it is already true on the first run, the marker is
    // still false, so there is no navigation.
    LaunchedEffect(setupSuccess) {
        if (setupSuccess != true) {
            awaitingSave.value = true
        } else if (awaitingSave.value) {
            navController.popBackStack()
        }
    }

    // Keyed on Unit, so setSetupSuccess runs once each time the screen enters composition. Nothing
    // is released on dispose.
    DisposableEffect(Unit) {
        model.setSetupSuccess()
        onDispose { }
    }
    GeoPulseLiteColumn(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

            NavigationBar(modifier = Modifier.padding(top = 54.dp, bottom = 30.dp),
                NavigationBarButton.back { navController.popBackStack() }, stringResource(R.string.profile))

            // Tapping anywhere in the avatar area, including the edit badge, navigates to the
            // "avatar_setting" route.
            Box( modifier = Modifier.clickable { navController.navigate("avatar_setting") },

                contentAlignment = Alignment.TopStart) {
                // A null or empty avatar URL falls back to an image request for the bundled system
                // avatar drawable, so the circle is never left without a source.
                AsyncImage(
                    modifier = Modifier
                        .size(160.dp) // 设置头像的大小
                        .clip(CircleShape), // 裁剪为圆形
                    model = userInfo?.avatarUrl.takeIf { !it.isNullOrEmpty() }
                    ?: ImageRequest.Builder(LocalContext.current)
                        .data(R.drawable.ic_system_avatar)
                        .build(),
                    contentDescription = "avatar",

                    )

                // Drawn after the avatar inside the Box, so the edit badge sits on top of it at
                // the bottom-end corner.
                Image(
                    modifier = Modifier
                        .size(48.dp)  // 设置图标的大小
                        .align(Alignment.BottomEnd),  // 使图标位于图像的右下角
                    painter = painterResource(id = R.drawable.ic_edit_avatar),
                    contentDescription = "camera"
                )
            }
            Text(
                text = stringResource(R.string.user_name),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 40.dp, bottom = 16.dp),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
            // Each change is trimmed before it is stored. Typing " a" stores "a", and input made
            // only of spaces becomes empty, which disables save.
            GeoPulseLiteInputTextField(
                value = userName.value.orEmpty(),
                labelValue = stringResource(R.string.user_name), onValueChange = { userName.value = it.trim() }
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The button shows loading only when the flag is exactly true, since null and false
            // both count as not loading. The timestamp is in whole seconds, for example
            // 1700000000123 ms becomes 1700000000.
            GeoPulseLiteLoadButton(text = stringResource(R.string.save),  textStyle = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.W700
            ), modifier = Modifier.fillMaxWidth(), loading = setupSuccess == true, enabled =  !userName.value.isNullOrEmpty(), onClick =  {
                focus?.hide()
                model.setUserInfo(
                    UserBasicInfoMode(
                        userName = userName.value.orEmpty(),
                        timestamp = System.currentTimeMillis() / 1000
                    )
                )
            } )

    }
}
