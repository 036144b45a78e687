/*
 * Defines the clue-reward contract, made of StateFlows that observers read and commands that start
 * loads or updates. The empty Factory companion gives build a receiver, so callers can create the
 * implementation without naming it.
 */
@file:JvmName("CluesRewardUseCaseKt")

package com.tortevia.app.modules.gameplay.clues

import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.hexagon.H3UseCase
import com.tortevia.app.rtk.mode.LocationLatLng
import com.tortevia.app.service.repository.gift.ChainLinkedCluesDetailsMode
import com.tortevia.app.service.repository.gift.ChainLinkedQuestDetailsMode
import com.tortevia.app.service.repository.gift.CluesDetails
import com.tortevia.app.service.repository.gift.GiftPackRepository
import kotlinx.coroutines.flow.StateFlow

const val STEP_NUM = 3

interface CluesRewardUseCase {

    companion object Factory

    val chainLinkedQuestDetails:StateFlow<ChainLinkedQuestDetailsMode?>
    val loadingDataStatus: StateFlow<Boolean>
    val upgradingCluesDetails:StateFlow<CluesDetails?>
    val upgradingClues:StateFlow<Boolean>
    val cluesLatLng:StateFlow<LocationLatLng?>
    val cluesDetailsMode:StateFlow<ChainLinkedCluesDetailsMode?>
    val hasPendingTasksToUser:StateFlow<Boolean>
    val hasRemainingTasksToUser:StateFlow<Boolean>
    fun syncCluesLatLng(latLng: LocationLatLng?)
    fun syncCluesHexagonId(hexagonId:String)
    fun upgradeClues(clueLevel: ClueLevel, amount:Int)
    fun getCluesMyQuest()
    fun getCluesQuestDetails(chainLinkedId:String)
}

/**
 * Each call creates a new implementation with its own state and coroutine scope.
 */
fun CluesRewardUseCase.Factory.build(
    h3UseCase: H3UseCase,
    giftPackRepository: GiftPackRepository,
    geoPulseLiteRepository: GeoPulseLiteRepository): CluesRewardUseCase =
    CluesRewardUseCaseImpl(h3UseCase, giftPackRepository, geoPulseLiteRepository)
