/*
 * Loads the bundled share_clues image as a bitmap and passes it, along with the caller's text, to
 * shareToX.
 */
package com.tortevia.app.modules.gameplay.clues

import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import com.tortevia.app.R
import com.tortevia.app.utils.shareToX

fun shareCluesReward(resources: Resources,context: Context,shareContent:String) {
    val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.share_clues)
    shareToX(context,bitmap,shareContent)

}
