/*
 * Renders a horizontal drag slider that the user must release close to a target marker, and
 * records the drag path as percentage positions with matching timestamps. The target comes from
 * data, and a true resetSlider clears the attempt. Drag callbacks inside pointerInput write the
 * shared state: sliderPosition, the two sample lists and lastSampleTime. The layout reads that
 * state to place the thumb. A close release with no more than 400 samples hands the lists to
 * onSuccess and stops further input.
 */
package com.tortevia.app.base.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tortevia.app.R
import com.tortevia.app.base.theme.color168212
import com.tortevia.app.base.theme.color1CA317
import com.tortevia.app.service.repository.gift.CaptchaSliderData
import com.tortevia.app.utils.LogUtils
import kotlin.math.abs

/**
 * Positions are fractions 0..1 of the track width, and samples are stored as that fraction times
 * 100. The two lists are always appended and cleared together, so onSuccess receives one timestamp
 * per position.
 */
@Composable
fun TouchTrackingSlider(
    modifier: Modifier = Modifier,
    resetSlider: Boolean = false,         //是否重置滑块状态
    data: CaptchaSliderData? = null,     //滑块数据
    onSuccess: (List<Float>, List<Long>) -> Unit = { _, _ -> }     //滑动成功回调
) {
    var sliderPosition by remember { mutableFloatStateOf(0.0f) }     //滑块指标
    // The default of 0.6 holds until data arrives; for example, a data targetPosition of 75
    // becomes 0.75.
    var targetPosition by remember { mutableFloatStateOf(0.6f) }     //目标指标
    var isVerified by remember { mutableStateOf(false) }    //成功状态
    val targetPositionList = remember { mutableStateListOf<Float>() }
    val currentTimeMillisList = remember { mutableStateListOf<Long>() }
    // Time of the last recorded drag sample, used to space samples at least 16 ms apart; the reset
    // and miss branches do not change it.
    var lastSampleTime by remember { mutableLongStateOf(0L) }
    val thumbSize = 48.dp


    LaunchedEffect(data) {
        data?.let {        //更新目标指标
            targetPosition = it.targetPosition.div(100f)
        }
    }
    // Only a value of true does anything here. Setting isVerified back to false also changes the
    // pointerInput key, which restarts drag detection.
    LaunchedEffect(resetSlider) {     //重置滑块状态
        if (resetSlider) {
            isVerified = false
            sliderPosition = 0f
            targetPositionList.clear()
            currentTimeMillisList.clear()
        }
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
                .pointerInput(isVerified) {
                    if (isVerified) return@pointerInput     // 如果已经验证成功，不再响应滑动
                    detectDragGestures(
                        onDragStart = {     //处理触摸事件
                            sliderPosition = it.x.div(size.width).coerceIn(0f, 1f)
                            targetPositionList.add(sliderPosition * 100)
                            currentTimeMillisList.add(System.currentTimeMillis())
                        },
                        onDragEnd = {       //结束滑动
                            // 判断是否滑动成功
                            if (abs(sliderPosition - targetPosition) <= 0.035f) {
                                LogUtils.e("TouchTrackingSlider--->${targetPositionList.size}  ${currentTimeMillisList.size} ")
                                // More than 400 samples means at least about 6.4 s of sampled
                                // dragging at 16 ms spacing. Such an attempt is discarded exactly
                                // like a miss.
                                if (targetPositionList.size > 400) {
                                    sliderPosition = 0f
                                    targetPositionList.clear()
                                    currentTimeMillisList.clear()
                                } else {
                                    isVerified = true
                                    // toList hands over copies, so a later reset that clears the
                                    // state lists leaves the caller's data intact.
                                    onSuccess(targetPositionList.toList(), currentTimeMillisList.toList())
                                }
                            } else {
                                sliderPosition = 0f
                                targetPositionList.clear()
                                currentTimeMillisList.clear()
                            }
                        },
                        onDrag = { change, _ ->     //拖动状态,更新
                            change.consume()
                            val now = System.currentTimeMillis()
                            if (now - lastSampleTime >= 16) {       //每隔16ms保存一次
                                lastSampleTime = now
                                sliderPosition = change.position.x.div(size.width).coerceIn(0f, 1f)
                                targetPositionList.add(sliderPosition * 100)
                                currentTimeMillisList.add(System.currentTimeMillis())
                            }
                        }
                    )
                },
        ) {

            // Background track: a 32 dp pill centred vertically behind the marker and thumb.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .align(Alignment.Center)
                    .clip(RoundedCornerShape(100.dp))
                    .background(Color.Black.copy(alpha = 0.4f))
            ) { }

            // 目标位置
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .offset(
                        x = (maxWidth * targetPosition) - 10.dp
                    ),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_target_indicator),
                    contentDescription = "滑块",
                    modifier = Modifier
                )
            }

            // This value offsets the thumb's 24 dp start padding. At 0 the left edge is 24 - 24 =
            // 0, so the thumb sits flush at the start. Otherwise the left edge is maxWidth*p - 24,
            // so the thumb centre lands exactly at maxWidth*p.
            val offset =
                if (sliderPosition == 0f){
                    0
                }else 24
            // 滑块位置
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 24.dp)
                    .offset(
                        x = (maxWidth * sliderPosition) - (thumbSize / 2) - offset.dp
                    )
                    .background(Color.Transparent),
                contentAlignment = Alignment.Center
            ) {
                // The visible thumb is a 48 dp green circle with a 2 dp darker border.
                Box(
                    modifier = Modifier
                        .size(thumbSize)
                        .clip(CircleShape)
                        .background(color1CA317)
                        .border(2.dp, color168212,CircleShape),
                    contentAlignment = Alignment.Center
                ) { }
            }

        }

    }
}
