/*
 * Shows the snackbar messages published by MainViewModel, using one SnackbarHostState kept across
 * recompositions. One effect passes each new non-empty message to the host, with the action
 * label's name as the label text. A second effect dismisses the visible snackbar after a timeout
 * chosen from that label.
 */
package com.tortevia.app.modules.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tortevia.app.utils.LogUtils
import kotlinx.coroutines.delay
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun TorteViaSnackBar(model: MainViewModel = koinViewModel()) {
	val state = remember { SnackbarHostState() }
	val snackbarMessageState = model.snackBarModel.collectAsState()
	// Keyed on the value itself, so publishing an equal value again does not restart the effect or
	// show the message a second time.
	LaunchedEffect(snackbarMessageState.value) {
		snackbarMessageState.value?.let {
			LogUtils.e("---->snackbarMeaasge："+snackbarMessageState.value)
			if (it.message.isNotEmpty()) {
				state.showSnackbar(it.message, it.actionLabel.name)
			}
		}
	}
	val currentSnackbarData = state.currentSnackbarData
	// Success messages stay visible longer than the others
	LaunchedEffect(currentSnackbarData) {
		if (currentSnackbarData != null) {
			// The string matches only when the action label's name passed to showSnackbar is
			// SUCCESS.
			val timeOut = if (currentSnackbarData.visuals.actionLabel == "SUCCESS") 5000L else 3000L
			delay(timeOut)
			currentSnackbarData.dismiss()
		}
	}
	Box(modifier = Modifier.padding(bottom = 150.dp), contentAlignment = Alignment.TopStart) {
		SnackbarHost(hostState = state) {
			Snackbar(it)
		}
	}
}
