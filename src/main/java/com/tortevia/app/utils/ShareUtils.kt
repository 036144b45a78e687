package com.tortevia.app.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File

/**
 * The share targets offered by the notes share dialog; DOWNLOAD saves to the gallery instead.
 */
enum class ShareAppEnum {
    DOWNLOAD,
    X,
    INSTAGRAM,
    TELEGRAM,
    DISCORD,
}

/**
 * Shares the image and text to the X app when it is installed, else through the chooser.
 */
fun shareToX(context: Context, bitmap: Bitmap, content: String) =
    shareToApp(context, "com.twitter.android", bitmap, content)

/**
 * Writes the image to the cache dir and sends it with the text (ACTION_SEND through the
 * FileProvider) to packageName when that app is installed, else through the chooser.
 */
fun shareToApp(context: Context, packageName: String, bitmap: Bitmap, content: String) {
    val file = File(File(context.cacheDir, "share").apply { mkdirs() }, "share_${System.currentTimeMillis()}.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "image/png"
        putExtra(Intent.EXTRA_STREAM, uri)
        putExtra(Intent.EXTRA_TEXT, content)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        setPackage(packageName)
    }
    val launch = if (intent.resolveActivity(context.packageManager) != null) intent
    else Intent.createChooser(intent.setPackage(null), null)
    context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
