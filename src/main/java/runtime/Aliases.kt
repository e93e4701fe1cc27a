@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

typealias ValueState<T> = androidx.compose.runtime.MutableState<T>
typealias ChatSyncListener = androidx.compose.runtime.MutableIntState
typealias IntCell = androidx.compose.runtime.MutableIntState
typealias Composer = androidx.compose.runtime.Composer
internal typealias ComposerImpl = androidx.compose.runtime.ComposerImpl
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias ComposeContextImpl = androidx.compose.runtime.Composer
