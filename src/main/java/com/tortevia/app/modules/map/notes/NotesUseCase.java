package com.tortevia.app.modules.map.notes;

import android.graphics.Bitmap;

import com.tortevia.app.rtk.mode.LocationInfo;
import com.tortevia.app.service.repository.gift.NotesOpenInfoMode;
import com.tortevia.app.service.repository.notes.NotesDetailsMode;
import com.tortevia.app.service.repository.notes.NotesInfoMode;
import com.uber.h3core.util.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import org.osmdroid.util.GeoPoint;

/**
 * Continuation-taking methods are suspend functions completing with Unit, so callers read their
 * results from the StateFlow getters.
 */
public interface NotesUseCase {
    /**
     * factory holds the single member-less Factory instance.
     */
    public static final Factory factory = Factory.INSTANCE;

    Object createHiddenNotes(Continuation<? super Unit> continuation);

    StateFlow<File[]> getCacheMessageFile();

    StateFlow<List<NotesOpenInfoMode>> getDigChestNotes();

    StateFlow<List<NotesInfoMode>> getMessageCreateHistoryList();

    /**
     * Created-history and history each have their own list and page-total flow.
     */
    StateFlow<Integer> getMessageCreateHistoryPageTotal();

    /**
     * messageType can only be READ or CREATE.
     */
    Object getMessageHistory(int page, MessageType messageType, Continuation<? super Unit> continuation);

    StateFlow<List<NotesInfoMode>> getMessageHistoryList();

    StateFlow<Integer> getMessageHistoryPageTotal();

    StateFlow<List<String>> getNotesContentList();

    StateFlow<Boolean> getNotesContentSelectStatus();

    StateFlow<Boolean> getNotesCreateLoading();

    StateFlow<NotesDetailsMode> getNotesDetails();

    StateFlow<Boolean> getNotesHexSelectStatus();

    StateFlow<String> getNotesHexagon();

    StateFlow<ArrayList<List<GeoPoint>>> getNotesHexagonPoints();

    StateFlow<Bitmap> getNotesMapBitmap();

    StateFlow<Boolean> getNotesOperateStatus();

    StateFlow<LocationInfo> getNotesPointLatLng();

    StateFlow<Boolean> getNotesShareStatus();

    StateFlow<List<NotesOpenInfoMode>> getReceiveMessage();

    StateFlow<String> getSelectNotesContent();

    Object getValentineNotes(Continuation<? super Unit> continuation);

    void setNotesContentSelectStatus(boolean status);

    void setNotesHexSelectMapBitmap(Bitmap bitmap);

    void setNotesHexSelectStatus(boolean status);

    void setNotesOperate(boolean status);

    Object setNotesPoint(double latitude, double longitude, boolean status, Continuation<? super Unit> continuation);

    void setNotesShareStatus(boolean status);

    /**
     * Takes one NotesInfoMode, while getReceiveMessage exposes a list of NotesOpenInfoMode.
     */
    void setReceiveMessage(NotesInfoMode notesInfoMode);

    Object setSelectNotesContent(String content, Continuation<? super Unit> continuation);

    /**
     * points are h3core LatLng values; the hexagon points flow instead carries osmdroid GeoPoints.
     */
    Object toNotesHexagonCoord(double radius, ArrayList<LatLng> points, Continuation<? super Unit> continuation);

    public static final class Factory {
        static final /* synthetic */ Factory INSTANCE = new Factory();

        private Factory() {
        }
    }
}
