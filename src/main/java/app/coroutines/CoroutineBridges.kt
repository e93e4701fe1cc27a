package app.coroutines

import androidx.compose.runtime.State

// Library members under the names that this package's decompiled Kotlin calls them by (StudioActions).

/** State.value, as the decompiled Kotlin reads it. */
internal fun <T> State<T>.getValue(): T = value
