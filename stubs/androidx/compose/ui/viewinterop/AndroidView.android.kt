@file:JvmName("AndroidView_androidKt")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import org.osmdroid.views.MapView

/**
 * Stand-in for compose-ui-android's AndroidView (desktop Compose has none). Creates the view once
 * with LocalContext, runs [update] after each recomposition, and measures and lays the view out to
 * the node's size. The view is not attached to a window: it is drawn into an android.graphics.Bitmap
 * shown in the scene (pixels only under Robolectric's native graphics mode), again whenever it has
 * been invalidated, and the scene's pointer events reach it as MotionEvents (one pointer). A
 * WebView's content stays undrawn; an osmdroid map's tiles are not fetched.
 */
@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = {},
) {
    val context = LocalContext.current
    // No tile server stands in here: an osmdroid map draws without fetching tiles.
    val view = remember { factory(context).also { if (it is MapView) it.setUseDataConnection(false) } }
    SideEffect { update(view) }
    // The view has no parent to pass its invalidation on: each frame looks whether it wants drawing.
    val drawn = remember { mutableLongStateOf(0L) }
    LaunchedEffect(view) { while (true) withFrameNanos { if (view.isDirty) drawn.longValue = it } }
    val touch = Modifier.pointerInput(view) {
        awaitPointerEventScope {
            var downTime = 0L
            while (true) {
                val event = awaitPointerEvent()
                val change = event.changes.first()
                val action = when (event.type) {
                    PointerEventType.Press -> MotionEvent.ACTION_DOWN.also { downTime = SystemClock.uptimeMillis() }
                    PointerEventType.Move -> if (change.pressed) MotionEvent.ACTION_MOVE else continue
                    PointerEventType.Release -> MotionEvent.ACTION_UP
                    else -> continue
                }
                val motion = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, change.position.x, change.position.y, 0)
                if (view.dispatchTouchEvent(motion)) change.consume()
                motion.recycle()
            }
        }
    }
    Layout(modifier.drawBehind {
        drawn.longValue
        if (view.width > 0 && view.height > 0) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            drawImage(bitmap.asImageBitmap())
        }
    }.then(touch)) { _, constraints ->
        view.measure(measureSpec(constraints.minWidth, constraints.maxWidth), measureSpec(constraints.minHeight, constraints.maxHeight))
        val width = view.measuredWidth.coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = view.measuredHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
        view.layout(0, 0, width, height)
        layout(width, height) {}
    }
}

private fun measureSpec(min: Int, max: Int): Int = when {
    min == max -> View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY)
    max != Constraints.Infinity -> View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST)
    else -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
}
