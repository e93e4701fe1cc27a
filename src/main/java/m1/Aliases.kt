package m1

// Compose runtime's internal lambda classes under their R8 names, as the decompiled Kotlin lambdas name them.

typealias c_2 = androidx.compose.runtime.internal.ComposableLambda

/** A composable lambda of [block] under [key], not remembered (ComposableLambdaKt.composableLambdaInstance). */
fun c_2(key: Int, block: Any, tracked: Boolean): androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
