/*
 * Holds one share option: an icon, a name and a ShareAppEnum flag. It is serializable, and @Keep
 * keeps it from being removed by code shrinking.
 */
package com.tortevia.app.modules.map.notes

import androidx.annotation.Keep

import com.tortevia.app.utils.ShareAppEnum

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ShareMode(
    val icon: Int,
    val name: String,
    val flag: ShareAppEnum,
)
