/*
 * Factory extension that builds the vibration use case from a context.
 */
package com.tortevia.app.usecase

import android.content.Context

internal fun SubsidiaryUseCase.Factory.build(
    context: Context
): SubsidiaryUseCase {
    return SubsidiaryUseCaseImpl(
        context = context
    )
}
