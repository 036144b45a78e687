package com.tortevia.app.base.widgets

import android.app.Activity
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.tortevia.app.R

/**
 * Checks [permissions] and, when some are missing, asks for them through the activity (by default
 * the one LocalContext holds). The answer is read when the activity resumes after the system
 * prompt. When all are granted, [onPermissionsGranted] runs; when some are refused,
 * [PermissionsDialog] explains why they are needed. Either way [onPermissionsResult] then runs once.
 */
@Composable
fun MultiplePermissionsRequest(
    activity: Activity? = null,
    permissions: List<String>,
    onPermissionsGranted: () -> Unit = {},
    onPermissionsResult: () -> Unit = {},
) {
    val host = activity ?: LocalContext.current as Activity
    val lifecycleOwner = LocalLifecycleOwner.current
    var asked by remember { mutableStateOf(false) }
    var showDialog by remember { mutableStateOf(false) }

    fun allGranted() = permissions.all {
        ContextCompat.checkSelfPermission(host, it) == PackageManager.PERMISSION_GRANTED
    }

    fun onAnswer() {
        asked = false
        if (allGranted()) onPermissionsGranted() else showDialog = true
        onPermissionsResult()
    }

    LaunchedEffect(permissions) {
        if (allGranted()) {
            onAnswer()
        } else {
            asked = true
            ActivityCompat.requestPermissions(host, permissions.toTypedArray(), PERMISSIONS_REQUEST_CODE)
        }
    }

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && asked) onAnswer()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    if (showDialog) {
        PermissionsDialog(
            text = stringResource(R.string.permissions_request_desc),
            onConfirm = { showDialog = false },
            onDismiss = { showDialog = false },
        )
    }
}

private const val PERMISSIONS_REQUEST_CODE = 1001
