/*
 * Koin module that registers five use cases as singletons, each built through its Factory.build
 * from dependencies resolved with get(). Because each is declared single, the first injection
 * creates the instance and later injections share it. Every type passed to get() must be bound in
 * some loaded module, or Koin fails when that use case is first resolved. H3UseCase,
 * GiftPackRepository and GeoPulseLiteRepository each feed three of the use cases.
 */
package com.tortevia.app.usecase

import android.content.Context
import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.datastore.FileManageUseCase
import com.tortevia.app.hexagon.H3UseCase
import com.tortevia.app.modules.gameplay.clues.CluesRewardUseCase
import com.tortevia.app.modules.gameplay.clues.build
import com.tortevia.app.modules.map.notes.NotesUseCase
import com.tortevia.app.modules.map.notes.build
import com.tortevia.app.rtk.location.LocationPointUseCase
import com.tortevia.app.service.repository.campaign.CampaignRepository
import com.tortevia.app.service.repository.gift.GiftPackRepository
import com.tortevia.app.service.repository.notes.NotesRepository
import com.tortevia.app.service.repository.statistics.StatisticsRepository
import com.tortevia.app.service.repository.user.UserRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val useCaseModule: Module = module {
    single<GiftPackUseCase> {
        GiftPackUseCase.Factory.build(
            get<H3UseCase>(),
            get<LocationPointUseCase>(),
            get<GiftPackRepository>(),
            get<CampaignRepository>(),
            get<UserRepository>(),
            get<GeoPulseLiteRepository>()
        )
    }
    // Resolves whatever Context is bound in the graph, and the singleton keeps it for as long as
    // the module lives.
    single<SubsidiaryUseCase> {
        SubsidiaryUseCase.Factory.build(
            get<Context>()
        )
    }
    // This build and the clues build come from extensions imported from their own packages; the
    // other builds are used without an import.
    single<NotesUseCase> {
        NotesUseCase.Factory.build(
            get<H3UseCase>(),
            get<FileManageUseCase>(),
            get<NotesRepository>(),
            get<GeoPulseLiteRepository>(),
            get<GiftPackRepository>()
        )
    }
    single<StatisticsUseCase> {
        StatisticsUseCase.Factory.build(
            get<StatisticsRepository>()
        )
    }
    single<CluesRewardUseCase> {
        CluesRewardUseCase.Factory.build(
            get<H3UseCase>(),
            get<GiftPackRepository>(),
            get<GeoPulseLiteRepository>()
        )
    }
}
