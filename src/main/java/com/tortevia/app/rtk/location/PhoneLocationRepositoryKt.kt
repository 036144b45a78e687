package com.tortevia.app.rtk.location

import android.content.Context

import com.tortevia.app.rtk.RtkProcessorRepository

/**
 * Creates a [PhoneLocationRepository] backed by [PhoneLocationRepositoryImpl], which hands
 * location data to [rtkProcessorRepository] for RTK processing.
 */
fun PhoneLocationRepository.Factory.build(
    context: Context,
    rtkProcessorRepository: RtkProcessorRepository,
): PhoneLocationRepository =
    PhoneLocationRepositoryImpl(
        context = context,
        rtkProcessorRepository = rtkProcessorRepository,
    )
