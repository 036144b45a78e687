/*
 * A suspend block that requests whichever page loadPage currently holds for the selected type,
 * without changing loadPage. It keeps isLoading true for the request plus a fixed pause.
 */
package com.tortevia.app.modules.map.notes

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class NotesHistoryRefreshEffect(
    private val isLoading: MutableState<Boolean>,
    private val messageViewModelal: MessageViewModelal,
    private val loadPage: MutableIntState,
    private val messageSelectTypeDelegate: State<MessageType>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        isLoading.value = true
        messageViewModelal.getMessageHistory(
            page = loadPage.intValue,
            messageType = messageSelectTypeDelegate.value,
        )
        // The 2000 ms pause keeps isLoading true for at least two seconds after the request
        // returns. If the coroutine is cancelled during the pause, the next line is skipped and
        // isLoading stays true.
        delay(2000)
        isLoading.value = false
    }
}
