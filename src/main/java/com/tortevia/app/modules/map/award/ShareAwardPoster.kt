/*
 * Decodes the promotional poster image from app resources into a bitmap and passes it with the
 * given text and context to shareToX.
 */
package com.tortevia.app.modules.map.award

import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import com.tortevia.app.R
import com.tortevia.app.utils.shareToX

internal fun shareAwardPoster(
    resources: Resources,
    context: Context,
    content: String,
) {
    val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.promotional_poster)
    shareToX(context, bitmap, content)
}
