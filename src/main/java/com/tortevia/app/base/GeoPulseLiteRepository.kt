package com.tortevia.app.base

import com.tortevia.app.base.model.SnackBarLabel
import com.tortevia.app.base.model.SnackBarModel
import kotlinx.coroutines.flow.StateFlow

/**
 * App-wide UI state. Each member is a StateFlow, so collectors always receive a current
 * value. isRooted, systemType and pnhoneNo have no setter here and are read-only through
 * this interface.
 */
interface GeoPulseLiteRepository {
    companion object Factory

    val isRooted: StateFlow<Boolean>
    val systemType: StateFlow<String>
    val openGiftStatus: StateFlow<Boolean>
    fun setOpenGiftStatus(status: Boolean)
    val openDigGiftStatus: StateFlow<Boolean>
    fun setOpenDigGiftStatus(status: Boolean)
    val openDigGiftMultiple: StateFlow<Int>
    fun setOpenDigGiftMultiple(multiple: Int)
    val digDialogStatus: StateFlow<Boolean>
    fun setDigDialogStatus(status: Boolean)
    val snackbar: StateFlow<SnackBarModel?>
    fun setSnackBarMessage(message: String, label: SnackBarLabel)
    val currentClaimHexagonId: StateFlow<String>
    fun setCurrentClaimHexagonId(hexagonId: String)
    val pnhoneNo: StateFlow<String>
}
