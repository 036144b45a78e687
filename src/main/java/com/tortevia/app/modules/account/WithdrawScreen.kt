/*
 * Renders a withdraw screen in Compose with a back-navigating title bar, a checkable list of token
 * balances, a fee notice and a withdraw button. Config, user info and loading state come from a
 * Koin-provided WithdrawViewModel as Compose state. The selected token keys live in local
 * remembered state, which defaults to every balance key except "GEOD" and is reset whenever user
 * info changes. The withdraw button opens a confirmation dialog whose confirm action sends the
 * current selection to model.withdraw. The tappable span in the fee notice opens a hint dialog.
 */
package com.tortevia.app.modules.account

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.tortevia.app.R
import com.tortevia.app.base.theme.color99c3f1
import com.tortevia.app.base.ui.GeoPulseLiteColumn
import com.tortevia.app.base.ui.GeoPulseLiteLoadButton
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton
import com.tortevia.app.modules.account.dialog.WithdrawDialog
import com.tortevia.app.modules.account.dialog.WithdrawHintDialog
import com.tortevia.app.modules.account.widgets.RemoteTokenList
import org.koin.androidx.compose.koinViewModel

@Composable
fun ATAFeeText(onClick: () -> Unit = {}) {
    val annotatedString = buildAnnotatedString {
        append(stringResource(R.string.withdraw_desc))
        // The annotation is pushed just before the span style and both are popped after the
        // learn-more text, so only that text carries the tag and taps on the description are
        // ignored.
        pushStringAnnotation(tag = "learnMore", annotation = "learn_more")
        pushStyle(
            SpanStyle(
                color = color99c3f1
            )
        )

        // 构建可点击文本
        append(stringResource(R.string.withdraw_learn_more))

        // 结束样式和注解标记
        pop()
        // Pops must mirror the pushes; the first pops the style, this one closes the annotation
        // range.
        pop()
    }

    val body2 = TextStyle(
        color = Color.White.copy(alpha = 0.4f),
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 16.sp
    )

    // 显示 ClickableText
    ClickableText(text = annotatedString, style = body2, onClick = { offset ->
        // 检查点击的位置是否是注解的部分
        annotatedString.getStringAnnotations(
            tag = "learnMore", start = offset, end = offset
        ).firstOrNull()?.let {
            // 点击时执行回调
            onClick()
        }
    })
}

@Composable
fun WithdrawScreen(
    navController: NavHostController, model: WithdrawViewModel = koinViewModel()
) {
    // The initial null is needed because this source is collected with an explicit starting value,
    // so the list gets null config until the first emission.
    val appConfigInfo = model.appConfigInfo.collectAsState(null).value
    val userInfoMode = model.userInfoMode.collectAsState().value
    val loading = model.loading.collectAsState().value
    // The remembered initial value is computed only on first composition, so if user info is still
    // null here the selection starts empty.
    val selectTokens = remember {
        mutableStateOf(
            userInfoMode?.balance.orEmpty().keys
                .filter { it != "GEOD" }
        )
    }
    val showWithdrawHintDialog = remember { mutableStateOf(false) }
    val showWithdrawDialog = remember { mutableStateOf(false) }

    // Keyed on userInfoMode, this runs again whenever user info changes and discards any manual
    // toggles. For example, balance keys GEOD, USDT and SOL yield [USDT, SOL].
    LaunchedEffect(userInfoMode) {
        selectTokens.value = userInfoMode?.balance.orEmpty().keys.filter { it != "GEOD" }
    }

    GeoPulseLiteColumn(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NavigationBar(
            modifier = Modifier
                .padding(top = 54.dp, bottom = 30.dp), leftButton = NavigationBarButton.back {
                navController.popBackStack()
            }, title = stringResource(R.string.withdraw)
        )
        LazyColumn(Modifier
            .fillMaxWidth()
            .weight(1f)) {
            item {
                // The callback toggles membership, and the contains check keeps the list free of
                // duplicates. For example, tapping SOL on [USDT, SOL] gives [USDT], and tapping it
                // again gives [USDT, SOL].
                RemoteTokenList(
                    appConfigInfo = appConfigInfo,
                    balances = userInfoMode?.balance.orEmpty(),
                    checkable = true,
                    selectTokens = selectTokens.value,
                ) { token, _ ->
                    selectTokens.value =
                        if (selectTokens.value.contains(token)) selectTokens.value - token
                        else selectTokens.value + token
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ATAFeeText {
                showWithdrawHintDialog.value = true
            }
        }
        // The button is enabled only while at least one token is selected; its spinner follows the
        // model's loading flow.
        GeoPulseLiteLoadButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.withdraw),
            enabled = selectTokens.value.isNotEmpty(),
            loading = loading,
            textStyle = TextStyle(
                fontSize = 16.sp, fontWeight = FontWeight.W700
            ),
            onClick = { showWithdrawDialog.value = true })
    }

    if (showWithdrawDialog.value) {
        // The dialog is told whether "GEOD" is selected, which can only be true after the user
        // toggles it on, since the defaults exclude it.
        WithdrawDialog(selectTokens.value.contains("GEOD"), { showWithdrawDialog.value = false }) {
            showWithdrawDialog.value = false
            // The dialog is closed before the withdraw call, and the selection at tap time is
            // passed unchanged.
            model.withdraw(selectTokens.value)
        }
    }

    if (showWithdrawHintDialog.value) {
        WithdrawHintDialog { showWithdrawHintDialog.value = false }
    }
}
