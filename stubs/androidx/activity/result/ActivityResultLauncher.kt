package androidx.activity.result

/**
 * Stand-in for androidx.activity's ActivityResultLauncher (not served for the JVM): the launcher an
 * activity-result registration hands back; [launch] starts the activity of its contract with
 * [input]. Only the members the app calls.
 */
abstract class ActivityResultLauncher<I> {
    /** Starts the activity for [input], without launch options. */
    open fun launch(input: I) = launch(input, null)

    /** Starts the activity for [input]; [options] stands for androidx.core's ActivityOptionsCompat. */
    abstract fun launch(input: I, options: Any?)

    /** Takes the registration back; the launcher must not be launched after it. */
    abstract fun unregister()
}
