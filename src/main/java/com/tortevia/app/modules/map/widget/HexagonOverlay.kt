/*
 * Draws closed polygons on an osmdroid map and styles each one by whether giftPoints contains it
 * and whether it equals currentPoints. Callers fill the three lists and may configure the public
 * paints, whose colours are not set in this class. On every pass, draw projects each polygon's
 * GeoPoints to screen pixels with the map's current projection, so the shapes follow panning and
 * zooming.
 */
package com.tortevia.app.modules.map.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.Projection
import org.osmdroid.views.overlay.OverlayWithIW

class HexagonOverlay : OverlayWithIW() {

    // 正六边形顶点
    var hexagonPointList = arrayListOf<List<GeoPoint>>()
    /**
     * Membership uses List equality, so a polygon matches when its vertex list is equal, not only
     * when it is the same instance.
     */
    var giftPoints = ArrayList<List<GeoPoint>>()
    var currentPoints = ArrayList<GeoPoint>()
    // 线条
    var outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true//抗锯齿
        style = Paint.Style.STROKE
        strokeWidth = 3f
        isFakeBoldText = true
    }

    var giftOutLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true//抗锯齿
        style = Paint.Style.STROKE
        strokeWidth = 3f
        isFakeBoldText = true
    }

    // 线条边框
    var giftOutLineBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true//抗锯齿
        style = Paint.Style.STROKE
        // Wider than the 3px outline drawn after it, so it shows as a border around that line.
        strokeWidth = 12f
        isFakeBoldText = true
    }

    // 线条边框
    var outlineBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true//抗锯齿
        style = Paint.Style.STROKE
        strokeWidth = 12f
        isFakeBoldText = true
    }

    // 填充
    var giftLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    var giftFillLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    var currentFillLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas, osmv: MapView, shadow: Boolean) {
        super.draw(canvas, osmv, shadow)
        // Skips the shadow pass, so each polygon is drawn once per frame.
        if (shadow) return

        val projection: Projection = osmv.projection  //获取当前可视区域为投影

        for (item in hexagonPointList) {
            val path = Path()
            // The first projected vertex starts the path and each later vertex adds a straight
            // edge; an empty list yields an empty path.
            item.forEachIndexed { index, point ->
                val screenPoint = projection.toPixels(point, null)
                if (index == 0) {
                    path.moveTo(screenPoint.x.toFloat(), screenPoint.y.toFloat())
                } else {
                    path.lineTo(screenPoint.x.toFloat(), screenPoint.y.toFloat())
                }
            }
            //绘图闭合
            path.close()

            // For each polygon the wide border is drawn first, then the thin outline, then the
            // fill. When giftPoints is empty, every polygon takes the plain style.
            if (giftPoints.isNotEmpty()) {
                if (giftPoints.contains(item)) {
                    canvas.drawPath(path, giftOutLineBorderPaint)
                    canvas.drawPath(path, giftOutLinePaint)

                    //当前选中图层不填充
                    if (currentPoints != item) {
                        // A selected gift polygon skips the gift fill, so only
                        // currentFillLinePaint colours it below.
                        canvas.drawPath(path, giftFillLinePaint)
                    }
                } else {
                    canvas.drawPath(path, outlineBorderPaint)
                    canvas.drawPath(path, outlinePaint)
                    canvas.drawPath(path, giftLinePaint)
                }
            } else {
                canvas.drawPath(path, outlineBorderPaint)
                canvas.drawPath(path, outlinePaint)
                canvas.drawPath(path, giftLinePaint)
            }

            //当前选中图层 填充颜色
            if (currentPoints.isNotEmpty()) {
                // Drawn last, this selection fill covers any earlier fill of the same polygon.
                if (currentPoints == item) {
                    canvas.drawPath(path, currentFillLinePaint)
                }
            }
        }
    }
}
