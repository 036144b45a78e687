package androidx.activity.result

/** Stand-in for androidx.activity's ActivityResultLauncher: only launch and unregister. */
abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)
    abstract fun unregister()
}
