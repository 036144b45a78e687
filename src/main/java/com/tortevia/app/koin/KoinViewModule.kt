/*
 * Registers the screen ViewModels in one Koin module. viewModelOf takes a constructor reference
 * and fills every constructor parameter from the Koin graph. Each parameter type must therefore be
 * defined in one of the loaded modules, or creating that ViewModel fails.
 */
package com.tortevia.app.koin

import com.tortevia.app.modules.account.AccountViewModel
import com.tortevia.app.modules.account.WithdrawViewModel
import com.tortevia.app.modules.account.auth.AuthViewModel
import com.tortevia.app.modules.account.edit.EditInfoViewModel
import com.tortevia.app.modules.account.setting.DeviceSettingViewModel
import com.tortevia.app.modules.account.history.RevenueHistoryViewModel
import com.tortevia.app.modules.account.swap.SwapTokenViewModel
import com.tortevia.app.modules.campaign.CampaignViewModel
import com.tortevia.app.modules.gameplay.clues.CluesRewardViewModel
import com.tortevia.app.modules.leaderboard.LeaderboardViewModel
import com.tortevia.app.modules.main.MainViewModel
import com.tortevia.app.modules.map.OpenStreetMapViewModel
import com.tortevia.app.modules.map.award.AwardViewModel
import com.tortevia.app.modules.map.notes.MessageViewModelal
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/** Every ViewModel the screens ask for through koinViewModel() / by viewModel(). */
val koinViewModule: Module = module {
    // A screen that asks koinViewModel() for a type missing from this list fails at runtime when
    // the type is resolved, not at compile time. A new ViewModel needs its own line here.
    viewModelOf(::MainViewModel)
    viewModelOf(::AuthViewModel)
    viewModelOf(::AccountViewModel)
    viewModelOf(::WithdrawViewModel)
    viewModelOf(::EditInfoViewModel)
    viewModelOf(::SwapTokenViewModel)
    viewModelOf(::CampaignViewModel)
    viewModelOf(::LeaderboardViewModel)
    viewModelOf(::CluesRewardViewModel)
    viewModelOf(::AwardViewModel)
    viewModelOf(::MessageViewModelal)
    viewModelOf(::OpenStreetMapViewModel)
    viewModelOf(::DeviceSettingViewModel)
    viewModelOf(::RevenueHistoryViewModel)
}
