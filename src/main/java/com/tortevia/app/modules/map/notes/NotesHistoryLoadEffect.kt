/*
 * A suspend block that reloads the history from the first page for the currently selected message
 * type and then clears the refresh flag. The page counter must be reset before the request,
 * because the request reads it.
 */
package com.tortevia.app.modules.map.notes

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class NotesHistoryLoadEffect(
    private val loadPage: MutableIntState,
    private val messageViewModelal: MessageViewModelal,
    private val isRefresh: MutableState<Boolean>,
    private val messageSelectTypeDelegate: State<MessageType>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loadPage.intValue = 1
        messageViewModelal.getMessageHistory(
            page = loadPage.intValue,
            messageType = messageSelectTypeDelegate.value,
        )
        // The refresh flag is cleared only after getMessageHistory returns, so an exception or
        // cancellation during the request leaves isRefresh true.
        isRefresh.value = false
    }
}
