/*
 * Holds shared app state as read-only StateFlows, each backed by a private MutableStateFlow. The
 * state covers the device type, a root flag, a snackbar message, a device ID, gift and dig dialog
 * flags, the gift multiple and the hexagon being claimed. The setters overwrite their backing
 * flows directly. The device ID is read, and the root check started, once during construction.
 */
package com.tortevia.app.base

import android.content.Context
import com.scottyab.rootbeer.RootBeer
import com.tortevia.app.base.model.SnackBarLabel
import com.tortevia.app.base.model.SnackBarModel
import com.tortevia.app.utils.isEmulator
import com.tortevia.app.utils.uniqueID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GeoPulseLiteRepositoryImpl(
    val context: Context
) : GeoPulseLiteRepository {

    /**
     * "0" means a normal device, "1" an emulator, and "2" a rooted device that is not an emulator.
     */
    private val _systemType = MutableStateFlow("0")
    override val systemType: StateFlow<String> = _systemType.asStateFlow()

    private val _isRooted = MutableStateFlow(false)
    override val isRooted: StateFlow<Boolean> = _isRooted.asStateFlow()

    private val _snackbar = MutableStateFlow<SnackBarModel?>(null)
    override val snackbar: StateFlow<SnackBarModel?> = _snackbar.asStateFlow()

    private val _phoneNo = MutableStateFlow("")
    override val pnhoneNo: StateFlow<String> = _phoneNo.asStateFlow()

    private val _openGiftStatus = MutableStateFlow(false)
    override val openGiftStatus: StateFlow<Boolean> = _openGiftStatus.asStateFlow()

    /**
     * Starts at 1 until setOpenDigGiftMultiple changes it.
     */
    private val _openDigGiftMultiple = MutableStateFlow(1)
    override val openDigGiftMultiple: StateFlow<Int> = _openDigGiftMultiple.asStateFlow()

    private val _openDigGiftStatus = MutableStateFlow(false)
    override val openDigGiftStatus: StateFlow<Boolean> = _openDigGiftStatus.asStateFlow()

    private val _currentClaimHexagonId = MutableStateFlow<String>("")
    override val currentClaimHexagonId: StateFlow<String> =
        _currentClaimHexagonId.asStateFlow()

    private val _digDialogStatus = MutableStateFlow<Boolean>(false)
    override val digDialogStatus: StateFlow<Boolean> =
        _digDialogStatus.asStateFlow()

    init {
        _phoneNo.value = context.uniqueID()
        checkRoot()
    }

    private fun checkRoot() {
        // Runs on a new IO scope that is not tied to any lifecycle. Until it finishes, systemType
        // stays "0" and isRooted stays false, so collectors only see the real values later.
        CoroutineScope(Dispatchers.IO).launch {
            val rootBeer = RootBeer(context)
            val isEmulator = context.isEmulator()

            // An emulator takes precedence, so a rooted emulator still reports "1".
            val type = if (isEmulator || rootBeer.isRooted) {
                if (isEmulator) "1" else "2"
            } else {
                "0"
            }
            _systemType.value = type
            _isRooted.value = rootBeer.isRooted
        }
    }

    override fun setCurrentClaimHexagonId(currentClaimHexagonId: String) {
        _currentClaimHexagonId.value = currentClaimHexagonId
    }

    override fun setDigDialogStatus(status: Boolean) {
        _digDialogStatus.value = status
    }

    override fun setOpenDigGiftMultiple(multiple: Int) {
        _openDigGiftMultiple.value = multiple
    }

    override fun setOpenDigGiftStatus(status: Boolean) {
        _openDigGiftStatus.value = status
    }

    override fun setOpenGiftStatus(status: Boolean) {
        _openGiftStatus.value = status
    }

    override fun setSnackBarMessage(
        message: String,
        actionLabel: SnackBarLabel
    ) {
        // Empty messages and any containing "Decryption failed" are dropped, which leaves the
        // previous snackbar value in place.
        if (message.isNotEmpty() && !message.contains("Decryption failed")) {
            _snackbar.value = SnackBarModel(message, actionLabel = actionLabel)
        }
    }

}
