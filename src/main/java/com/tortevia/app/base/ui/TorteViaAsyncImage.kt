/*
 * Loads an image from url with Coil and caches it in memory and on disk under the url itself. The
 * same painter is shown while the image loads and when it fails.
 */
package com.tortevia.app.base.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.crossfade

@Composable
fun TorteViaAsyncImage(
    modifier: Modifier,
    contentDescription: String?,
    url: String,
    colorFilter: ColorFilter? = null,
    painter: Painter?,
    contentScale: ContentScale? = ContentScale.Fit
) {
    val context = LocalContext.current

    // The request is rebuilt on every recomposition, but because both cache keys equal url, a
    // rebuilt request for the same url reaches the same cache entries.
    val request = ImageRequest.Builder(context)
        .data(url)
        .memoryCacheKey(url)
        .diskCacheKey(url)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .networkCachePolicy(CachePolicy.ENABLED)
        .allowHardware(false)
        .crossfade(true)
        .build()

    // A null contentScale falls back to Fit, which is also the default. The allowHardware(false)
    // call above makes Coil decode software bitmaps.
    AsyncImage(model = request,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = painter,
        error = painter,
        contentScale = contentScale ?: ContentScale.Fit,
        colorFilter = colorFilter)
}
