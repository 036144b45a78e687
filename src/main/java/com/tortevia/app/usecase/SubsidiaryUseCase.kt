/*
 * Declares a single device side effect, openVibrate.
 */
package com.tortevia.app.usecase

interface SubsidiaryUseCase {
    companion object Factory

    fun openVibrate()
}
