/*
 * Defines the contract between the notes screens and their implementation. All state is exposed as
 * read-only StateFlows that the screens collect; the setters and suspend functions are the only
 * ways listed here to change it. The empty Factory companion lets callers write
 * NotesUseCase.build(...), which passes five dependencies to NotesUseCaseImpl.
 */
package com.tortevia.app.modules.map.notes

import android.graphics.Bitmap
import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.datastore.FileManageUseCase
import com.tortevia.app.hexagon.H3UseCase
import com.tortevia.app.rtk.mode.LocationInfo
import com.tortevia.app.service.repository.gift.GiftPackRepository
import com.tortevia.app.service.repository.gift.NotesOpenInfoMode
import com.tortevia.app.service.repository.notes.NotesDetailsMode
import com.tortevia.app.service.repository.notes.NotesInfoMode
import com.tortevia.app.service.repository.notes.NotesRepository
import com.uber.h3core.util.LatLng
import kotlinx.coroutines.flow.StateFlow
import org.osmdroid.util.GeoPoint
import java.io.File

interface NotesUseCase {
    /**
     * This empty named companion only provides a receiver for the build extension, so no instance
     * has to exist before one is built.
     */
    companion object Factory

    suspend fun createHiddenNotes()
    val cacheMessageFile: StateFlow<Array<File>>
    val digChestNotes: StateFlow<List<NotesOpenInfoMode>>
    val messageCreateHistoryList: StateFlow<List<NotesInfoMode>>
    val messageCreateHistoryPageTotal: StateFlow<Int>
    /**
     * The type decides which history is requested, and the page number is 1-based because the
     * history screen starts its counter at 1.
     */
    suspend fun getMessageHistory(page: Int, messageType: MessageType)
    val messageHistoryList: StateFlow<List<NotesInfoMode>>
    val messageHistoryPageTotal: StateFlow<Int>
    val notesContentList: StateFlow<List<String>>
    val notesContentSelectStatus: StateFlow<Boolean>
    val notesCreateLoading: StateFlow<Boolean>
    val notesDetails: StateFlow<NotesDetailsMode?>
    val notesHexSelectStatus: StateFlow<Boolean>
    val notesHexagon: StateFlow<String>
    val notesHexagonPoints: StateFlow<ArrayList<List<GeoPoint>>>
    val notesMapBitmap: StateFlow<Bitmap?>
    val notesOperateStatus: StateFlow<Boolean>
    val notesPointLatLng: StateFlow<LocationInfo?>
    val notesShareStatus: StateFlow<Boolean>
    val receiveMessage: StateFlow<List<NotesOpenInfoMode>>
    val selectNotesContent: StateFlow<String?>
    suspend fun getValentineNotes()
    fun setNotesContentSelectStatus(status: Boolean)
    fun setNotesHexSelectMapBitmap(bitmap: Bitmap?)
    fun setNotesHexSelectStatus(status: Boolean)
    fun setNotesOperate(status: Boolean)
    suspend fun setNotesPoint(latitude: Double, longitude: Double, status: Boolean)
    fun setNotesShareStatus(status: Boolean)
    fun setReceiveMessage(notesInfoMode: NotesInfoMode)
    /**
     * Suspends, so the content screen's caller has to launch it from a coroutine.
     */
    suspend fun setSelectNotesContent(content: String?)
    /**
     * handleMapViewItems passes the map's zoom level in radius, and points carries the corners
     * from getPolygonInfo.
     */
    suspend fun toNotesHexagonCoord(radius: Double, points: ArrayList<LatLng>)
}

/**
 * Passes the five dependencies to NotesUseCaseImpl in the same order they are given here.
 */
fun NotesUseCase.Factory.build(
    h3UseCase: H3UseCase,
    fileManageUseCase: FileManageUseCase,
    notesRepository: NotesRepository,
    geoPulseLiteRepository: GeoPulseLiteRepository,
    giftPackRepository: GiftPackRepository
): NotesUseCase = NotesUseCaseImpl(h3UseCase, fileManageUseCase, notesRepository, geoPulseLiteRepository, giftPackRepository)
