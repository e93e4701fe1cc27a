package m1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** The runtime's composable-lambda holder under the R8 name the decompiled studio bodies call it by. */
object d_2 {
    /** [block] as a composable lambda under [key], remembered at the composer's place (rememberComposableLambda). */
    @JvmStatic
    fun d(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
        helpers.ComposeNodes.lambda(key, tracked, block, composer)
}
