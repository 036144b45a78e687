/*
 * Holds the leaderboard list and the user's own ranking in StateFlows that callers observe, and
 * refills them through LeaderboardNetworkSource. Each call asks for the first page of 20 sorted
 * entries, using the phone number taken from GeoPulseLiteRepository. A boolean flag makes calls
 * return early while a request is pending. A Failure leaves both flows unchanged.
 */
package com.tortevia.app.service.repository.leaderboard

import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.service.common.base.Response
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LeaderboardRepositoryImpl(
    val leaderboardNetworkSource: LeaderboardNetworkSource,
    val geoPulseLiteRepository: GeoPulseLiteRepository
) : LeaderboardRepository {

    /**
     * This keeps the flow itself, so each request reads the phone number's current value.
     */
    private val phoneNo = geoPulseLiteRepository.pnhoneNo

    private val _leaderboardList = MutableStateFlow<ArrayList<LeaderboardInfoMode>>(arrayListOf())
    override val leaderboardList: StateFlow<ArrayList<LeaderboardInfoMode>> = _leaderboardList.asStateFlow()

    private val _userRankingData = MutableStateFlow(LeaderboardInfoMode())
    override val userRankingData: StateFlow<LeaderboardInfoMode> = _userRankingData.asStateFlow()

    private val _requestApi = MutableStateFlow(false)
    private val requestApi: StateFlow<Boolean> = _requestApi.asStateFlow()


    /**
     * 获取排行榜数据
     * */
    override suspend fun getLeaderboard(type: String?) {
        // The flag is cleared only after the network call returns a Response.
        if (requestApi.value) {
            return
        }
        val requestModel = LeaderboardResponse(
            leaderboardName = type ?: "",
            phoneNo = phoneNo.value,
            page = 1,
            pageSize = 20,
            sort = true,
            timestamp = System.currentTimeMillis() / 1000
        )
        _requestApi.value = true
        when (val moked = leaderboardNetworkSource.getLeaderboard(requestModel)) {
            is Response.Success -> {
                _requestApi.value = false
                moked.data?.let {
                    // A new list is assigned, because changing the held list in place would not
                    // notify collectors.
                    val list = arrayListOf<LeaderboardInfoMode>()
                    list.addAll(it.leaderboards)
                    _leaderboardList.value = list
                    // A missing userRanking resets to an empty LeaderboardInfoMode. A Success with
                    // null data leaves both flows as they were.
                    _userRankingData.value = it.userRanking ?: LeaderboardInfoMode()
                }
            }

            is Response.Failure -> {
                _requestApi.value = false
            }
        }
    }


    /**
     * Only the list is cleared; userRankingData keeps its last value.
     */
    override fun resetLeaderboardData() {
        _leaderboardList.value = ArrayList()
    }
}
