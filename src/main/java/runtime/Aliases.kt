@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

typealias ValueState<T> = androidx.compose.runtime.MutableState<T>
typealias ChatSyncListener = androidx.compose.runtime.MutableIntState
typealias IntCell = androidx.compose.runtime.MutableIntState
typealias Composer = androidx.compose.runtime.Composer
// The runtime keeps ComposerImpl internal, so Kotlin sees the composer through its public interface;
// every member the decompiled Kotlin calls on it is on Composer.
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias ComposeContextImpl = androidx.compose.runtime.Composer
