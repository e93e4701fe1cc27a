package core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The file that the chat's "download" screen fetches, as app/ui/WrappedLambda kind 11 sets it
 * before it opens that screen: its address ([source]) and its [title].
 */
object Downloads {
    @JvmField
    val source: MutableState<String> = mutableStateOf("")

    @JvmField
    val title: MutableState<String> = mutableStateOf("")
}
