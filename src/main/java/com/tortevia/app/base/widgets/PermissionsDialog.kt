/*
 * Shows a Material AlertDialog titled with the permission_request string and the given text. OK
 * calls onConfirm, while Cancel, back and an outside tap all call onDismiss. Both callbacks
 * default to doing nothing, so the caller must hide the dialog itself through its own state.
 */
package com.tortevia.app.base.widgets

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortevia.app.R

/**
 * Tells the user why the permissions are needed, after they were refused.
 */
@Composable
fun PermissionsDialog(text: String, onConfirm: () -> Unit = {}, onDismiss: () -> Unit = {}) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.permission_request)) },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}
