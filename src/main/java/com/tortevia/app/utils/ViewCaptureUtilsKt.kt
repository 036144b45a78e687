/*
 * Captures a rectangle of a View into a bitmap and saves a bitmap as a PNG in the shared
 * Pictures/Compose collection. captureViewBitmap draws the whole view into a bitmap the size of
 * the rectangle, shifted so that only that area lands on it. saveComposableToGallery inserts a
 * MediaStore row, streams the compressed image into it and then recycles the bitmap, so callers
 * must not use it after saving.
 */
package com.tortevia.app.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.geometry.Rect
import app.compose.dispatch.SharedHelpers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 *  Composable to Bitmap
 */
fun captureViewBitmap(view: View, rect: Rect): Bitmap {
    // toInt truncates fractional sizes, and a width or height of zero or less makes createBitmap
    // throw.
    val width = (rect.right - rect.left).toInt()
    val height = (rect.bottom - rect.top).toInt()
    
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    
    // Moves the rectangle's top-left corner to the origin, so anything drawn outside the rectangle
    // is clipped.
    canvas.translate(-rect.left, -rect.top)
    view.draw(canvas)
    
    return bitmap
}

/**
 *  Composable to Gallery
 */
fun saveComposableToGallery(
    bitmap: Bitmap?,
    contentResolver: ContentResolver
) {
    if (bitmap == null) return

    // The name has one-second resolution, so two saves in the same second get the same display
    // name.
    val fileName = SharedHelpers.concatThreeStrings(
        "TorteVia_",
        SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date()),
        ".png"
    )

    //Save to Pictures/Compose via MediaStore
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            "Pictures/Compose"
        )
    }

    val uri = contentResolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        contentValues
    )

    // If the insert or the stream returns null, nothing is written, but the bitmap is still
    // recycled.
    uri?.let {
        contentResolver.openOutputStream(it)?.use { outputStream ->
            bitmap.compress(
                Bitmap.CompressFormat.PNG,
                100,
                outputStream
            )
        }
    }

    bitmap.recycle()
}
