/*
 * Passes the repository's config, records and page-total flows straight through and keeps only the
 * number of the last requested page. refresh resets it to 1 and requests that page. loadMore
 * advances it while pageTotal allows. Each request runs in viewModelScope, and its results reach
 * the screen through userRepository.recordsTransactions, not through a return value.
 */
package com.tortevia.app.modules.account.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.user.TransactionsInfoMode
import com.tortevia.app.service.repository.user.UserRepository
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The whole transaction history, 20 a page (UserRepository.getTransactions(page)). */
class RevenueHistoryViewModel(configRepository: ConfigRepository, val userRepository: UserRepository) : ViewModel() {

    val appConfigInfo: StateFlow<AppConfigInfo?> = configRepository.appConfigInfo
    val records: StateFlow<List<TransactionsInfoMode>?> = userRepository.recordsTransactions
    val pageTotal: StateFlow<Int?> = userRepository.pageTotal
    /**
     * The last page requested; init sets it to 1 through refresh.
     */
    private var page = 1

    init {
        refresh()
    }

    fun refresh() {
        page = 1
        viewModelScope.launch { userRepository.getTransactions(page) }
    }

    /** Asks for the next page while there is one. */
    fun loadMore() {
        // A null pageTotal counts as 0, so nothing more is requested until the total is known.
        // With a total of 3, calls go to page 2, then 3, then stop. The page is incremented before
        // the launched request finishes.
        if (page >= (pageTotal.value ?: 0)) return
        page++
        viewModelScope.launch { userRepository.getTransactions(page) }
    }
}
