package x

// Compose foundation classes under their R8 names, as the decompiled Kotlin lambdas name them.
typealias l1_2 = androidx.compose.foundation.ScrollState
internal typealias p0_2 = helpers.KeyHashes
internal typealias KeyHashes = helpers.KeyHashes
