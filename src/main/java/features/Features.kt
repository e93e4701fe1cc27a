package features

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.studio.AppScreens

// The shop's prices and the setup steps' shared parts (app/ui2/SetupStepLambda names them so).

/** The kind of product a price is for. */
typealias ProductType = app.studio.ProductKind

/** The price of a product for this user. */
object Pricing {
    /** [value] of [kind] as this user pays it (AppScreens.scaleForTier: a theme costs half while logged in). */
    fun priceFor(kind: ProductType, value: Float): Float = AppScreens.scaleForTier(kind, value)
}

/** Composable parts the setup steps share: each a plain placeholder shape until art exists. */
object SharedComposables {
    /** The icon over a progress dialog's message: a 64 dp disc in the primary colour. */
    @JvmField
    val headerIcon: ComposableLambda = composableLambdaInstance(-41, false) { _: Any?, composer: Any?, _: Any? ->
        (disc as Any as ComposableLambda).invoke(composer as androidx.compose.runtime.Composer, 0)
    }

    /** A theme's picture while it has none: its box filled with the surface variant colour. */
    @JvmField
    val placeholderImage: ComposableLambda = composableLambdaInstance(-42, false) { _: Any?, composer: Any?, _: Any? ->
        (fill as Any as ComposableLambda).invoke(composer as androidx.compose.runtime.Composer, 0)
    }

    private val disc: @androidx.compose.runtime.Composable () -> Unit = {
        Box(Modifier.size(64.dp).background(MaterialTheme.colorScheme.primary, CircleShape))
    }
    private val fill: @androidx.compose.runtime.Composable () -> Unit = {
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surfaceVariant))
    }
}

/** The text fields' change actions of the translations step (SetupStepLambda kind 7): kind 4 the key, 5 the word; each keeps the text in [state]. */
class TextChangeLambda(state: MutableState<*>, @JvmField val kind: Int) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val state: MutableState<Any?> = state as MutableState<Any?>

    override fun invoke(text: String) {
        state.value = text
    }
}

/** A theme row's tap (25) and long press (26) on its [state] (SetupStepLambda's theme row): no file tells what they do. */
class StateClickLambda(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke(): Unit = throw IllegalStateException("StateClickLambda kind $kind")
}
