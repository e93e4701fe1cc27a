package composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** ComposableLambdaKt's remembered composable lambda, with the composer. */
object ComposableLambdas {
    @JvmStatic
    fun rememberLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
        app.ui2.ComposerCalls.rememberComposableLambda(key, tracked, block, composer)

    /** The same (ComposableLambdaKt.composableLambda), as a message's item (app.chat.ChatItemLambda) names it. */
    @JvmStatic
    fun composableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
        rememberLambda(key, tracked, block, composer)
}
