package core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The file that app/ui/WrappedLambda kind 11 names (its address [source] and its [title]) before it
 * sets MediaState.screen to "download"; no screen of the build reads it yet.
 */
object Downloads {
    @JvmField
    val source: MutableState<String> = mutableStateOf("")

    @JvmField
    val title: MutableState<String> = mutableStateOf("")
}
