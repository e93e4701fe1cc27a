package runtime

typealias ValueState<T> = androidx.compose.runtime.MutableState<T>
