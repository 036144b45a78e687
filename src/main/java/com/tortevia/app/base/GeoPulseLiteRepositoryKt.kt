/*
 * Lets callers create a GeoPulseLiteRepository through its Factory, which returns a
 * GeoPulseLiteRepositoryImpl.
 */
package com.tortevia.app.base

import android.content.Context

fun GeoPulseLiteRepository.Factory.build(context: Context): GeoPulseLiteRepository =
    GeoPulseLiteRepositoryImpl(context)
