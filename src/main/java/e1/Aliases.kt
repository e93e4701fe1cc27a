package e1

typealias c1_2<T> = androidx.compose.runtime.MutableState<T>
// ComposerImpl is internal to Kotlin callers; every member the decompiled Kotlin calls is on Composer.
typealias t_2 = androidx.compose.runtime.Composer
typealias b1_2 = androidx.compose.runtime.MutableIntState
