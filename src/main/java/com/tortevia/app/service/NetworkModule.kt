/*
 * Registers in a Koin module one shared Ktor client, one network source per server area built on
 * that client, and one repository per area built through its Factory.build extension. Koin
 * resolves each get() by the parameter type at that position. Sources therefore receive the
 * client, and repositories receive their source plus other dependencies. Each single is created
 * once, on first request.
 */
package com.tortevia.app.service

import com.tortevia.app.service.repository.auth.AuthNetworkSource
import com.tortevia.app.service.repository.auth.AuthRepository
import com.tortevia.app.service.repository.auth.build
import com.tortevia.app.service.repository.campaign.CampaignNetworkSource
import com.tortevia.app.service.repository.campaign.CampaignRepository
import com.tortevia.app.service.repository.campaign.build
import com.tortevia.app.service.repository.config.ConfigNetworkSource
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.config.build
import com.tortevia.app.service.repository.gift.GiftPackNetworkSource
import com.tortevia.app.service.repository.gift.GiftPackRepository
import com.tortevia.app.service.repository.gift.build
import com.tortevia.app.service.repository.leaderboard.LeaderboardNetworkSource
import com.tortevia.app.service.repository.leaderboard.LeaderboardRepository
import com.tortevia.app.service.repository.leaderboard.build
import com.tortevia.app.service.repository.notes.NotesNetworkSource
import com.tortevia.app.service.repository.notes.NotesRepository
import com.tortevia.app.service.repository.notes.build
import com.tortevia.app.service.repository.statistics.StatisticsNetworkSource
import com.tortevia.app.service.repository.statistics.StatisticsRepository
import com.tortevia.app.service.repository.statistics.build
import com.tortevia.app.service.repository.user.UserNetworkSource
import com.tortevia.app.service.repository.user.UserRepository
import com.tortevia.app.service.repository.user.build
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.core.module.Module
import org.koin.dsl.module

/** The one setting for the game server: its base URL (the code names none). */
const val SERVER_URL_PROPERTY = "tortevia.server.url"

val networkModule: Module = module {
    single {
        HttpClient(Android) {
            install(ContentNegotiation) {
                // ignoreUnknownKeys tolerates extra reply fields. With explicitNulls off, null
                // properties are left out of request bodies and missing nullable fields decode as
                // null. encodeDefaults still writes values equal to their defaults, such as a
                // false switch.
                json(Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false; encodeDefaults = true })
            }
            defaultRequest {
                // Read from a JVM system property, with the loopback host as fallback. Relative
                // paths such as /api/geodSwap resolve against this base, while absolute X and
                // Discord URLs keep their own host.
                url(System.getProperty(SERVER_URL_PROPERTY, "http://127.0.0.1/"))
                // Lets ContentNegotiation pick the JSON serializer for setBody on every request.
                contentType(ContentType.Application.Json)
            }
        }
    }
    single { ConfigNetworkSource(get()) }
    single { UserNetworkSource(get()) }
    single { AuthNetworkSource(get()) }
    single { GiftPackNetworkSource(get()) }
    single { CampaignNetworkSource(get()) }
    single { LeaderboardNetworkSource(get()) }
    single { NotesNetworkSource(get()) }
    single { StatisticsNetworkSource(get()) }

    // The count of get() calls must match the build function's parameters. For CampaignRepository
    // these are its network source and GeoPulseLiteRepository.
    single<ConfigRepository> { ConfigRepository.build(get(), get()) }
    single<UserRepository> { UserRepository.build(get(), get(), get(), get()) }
    single<AuthRepository> { AuthRepository.build(get(), get(), get()) }
    single<GiftPackRepository> { GiftPackRepository.build(get(), get(), get(), get(), get()) }
    single<CampaignRepository> { CampaignRepository.build(get(), get()) }
    single<LeaderboardRepository> { LeaderboardRepository.build(get(), get()) }
    single<NotesRepository> { NotesRepository.build(get(), get()) }
    single<StatisticsRepository> { StatisticsRepository.build(get(), get()) }
}
