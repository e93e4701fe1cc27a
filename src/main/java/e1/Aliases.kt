package e1

// Compose runtime classes under their R8 names, as the studio's decompiled Kotlin lambdas name them.
// The runtime keeps ComposerImpl internal, so Kotlin sees the composer through its public interface.

typealias t_2 = androidx.compose.runtime.Composer
