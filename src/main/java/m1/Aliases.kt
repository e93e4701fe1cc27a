package m1

// Compose runtime's internal lambda classes under their R8 names, as the decompiled Kotlin lambdas name them.

typealias c_2 = androidx.compose.runtime.internal.ComposableLambda

/** rememberComposableLambda under its R8 holder and name: [block] remembered as a composable lambda under [key]. */
object d_2 {
    @JvmStatic
    fun d(key: Int, tracked: Boolean, block: Any, composer: androidx.compose.runtime.Composer): c_2 =
        app.ui2.ComposerCalls.rememberComposableLambda(key, tracked, block, composer)
}
