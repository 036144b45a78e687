/*
 * Exposes the notes use case's state flows to the UI and forwards UI actions to that use case.
 * Most actions run in coroutines launched in viewModelScope, so pending work is cancelled when the
 * ViewModel is cleared. The class holds two flows of its own: the history panel status and the
 * selected message type. Changing the message type also reloads the message history from page 1.
 */
package com.tortevia.app.modules.map.notes

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortevia.app.datastore.GeoPulseLiteStoreRepository
import com.tortevia.app.service.repository.notes.NotesInfoMode
import com.tortevia.app.usecase.StatisticsUseCase
import com.uber.h3core.util.LatLng
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MessageViewModelal(
    val notesUseCase: NotesUseCase,
    val shareStatisticsUseCase: StatisticsUseCase,
    val geoPulseLiteStoreRepository: GeoPulseLiteStoreRepository
) : ViewModel() {
    /**
     * These properties are read once at construction. The UI therefore observes the same objects
     * that notesUseCase and the store repository held at that moment, and those owners update
     * them.
     */
    val themeType = geoPulseLiteStoreRepository.themeType
    val notesCreateLoading = notesUseCase.notesCreateLoading
    val notesOperateStatus: StateFlow<Boolean> = notesUseCase.notesOperateStatus
    val notesHexSelectStatus: StateFlow<Boolean> = notesUseCase.notesHexSelectStatus
    val notesContentSelectStatus: StateFlow<Boolean> = notesUseCase.notesContentSelectStatus
    val notesShareStatus: StateFlow<Boolean> = notesUseCase.notesShareStatus
    val notesHexagonPoints = notesUseCase.notesHexagonPoints
    val notesPointLatLng = notesUseCase.notesPointLatLng
    val notesHexagon = notesUseCase.notesHexagon
    val notesDetails = notesUseCase.notesDetails
    val notesContentList = notesUseCase.notesContentList
    val selectNotesContent = notesUseCase.selectNotesContent
    val notesMapBitmap = notesUseCase.notesMapBitmap
    val cacheMessageFile = notesUseCase.cacheMessageFile
    val messageHistoryList = notesUseCase.messageHistoryList
    val messageCreateHistoryList = notesUseCase.messageCreateHistoryList
    val messageHistoryPageTotal = notesUseCase.messageHistoryPageTotal
    val messageCreateHistoryPageTotal = notesUseCase.messageCreateHistoryPageTotal
    /**
     * The mutable flows stay private, and only read-only views are exposed. They change only
     * through the setters below.
     */
    private val _messageHistoryStatus = MutableStateFlow(false)
    val messageHistoryStatus = _messageHistoryStatus.asStateFlow()
    /**
     * The message type starts as MessageType.READ. The only setter is setMessageSelectType, so
     * every later change also triggers a history reload.
     */
    private val _messageSelectType = MutableStateFlow(MessageType.READ)
    val messageSelectType = _messageSelectType.asStateFlow()

    /**
     * The coordinates default to 0.0, so a call such as setNotesHexagon(isClear = true) needs no
     * point. All three values are passed unchanged to setNotesPoint.
     */
    fun setNotesHexagon(latitude: Double = 0.0, longitude: Double = 0.0, isClear: Boolean = false) {
        viewModelScope.launch {
            notesUseCase.setNotesPoint(latitude, longitude, isClear)
        }
    }

    fun createHiddenNotes() {
        viewModelScope.launch {
            notesUseCase.createHiddenNotes()
        }
    }

    fun getMessageHistory(page: Int, messageType: MessageType){
        viewModelScope.launch {
            notesUseCase.getMessageHistory(page, messageType)
        }
    }

    fun getValentineNotes(){
        viewModelScope.launch {
            notesUseCase.getValentineNotes()
        }
    }

    fun setMessageHistoryStatus(value: Boolean) {
        _messageHistoryStatus.value = value
    }

    /**
     * The new type is stored before the fetch, so observers see the switch at once. The list then
     * reloads from page 1. For example, selecting a type calls getMessageHistory(1, thatType)
     * rather than keeping the previous page number.
     */
    fun setMessageSelectType(value: MessageType) {
        _messageSelectType.value = value
        getMessageHistory(1, value)
    }

    /**
     * This setter and the other expression-bodied ones call the use case directly on the caller's
     * thread without launching a coroutine.
     */
    fun setNotesContentSelectStatus(value: Boolean) = notesUseCase.setNotesContentSelectStatus(value)

    fun setNotesHexSelectMapBitmap(value: Bitmap?) = notesUseCase.setNotesHexSelectMapBitmap(value)

    fun setNotesHexSelectStatus(value: Boolean) = notesUseCase.setNotesHexSelectStatus(value)

    fun setNotesOperate(value: Boolean) {
        viewModelScope.launch {
            notesUseCase.setNotesOperate(value)
        }
    }

    fun setNotesShareStatus(value: Boolean) = notesUseCase.setNotesShareStatus(value)

    fun setReceiveMessage(notesInfoMode: NotesInfoMode) {
        viewModelScope.launch {
            notesUseCase.setReceiveMessage(notesInfoMode)
        }
    }

    fun setSelectNotesContent(notesContent: String) {
        viewModelScope.launch {
            notesUseCase.setSelectNotesContent(notesContent)
        }
    }

    /**
     * Each call launches its own coroutine, so repeated calls are each sent on and are not merged
     * here.
     */
    fun shareStatistics(platform: Int) {
        viewModelScope.launch {
            shareStatisticsUseCase.shareStatistics(2, platform)
        }
    }

    /**
     * The coordinate conversion runs in viewModelScope, so it is cancelled if the ViewModel is
     * cleared before it finishes.
     */
    fun toNotesHexagonCoord(zoomLevelDouble: Double, fourPoints: ArrayList<LatLng>) {
        viewModelScope.launch {
            notesUseCase.toNotesHexagonCoord(zoomLevelDouble, fourPoints)
        }
    }
}
