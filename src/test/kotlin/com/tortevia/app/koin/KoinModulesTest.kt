/*
 * Resolves a fixed list of ViewModel and use-case classes from the global Koin container and
 * asserts that each comes back non-null. No module is declared here, so the test depends on the
 * application's own startup having registered the graph before the test body runs. Each lookup
 * goes through the same container, so a definition whose dependencies cannot be built fails here
 * rather than on a screen.
 */
package com.tortevia.app.koin

import com.tortevia.app.datastore.FileManageUseCase
import com.tortevia.app.hexagon.H3UseCase
import com.tortevia.app.modules.account.AccountViewModel
import com.tortevia.app.modules.account.WithdrawViewModel
import com.tortevia.app.modules.account.auth.AuthViewModel
import com.tortevia.app.modules.account.edit.EditInfoViewModel
import com.tortevia.app.modules.account.swap.SwapTokenViewModel
import com.tortevia.app.modules.campaign.CampaignViewModel
import com.tortevia.app.modules.gameplay.clues.CluesRewardUseCase
import com.tortevia.app.modules.gameplay.clues.CluesRewardViewModel
import com.tortevia.app.modules.leaderboard.LeaderboardViewModel
import com.tortevia.app.modules.main.MainViewModel
import com.tortevia.app.modules.map.award.AwardViewModel
import com.tortevia.app.modules.map.notes.MessageViewModelal
import com.tortevia.app.modules.map.notes.NotesUseCase
import com.tortevia.app.rtk.location.LocationPointUseCase
import com.tortevia.app.solana.SolanaBalanceUseCase
import com.tortevia.app.solana.SolanaWalletUseCase
import com.tortevia.app.usecase.GiftPackUseCase
import com.tortevia.app.usecase.StatisticsUseCase
import com.tortevia.app.usecase.SubsidiaryUseCase
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The Koin graph AppApplication starts builds every ViewModel and use case the screens ask for. */
@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {
    @Test
    fun everyViewModelAndUseCaseResolves() {
        // GlobalContext holds the container that the application started; if Koin was never
        // started, get() throws instead of returning null.
        val koin = GlobalContext.get()
        // Each class is looked up by its KClass through get<Any>(type). A missing definition
        // throws before the assertion runs, so the simple-name message only labels a null result.
        listOf(
            MainViewModel::class, AuthViewModel::class, AccountViewModel::class, WithdrawViewModel::class, EditInfoViewModel::class,
            SwapTokenViewModel::class, CampaignViewModel::class, LeaderboardViewModel::class,
            CluesRewardViewModel::class, AwardViewModel::class, MessageViewModelal::class,
            GiftPackUseCase::class, NotesUseCase::class, StatisticsUseCase::class, CluesRewardUseCase::class,
            SubsidiaryUseCase::class, H3UseCase::class, LocationPointUseCase::class, FileManageUseCase::class,
            SolanaBalanceUseCase::class, SolanaWalletUseCase::class,
        ).forEach { type ->
            assertNotNull(type.simpleName, koin.get<Any>(type))
        }
    }
}
