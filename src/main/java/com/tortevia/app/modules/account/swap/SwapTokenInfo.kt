/*
 * Renders a swap panel in which the user types an amount of a token and sees the token's price in
 * GEOD, the gross GEOD total and the GEOD received after a fee. SwapTokenInfo keeps no state of
 * its own. The typed text arrives as swapTokenNum, and each accepted edit or Max tap is reported
 * through onValueChange. The caller must therefore store the value and pass it back, along with
 * the converted swapTokenGeodNum, before the screen changes. On each recomposition the
 * fee-deducted amount is recomputed from swapTokenGeodNum and feeConfig and handed to
 * SwapTokenFee, which draws the bottom divider and the received row.
 */
package com.tortevia.app.modules.account.swap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.tortevia.app.R
import com.tortevia.app.base.theme.Color81FF98
import com.tortevia.app.service.repository.config.FeeConfig
import com.tortevia.app.service.repository.user.TokenToGeodPrice
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * swapToken pairs a token symbol (key) with its available balance (value), and that balance is the
 * upper bound for typed amounts.
 */
@Composable
fun SwapTokenInfo(
    swapTokenNum: String = "",
    swapToken: Map.Entry<String, String>? = null,
    tokenPrice: TokenToGeodPrice? = null,
    swapTokenGeodNum: String = "",
    feeConfig: FeeConfig = FeeConfig(),
    onValueChange: (swapGeodNum: String) -> Unit = { }
) {
    // Stays "0" when swapTokenGeodNum is "0" or cannot be parsed; the default empty string throws
    // in the BigDecimal constructor and ends in the catch below.
    var swapFeeGeodNum = "0"
    // The price for the rate line is truncated, not rounded, to 8 decimals: "1.234567891" becomes
    // "1.23456789", and a missing price gives "0.00000000".
    val swapNum = BigDecimal(tokenPrice?.price ?: "0").setScale(8, RoundingMode.DOWN).toPlainString()
    if (swapTokenGeodNum != "0") {
        try {
            // 使用BigDecimal进行大数字乘法运算
            val geodNum = BigDecimal(swapTokenGeodNum)
            // The fee is printed to a string before the BigDecimal is built, so the decimal comes
            // from the printed value; a fee of 0.05 gives the rate "0.95".
            val feeRate = (1 - feeConfig.fee).toString()
            // The received amount is the gross GEOD times (1 - fee), truncated to 8 decimals:
            // "100" with a fee of 0.05 yields "95.00000000".
            swapFeeGeodNum = geodNum.multiply(BigDecimal(feeRate)).setScale(8, RoundingMode.DOWN).toPlainString()
        } catch (e: Exception) {
            // 处理异常情况，保持默认值
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
    ) {
        // Children are placed by constraints against the references below rather than by nesting,
        // so moving one element means re-linking the elements anchored to it.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            val (edtSwapTokenNum, tokenBalanceRef, txtAvailableTokenNum, tokenMaxRef, spacerRef, txtRate, txtTokenRate, exchangeIconRef, totalRef, totalGeodRef, receivedRef, txtTip) = createRefs()

            // edtSwapTokenNum
            BasicTextField(
                value = TextFieldValue(swapTokenNum, TextRange(swapTokenNum.length)),
                onValueChange = { newValue ->
                    // 只允许输入正数
                    val input = newValue.text
                    // 检查输入是否有效：不能以"."开头，不能有多个"."，数字前导零处理
                    if (!input.startsWith(".") && input.count { it == '.' } <= 1) {
                        // Leading zeros are refused unless the text is just "0" or starts with
                        // "0.", so "0" and "0.5" pass and "05" is dropped. The regex then allows
                        // only digits with at most one dot, so "12." passes and "1a" fails. A
                        // refused edit calls nothing, so the field keeps showing the caller's
                        // previous swapTokenNum.
                        if ((!input.startsWith("0") || input.length <= 1 || input.startsWith("0.")) &&
                            Regex("^\\d*\\.?\\d*$").matches(input)
                        ) {
                            // Clearing the field reports an empty string so that the caller can
                            // reset its amount.
                            var finalValue = ""
                            if (input.isEmpty()) {
                                finalValue = ""
                            } else {
                                // Parsing happens only after the checks above; BigDecimal accepts
                                // a trailing dot, so "12." reads as 12.
                                val newAmount = BigDecimal(input)
                                // Without a selected token the limit is 0, so any positive amount
                                // is pulled down to "0".
                                val maxLimitValue = swapToken?.value ?: "0"
                                val maxLimit = BigDecimal(maxLimitValue)
                                // Amounts above the balance are clamped: with a balance of "12.5",
                                // typing "20" reports "12.5". Equal or smaller values keep the
                                // user's own text, trailing dot included.
                                finalValue = if (newAmount > maxLimit) {
                                    // 如果输入金额大于最大限制，使用最大值
                                    maxLimit.toPlainString()
                                } else {
                                    input
                                }
                            }
                            // Sends the accepted or clamped text up; the field shows it only once
                            // the caller feeds it back as swapTokenNum.
                            onValueChange(finalValue)
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 58.dp)
                    .padding(end = 10.dp, bottom = 30.dp)
                    .constrainAs(edtSwapTokenNum) {
                        // The field spans from the left edge to the start of the balance text with
                        // fillToConstraints, so a long balance narrows the input instead of
                        // overlapping it.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(tokenBalanceRef.start)
                        width = Dimension.fillToConstraints
                    },
                maxLines = 1,
                textStyle = LocalTextStyle.current.copy(
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done
                ),
                cursorBrush = SolidColor(Color.White)
            )

            // tokenBalance
            Text(
                text = swapToken?.value ?: "",
                modifier = Modifier.constrainAs(tokenBalanceRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                },
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 24.sp,
            )

            // txtAvailableTokenNum
            Text(
                text = stringResource(id = R.string.available_balance),
                modifier = Modifier
                    .padding(top = 6.dp, end = 6.dp)
                    .constrainAs(txtAvailableTokenNum) {
                        // The label and Max share a row under the balance, and the label ends
                        // where Max starts.
                        top.linkTo(tokenBalanceRef.bottom)
                        end.linkTo(tokenMaxRef.start)
                    },
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 16.sp,
            )

            // tokenMax
            Text(
                text = stringResource(id = R.string.max),
                modifier = Modifier
                    .padding(top = 6.dp)
                    .constrainAs(tokenMaxRef) {
                        top.linkTo(tokenBalanceRef.bottom)
                        end.linkTo(parent.end)
                    }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Uses the whole balance string as the amount, or "0" when no token is
                        // selected; this path skips the typing checks and the clamp.
                        val swapTokenNumTmp = swapToken?.let { it.value ?: "0" } ?: "0";
                        onValueChange(swapTokenNumTmp)
                    },
                color = Color81FF98,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 16.sp,
            )

            // 分割线
            Spacer(
                modifier = Modifier
                    .constrainAs(spacerRef) {
                        // The 33dp height minus 16dp of padding above and below leaves a 1dp strip
                        // for the background, which is the visible divider line.
                        top.linkTo(tokenMaxRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .fillMaxWidth()
                    .height(33.dp)
                    .padding(vertical = 16.dp) // 增加上下间距
                    .background(Color.White.copy(alpha = 0.1f)) // 使用半透明白色作为分割线颜色
            )

            // txtRate
            Text(
                text = stringResource(id = R.string.rate),
                modifier = Modifier.constrainAs(txtRate) {
                    // The rate label and the rate text are both centred vertically on the exchange
                    // icon, so the three form one row.
                    top.linkTo(exchangeIconRef.top)
                    bottom.linkTo(exchangeIconRef.bottom)
                    start.linkTo(parent.start)
                },
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp,
            )

            // txtTokenRate
            Text(
                text = "1 ${swapToken?.key ?: ""} \u2248 $swapNum GEOD",
                modifier = Modifier
                    .padding(end = 4.dp)
                    .constrainAs(txtTokenRate) {
                        // The rate text ends at the icon's start and reads "1 <symbol> ≈ <swapNum>
                        // GEOD", with the symbol left blank when no token is chosen.
                        top.linkTo(exchangeIconRef.top)
                        bottom.linkTo(exchangeIconRef.bottom)
                        end.linkTo(exchangeIconRef.start)
                    },
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp,
            )

            // exchangeIcon
            Image(
                painter = painterResource(id = R.drawable.ic_token_exchange),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .constrainAs(exchangeIconRef) {
                        // The icon anchors the rate row at the right edge, just under the divider.
                        end.linkTo(parent.end)
                        top.linkTo(spacerRef.bottom)
                    }
            )

            // total
            Text(
                text = stringResource(id = R.string.total_amount),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .constrainAs(totalRef) {
                        // The total label and its value form the next row; the value shows
                        // swapTokenGeodNum as given, before the fee.
                        top.linkTo(exchangeIconRef.bottom)
                        start.linkTo(parent.start)
                    },
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )

            // totalGeod
            Text(
                text = stringResource(id = R.string.swap_geod, swapTokenGeodNum),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .constrainAs(totalGeodRef) {
                        top.linkTo(totalRef.top)
                        bottom.linkTo(totalRef.bottom)
                        end.linkTo(parent.end)
                    },
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )

            // received
            SwapTokenFee(
                modifier = Modifier.constrainAs(receivedRef) {
                    // The received row, which carries its own divider, sits under the total value
                    // and shows the fee-deducted swapFeeGeodNum.
                    top.linkTo(totalGeodRef.bottom)
                    start.linkTo(parent.start)
                },
                feeAmount = swapFeeGeodNum,
            )

            // txtTip
            Text(
                text = stringResource(id = R.string.swap_hint),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .constrainAs(txtTip) {
                        // The hint closes the panel below the received row.
                        top.linkTo(receivedRef.bottom)
                        start.linkTo(parent.start)
                    },
                color = Color.White.copy(alpha = 0.4f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 16.sp,
            )
        }
    }
}

/**
 * Shows a divider, then a row with the received label on the left and feeAmount plus a round GEOD
 * icon on the right; it only displays the amount and does no arithmetic.
 */
@Composable
private fun SwapTokenFee(
    modifier: Modifier,
    feeAmount: String = ""
) {
   // The caller's constraint modifier comes first, and the column then takes the full width.
   Column(modifier = modifier.fillMaxWidth()) {
       // Uses the same 1dp divider as the panel: 33dp minus 2 × 16dp of padding.
       Spacer(modifier = Modifier
           .fillMaxWidth()
           .height(33.dp)
           .padding(vertical = 16.dp) // 增加上下间距
           .background(Color.White.copy(alpha = 0.1f)) // 使用半透明白色作为分割线颜色
       )
       Row(verticalAlignment = Alignment.CenterVertically) {
           // 文本
           Text(
               text = stringResource(id = R.string.rstimated_received),
               color = Color.White.copy(alpha = 0.6f),
               fontSize = 14.sp,
               fontWeight = FontWeight.Normal,
           )

           // The weighted spacer takes the row's leftover width and pushes the amount and icon to
           // the end.
           Spacer(modifier = Modifier.weight(1f))

           // 费用金额
           Text(
               text = feeAmount,
               modifier = Modifier.padding(end = 4.dp),
               color = Color.White,
               fontSize = 20.sp,
               fontWeight = FontWeight.Bold,
               lineHeight = 22.sp,
           )

           // The icon is drawn at 20dp and clipped to a circle.
           Image(
               painter = painterResource(id = R.drawable.ic_geod_token),
               contentDescription = "avatar",
               modifier = Modifier
                   .size(20.dp)
                   .clip(CircleShape)
           )
       }
   }
}
