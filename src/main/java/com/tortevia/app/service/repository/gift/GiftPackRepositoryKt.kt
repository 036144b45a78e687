/*
 * Wires five dependencies into GiftPackRepositoryImpl, so callers get the repository through the
 * Factory companion without naming the implementation class.
 */
package com.tortevia.app.service.repository.gift

import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.datastore.GeoPulseLiteStoreRepository
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.usecase.SubsidiaryUseCase

/**
 * Creates the default [GiftPackRepository] implementation.
 */
fun GiftPackRepository.Factory.build(
	giftPackNetworkSource: GiftPackNetworkSource,
	geoPulseLiteRepository: GeoPulseLiteRepository,
	subsidiaryUseCase: SubsidiaryUseCase,
	configRepository: ConfigRepository,
	geoPulseLiteStoreRepository: GeoPulseLiteStoreRepository,
): GiftPackRepository {
	// Arguments are positional, so their order must match the implementation constructor's
	// parameter order.
	return GiftPackRepositoryImpl(
		giftPackNetworkSource,
		geoPulseLiteRepository,
		subsidiaryUseCase,
		configRepository,
		geoPulseLiteStoreRepository
	)
}
