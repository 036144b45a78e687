/*
 * Contract for clue and quest data. Each piece of observable state is exposed as a StateFlow
 * getter, such as quest details, clue details, the clue location, loading, upgrade and task flags.
 * The void methods take requests or inputs: fetching quests or one clue's details, syncing a
 * hexagon id or location, and upgrading a clue.
 */
package com.tortevia.app.modules.gameplay.clues;

import com.tortevia.app.rtk.mode.LocationLatLng;
import com.tortevia.app.service.repository.gift.ChainLinkedCluesDetailsMode;
import com.tortevia.app.service.repository.gift.ChainLinkedQuestDetailsMode;
import com.tortevia.app.service.repository.gift.CluesDetails;

import kotlinx.coroutines.flow.StateFlow;

public interface CluesRewardUseCase {
    public static final Factory factory = Factory.INSTANCE;

    StateFlow<ChainLinkedQuestDetailsMode> getChainLinkedQuestDetails();

    StateFlow<ChainLinkedCluesDetailsMode> getCluesDetailsMode();

    StateFlow<LocationLatLng> getCluesLatLng();

    void getCluesMyQuest();

    void getCluesQuestDetails(String cluesId);

    StateFlow<Boolean> getHasPendingTasksToUser();

    StateFlow<Boolean> getHasRemainingTasksToUser();

    StateFlow<Boolean> getLoadingDataStatus();

    StateFlow<Boolean> getUpgradingClues();

    StateFlow<CluesDetails> getUpgradingCluesDetails();

    void syncCluesHexagonId(String hexagonId);

    void syncCluesLatLng(LocationLatLng latLng);

    /**
     * Takes the target ClueLevel and the numeric id of the game quest details entry being
     * upgraded.
     */
    void upgradeClues(ClueLevel level, int gameQuestDetailsId);

    /**
     * Has only a private constructor and a single instance, published as the interface constant
     * factory; it declares no other members.
     */
    public static final class Factory {
        static final /* synthetic */ Factory INSTANCE = new Factory();

        private Factory() {
        }
    }
}
