@file:JvmName("ActivityResultRegistryKt")

package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

/**
 * Stand-in for androidx.activity.compose's rememberLauncherForActivityResult: the launcher takes a
 * request code from the hosting ComponentActivity, starts the contract's intent with
 * startActivityForResult, and gets the result back through the activity's onActivityResult.
 */
@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val currentOnResult = rememberUpdatedState(onResult)
    val activity = LocalContext.current.findComponentActivity()
    // One launcher (one request code) while composed, as the real one keeps its key: callers pass a new
    // contract instance on each recomposition, and a result must still find the launcher that started it.
    val launcher = remember(activity) {
        ManagedActivityResultLauncher(activity, contract) { currentOnResult.value(it) }
    }
    DisposableEffect(launcher) { onDispose { launcher.unregister() } }
    return launcher
}

/** Stand-in for androidx.activity.compose's ManagedActivityResultLauncher. */
class ManagedActivityResultLauncher<I, O> internal constructor(
    private val activity: ComponentActivity,
    val contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
) : ActivityResultLauncher<I>() {
    private val requestCode = activity.registerActivityResult { resultCode, data ->
        onResult(contract.parseResult(resultCode, data))
    }

    override fun launch(input: I) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode)
    }

    override fun unregister() = activity.unregisterActivityResult(requestCode)
}

private fun Context.findComponentActivity(): ComponentActivity {
    var context = this
    while (context is ContextWrapper) {
        if (context is ComponentActivity) return context
        context = context.baseContext
    }
    error("rememberLauncherForActivityResult needs a ComponentActivity")
}
