package m1

// Compose runtime's internal lambda classes under their R8 names, as the decompiled Kotlin lambdas name them.

typealias c_2 = androidx.compose.runtime.internal.ComposableLambda
