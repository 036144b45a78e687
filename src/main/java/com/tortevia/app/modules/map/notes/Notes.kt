/*
 * Stacks the notes screens in one composable and hands each the same MessageViewModelal, so they
 * all work on one shared state.
 */
package com.tortevia.app.modules.map.notes

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.tortevia.app.modules.map.OpenStreetMapViewModel

import org.koin.androidx.compose.koinViewModel

@Composable
fun Notes(
    mainNavController: NavHostController,
    openStreetMapViewModel: OpenStreetMapViewModel,
    messageViewModelal: MessageViewModelal = koinViewModel()
) {
    // Only the map screen gets the map view model, and only the history screen gets the nav
    // controller.
    NotesCreateScreen(messageViewModelal)
    NotesMapScreen(messageViewModelal, openStreetMapViewModel)
    NotesContentScreen(messageViewModelal)
    NotesShareDialogScreen(messageViewModelal)
    NotesHistoryScreen(mainNavController, messageViewModelal)
}
