/*
 * Holds the state of the map's hidden-notes feature as StateFlows that the UI collects: setters
 * write single flows, and the suspend methods fill flows from NotesRepository results. Creating a
 * note relies on earlier calls: setNotesHexSelectMapBitmap supplies the map image, setNotesPoint
 * the H3 cell, and getValentineNotes or setSelectNotesContent the text. createHiddenNotes then
 * caches the image and sends all three. History paging keeps separate lists for READ and other
 * types, and the non-READ path also deletes cached share images of notes that have been dug up.
 */
package com.tortevia.app.modules.map.notes

import android.graphics.Bitmap
import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.base.model.SnackBarLabel
import com.tortevia.app.datastore.FileManageUseCase
import com.tortevia.app.hexagon.H3UseCase
import com.tortevia.app.rtk.mode.LocationInfo
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.common.base.map
import com.tortevia.app.service.repository.gift.GiftPackRepository
import com.tortevia.app.service.repository.gift.NotesOpenInfoMode
import com.tortevia.app.service.repository.notes.NotesDetailsMode
import com.tortevia.app.service.repository.notes.NotesInfoMode
import com.tortevia.app.service.repository.notes.NotesRepository
import com.tortevia.app.utils.LogUtils
import com.uber.h3core.util.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.osmdroid.util.GeoPoint
import com.tortevia.app.modules.map.osm.MESSAGE_MAX_MAP_ZOOM
import com.tortevia.app.modules.map.osm.MESSAGE_MIN_MAP_ZOOM
import java.io.File

class NotesUseCaseImpl(
    val h3UseCase: H3UseCase,
    val fileManageUseCase: FileManageUseCase,
    val notesRepository: NotesRepository,
    val geoPulseLiteRepository: GeoPulseLiteRepository,
    giftPackRepository: GiftPackRepository
) : NotesUseCase {

    /**
     * Written only by setReceiveMessage. The dig flow is merged with drop(1) because a StateFlow
     * replays its current value to each new collector, so only dig results emitted after this
     * object subscribes reach receiveMessage.
     */
    private val _receiveMessage = MutableStateFlow<List<NotesOpenInfoMode>>(arrayListOf())
    // The received-notes screen reads this: a read note set here, or the notes the last dig found.
    override val receiveMessage = merge(_receiveMessage, giftPackRepository.digChestNotes.drop(1))
        .stateIn(CoroutineScope(Dispatchers.Default), SharingStarted.Eagerly, arrayListOf())

    /**
     * Refreshed only when CREATE history is queried; the cleanup in getMessageHistory matches
     * these file names against record.shareImageID.
     */
    private val _cacheMessageFile = MutableStateFlow<Array<File>>(arrayOf())
    override val cacheMessageFile = _cacheMessageFile.asStateFlow()

    override val digChestNotes: StateFlow<List<NotesOpenInfoMode>> = giftPackRepository.digChestNotes

    private val _notesCreateLoading = MutableStateFlow(false)
    override val notesCreateLoading = _notesCreateLoading.asStateFlow()

    private val _notesOperateStatus = MutableStateFlow(false)
    override val notesOperateStatus = _notesOperateStatus.asStateFlow()

    private val _notesHexSelectStatus = MutableStateFlow(false)
    override val notesHexSelectStatus = _notesHexSelectStatus.asStateFlow()

    private val _notesContentSelectStatus = MutableStateFlow(false)
    override val notesContentSelectStatus = _notesContentSelectStatus.asStateFlow()

    private val _notesShareStatus = MutableStateFlow(false)
    override val notesShareStatus = _notesShareStatus.asStateFlow()

    private val _notesMapBitmap = MutableStateFlow<Bitmap?>(null)
    override val notesMapBitmap = _notesMapBitmap.asStateFlow()

    private val _notesHexagonPoints = MutableStateFlow<ArrayList<List<GeoPoint>>>(arrayListOf())
    override val notesHexagonPoints = _notesHexagonPoints.asStateFlow()

    private val _notesPointLatLng = MutableStateFlow<LocationInfo?>(null)
    override val notesPointLatLng = _notesPointLatLng.asStateFlow()

    private val _notesHexagon = MutableStateFlow("")
    override val notesHexagon = _notesHexagon.asStateFlow()

    private val _notesDetails = MutableStateFlow<NotesDetailsMode?>(null)
    override val notesDetails = _notesDetails.asStateFlow()

    private val _notesContentList = MutableStateFlow<List<String>>(emptyList())
    override val notesContentList = _notesContentList.asStateFlow()

    private val _selectNotesContent = MutableStateFlow<String?>(null)
    override val selectNotesContent = _selectNotesContent.asStateFlow()

    private val _messageHistoryPageTotal = MutableStateFlow(0)
    override val messageHistoryPageTotal = _messageHistoryPageTotal.asStateFlow()

    private val _messageHistoryList = MutableStateFlow<List<NotesInfoMode>>(emptyList())
    override val messageHistoryList = _messageHistoryList.asStateFlow()

    private val _messageCreateHistoryPageTotal = MutableStateFlow(0)
    override val messageCreateHistoryPageTotal = _messageCreateHistoryPageTotal.asStateFlow()

    private val _messageCreateHistoryList = MutableStateFlow<List<NotesInfoMode>>(emptyList())
    override val messageCreateHistoryList = _messageCreateHistoryList.asStateFlow()

    override suspend fun createHiddenNotes() {
        // Without a map bitmap nothing is sent and the loading flag never turns on.
        if (notesMapBitmap.value == null) return
        _notesCreateLoading.value = true
        // The cached file's name is sent as shareImageId, which is what lets the history cleanup
        // find this file again by name.
        val newFile = fileManageUseCase.saveBitmapToCache(bitmap = notesMapBitmap.value!!)
        val imageID = newFile.name ?: ""
        // A null selection is sent as an empty string, and the hexagon is empty if setNotesPoint
        // was last called with clear.
        val quotes = selectNotesContent.value ?: ""
        val address = notesHexagon.value
        val response =
            notesRepository.createHiddenNotes(hexagonId = address, notes = quotes, shareImageId = imageID)
        response.apply {
            when (this) {
                is Response.Success -> {
                    _notesCreateLoading.value = false
                    // Loading is switched off first, and the operate-to-share swap happens only
                    // after an 800 ms pause that also suspends the caller.
                    delay(800)
                    _notesOperateStatus.value = false
                    _notesShareStatus.value = true

                }

                is Response.Failure -> {
                    // On failure the operate and share panels keep their state; only loading ends
                    // and the error text goes to the snackbar.
                    _notesCreateLoading.value = false
                    geoPulseLiteRepository.setSnackBarMessage(
                        message = message.toString(),
                        label = SnackBarLabel.ERROR
                    )
                }
            }
        }
    }

    override suspend fun getMessageHistory(page: Int, type: MessageType) {
        // READ asks for readStatus 1; every other type, CREATE included, asks for 0.
        val readStatus = when (type) {
            MessageType.READ -> 1
            else -> 0
        }
        if (type == MessageType.CREATE) {
            // Done before the request so the cleanup below compares against the current cache
            // contents.
            _cacheMessageFile.value = fileManageUseCase.queryCacheFileList()
        }
        notesRepository.getHiddenNotes(readStatus = readStatus, page = page).map { notesPage ->
            if (notesPage != null) {
                when (type) {
                    MessageType.READ -> {
                        _messageHistoryPageTotal.value = notesPage.pageTotal
                        // Page 1 replaces the list and later pages append, e.g. 10 records from
                        // page 1 plus 10 from page 2 give 20. Requesting the same later page twice
                        // appends its records twice.
                        if (page == 1) {
                            _messageHistoryList.value = notesPage.records
                        } else {
                            _messageHistoryList.value += notesPage.records
                        }
                    }

                    else -> {
                        _messageCreateHistoryPageTotal.value = notesPage.pageTotal
                        // Drop the cached share image of notes that have been dug up
                        for (record in notesPage.records) {
                            // Only records that have both a digger's phone number and a share
                            // image id are checked; a missing cache file is skipped.
                            if (!record.digPhoneNo.isNullOrEmpty() && !record.shareImageID.isNullOrEmpty()) {
                                val readCacheFile =
                                    _cacheMessageFile.value.find { it.name == record.shareImageID }
                                if (readCacheFile != null) fileManageUseCase.deleteCacheFile(
                                    file = readCacheFile
                                )
                            }
                        }
                        if (page == 1) {
                            _messageCreateHistoryList.value = notesPage.records
                        } else {
                            _messageCreateHistoryList.value += notesPage.records
                        }
                    }
                }
            }
        }
    }

    override suspend fun getValentineNotes() {
        notesRepository.getValentineNotes().map { res ->
            _notesDetails.value = res
            // Keeps up to three quotes in random order: fewer if the details hold fewer, and an
            // empty list if the details or quotes are null.
            _notesContentList.value = res?.quotes?.shuffled()?.take(3) ?: listOf()
            // Preselects one of the offered quotes at random, or null when the list is empty, so
            // createHiddenNotes has text even if the user picks none.
            _selectNotesContent.value = notesContentList.value.randomOrNull()
        }
    }

    override fun setNotesContentSelectStatus(status: Boolean) {
        _notesContentSelectStatus.value = status
    }

    override fun setNotesHexSelectMapBitmap(bitmap: Bitmap?) {
        _notesMapBitmap.value = bitmap
    }

    override fun setNotesHexSelectStatus(status: Boolean) {
        _notesHexSelectStatus.value = status
    }

    override fun setNotesOperate(visible: Boolean) {
        _notesOperateStatus.value = visible
    }

    override suspend fun setNotesPoint(lat: Double, lng: Double, clear: Boolean) {
        // Resolution 6 matches the outlines drawn in toNotesHexagonCoord, so the chosen cell lines
        // up with a visible hexagon. With clear, both the cell and the point are reset.
        val hexID = if (clear) "" else h3UseCase.latLngToCellAddress(lat, lng, 6)
        _notesHexagon.value = hexID
        _notesPointLatLng.value = if (clear) null else LocationInfo(lat, lng)
    }

    override fun setNotesShareStatus(visible: Boolean) {
        _notesShareStatus.value = visible
    }

    override fun setReceiveMessage(model: NotesInfoMode) {
        // A note without text is shown as an empty string.
        val content = model.notes ?: ""
        val userName = model.createUserName
        // Replaces whatever receiveMessage last held with a one-element list, including results
        // from a dig.
        _receiveMessage.value = listOf(NotesOpenInfoMode(userName, content))
    }

    override suspend fun setSelectNotesContent(content: String?) {
        _selectNotesContent.value = content
    }

    override suspend fun toNotesHexagonCoord(zoomLevelDouble: Double, coord: ArrayList<LatLng>) {
        LogUtils.d("toNotesHexagonCoord zoomLevelDouble: $zoomLevelDouble")
        // Hexagons are only computed in the 11..12 zoom range, cleared below it and kept above it
        val hexPoints = when (zoomLevelDouble) {
            in MESSAGE_MIN_MAP_ZOOM..MESSAGE_MAX_MAP_ZOOM -> {
                // Resolution 6, the same as the cell chosen in setNotesPoint.
                h3UseCase.toOsmHexagon(coord, 6)
            }

            in 0.0..MESSAGE_MIN_MAP_ZOOM -> {
                // The first range is checked first, so a zoom exactly at MESSAGE_MIN_MAP_ZOOM
                // computes outlines instead of clearing. A negative zoom matches neither range and
                // keeps the previous outlines, as any zoom above MESSAGE_MAX_MAP_ZOOM does.
                arrayListOf()
            }

            else -> notesHexagonPoints.value
        }
        // Assigning the unchanged list in the else case emits nothing, because a StateFlow skips
        // values equal to its current one.
        _notesHexagonPoints.value = hexPoints
    }
}
