/*
 * Compose screen for swapping a held non-GEOD token into GEOD. It collects the view model's flows
 * and picks a default source token: SOL if held, otherwise the first non-GEOD balance. It converts
 * the typed amount into a GEOD estimate using that token's price, and hands swap, price refresh
 * and picker visibility back to the view model. Two pieces of state move together: swapToken is
 * the chosen balance entry, and selectToken is the price entry found by the same symbol. Both are
 * set again when user info changes, when prices change, and when the dialog picks a token.
 */
package com.tortevia.app.modules.account.swap

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.tortevia.app.R
import com.tortevia.app.base.ui.GeoPulseLiteColumn
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton
import com.tortevia.app.service.repository.user.TokenToGeodPriceList
import com.tortevia.app.service.repository.user.UserInfoMode
import org.koin.compose.viewmodel.koinViewModel
import java.math.BigDecimal

@Composable
fun SwapTokenScreen(
    navController: NavHostController,
    model: SwapTokenViewModel = koinViewModel()
) {

    val userInfoState = model.userInfo.collectAsState()
    // An empty UserInfoMode stands in until user info arrives, so the balance lookups below never
    // run against null.
    val userInfo = remember { derivedStateOf { userInfoState.value ?: UserInfoMode() } }
    val appConfigInfo = model.appConfigInfo.collectAsState(null)
    val showSelectToken = model.showSelectToken.collectAsState()
    val tokenToGeodPriceListState = model.tokenToGeodPriceList.collectAsState()
    val tokenToGeodPriceList = remember { derivedStateOf { tokenToGeodPriceListState.value ?: TokenToGeodPriceList() } }
    val swapLoading = model.swapLoading.collectAsState()
    val swapSuccess = model.swapSuccess.collectAsState()
    val geodBalance = userInfo.value.balance["GEOD"] ?: " 0"
    // GEOD is left out because it is the target of the swap, so it can never be a source.
    val swapTokenList =
        if (userInfo.value.balance.containsKey("GEOD")) {
            userInfo.value.balance
                .filterKeys { it != "GEOD" }
        } else {
            userInfo.value.balance
        }
    // The remember block runs only once, with whatever balance exists at first composition; the
    // effect on user info keeps the choice current afterwards.
    var swapToken = remember {
        mutableStateOf(
            if (userInfo.value.balance.containsKey("SOL")) {
                swapTokenList
                    .entries.find { it.key == "SOL" }
            } else {
                swapTokenList
                    .entries.firstOrNull()
            }
        )
    }
    // This is null when the price list has no entry for the chosen symbol, and the conversion then
    // falls back to a price of "0".
    val selectToken =
        remember {
            mutableStateOf(
                tokenToGeodPriceList.value.tokenPriceList.find { it.symbol == swapToken.value?.key }
            )
        }
    val swapTokenNum = remember {
        mutableStateOf("0")
    }
    val swapTokenGeodNum = remember {
        mutableStateOf("0")
    }

    // If the current choice is still in the list, it is kept; otherwise the choice falls back to
    // SOL or the first entry. For example, if the user picked ETH and ETH then leaves the balance
    // map, SOL is chosen if it is still held.
    LaunchedEffect(userInfo.value) {
        swapToken.value = if (swapToken.value != null) {
            swapTokenList.entries.find { it.key == swapToken.value?.key }
                ?: if (userInfo.value.balance.containsKey("SOL")) {
                    swapTokenList.entries.find { it.key == "SOL" }
                } else {
                    swapTokenList.entries.firstOrNull()
                }
        } else {
            if (userInfo.value.balance.containsKey("SOL")) {
                swapTokenList.entries.find { it.key == "SOL" }
            } else {
                swapTokenList.entries.firstOrNull()
            }
        }
        selectToken.value =
            tokenToGeodPriceList.value.tokenPriceList.find { it.symbol == swapToken.value?.key }
    }
    // The price entry is matched again after a refresh so that later conversions use the new
    // price; the GEOD figure already shown is not recomputed here.
    LaunchedEffect(tokenToGeodPriceList.value) {
        selectToken.value =
            tokenToGeodPriceList.value.tokenPriceList.find { it.symbol == swapToken.value?.key }
    }
    // Both input fields go back to "0" only when the swap reports success.
    LaunchedEffect(swapSuccess.value) {
        if (swapSuccess.value == true) {
            swapTokenNum.value = "0"
            swapTokenGeodNum.value = "0"
        }
    }
    GeoPulseLiteColumn(horizontalAlignment = Alignment.Start) {
        NavigationBar(
            modifier = Modifier.padding(
                start = 24.dp,
                top = 54.dp,
                end = 24.dp,
                bottom = 16.dp
            ),
            leftButton = NavigationBarButton.leftArrow { navController.popBackStack() },
            title = stringResource(id = R.string.swap_tokens),
        )
        // The empty state shows when the only balance held is GEOD, or when there is no balance at
        // all.
        if (swapTokenList.isEmpty()) {
            EmptySwapToken()
        } else {
            SwapToken(
                geodBalance,
                swapTokenNum.value,
                appConfigInfo.value,
                swapToken.value,
                selectToken.value,
                swapTokenGeodNum.value,
                swapLoading.value,
                onSelectToken = {
                    model.setShowSelectToken(true)
                },
                onChangeSwapToken = {
                    swapTokenNum.value = it
                    // 使用 BigDecimal 进行安全的货币计算
                    val bigDecimalValue = it.toBigDecimalOrNull() ?: BigDecimal.ZERO

                    var result = "0"
                    if (bigDecimalValue > BigDecimal.ZERO) {
                        // For example, input "2.5" at price "0.4" gives "1.00000000". Rounding
                        // DOWN to 8 places truncates, so 0.123456789 becomes "0.12345678". A price
                        // that is not a valid number lands in the catch block and leaves the
                        // result at "0".
                        try {
                            val price = selectToken.value?.price ?: "0"
                            val priceBigDecimal = BigDecimal(price)
                            result = BigDecimal(it)
                                .multiply(priceBigDecimal)
                                .setScale(8, java.math.RoundingMode.DOWN)
                                .toPlainString()
                        } catch (_: Exception) {
                            // 解析失败时使用默认值 "0"
                        }
                    }
                    swapTokenGeodNum.value = result
                },
                onSwap = {
                    model.swapToken(
                        selectToken.value?.symbol ?: "",
                        swapTokenNum.value
                    )
                },
                onRefresh = { model.getTokenPrice() }
            )
        }
    }
    // The dialog sits outside the column and shows whenever showSelectToken is true. Picking an
    // entry updates both swapToken and selectToken before the dialog closes.
    SelectSwapTokenDialog(
        showSelectToken.value,
        swapToken.value,
        swapTokenList,
        appConfigInfo.value,
        onClickBack = { model.setShowSelectToken(false) },
        onSelectEntry = {
            swapToken.value = it
            selectToken.value =
                tokenToGeodPriceList.value.tokenPriceList.find { s -> s.symbol == swapToken.value?.key }
            model.setShowSelectToken(false)
        })
}
