package messages

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close

/** The short messages of the wallet's screen (bc.b_2): toasts and notice previews. */
object Messages {
    /** Shows [text] for a moment at the bottom of the screen ([app.ui2.AppUtils.showToast]). */
    @JvmStatic
    fun toast(text: String) = app.ui2.AppUtils.showToast(text)

    /** The words [start] (inclusive) to [end] (exclusive) of [text], "..." after them when it has more: a notice's preview. */
    @JvmStatic
    fun format(text: String, start: Int, end: Int): String {
        val words = text.split(' ').filter { it.isNotEmpty() }
        val shown = words.drop(start).take((end - start).coerceAtLeast(0)).joinToString(" ")
        return if (words.size > end) "$shown..." else shown
    }
}

/** A conversation a notice row answers into (bc.b_2 kind 7's send button: app.ui.d4_2 kind 28). */
interface Session {
    /** Sends [text] into the conversation. */
    fun send(text: String)
}

/** The icons of a notice row's buttons (bc.b_2 kind 7): the leading one dismisses, the trailing one sends. */
object RowIcons {
    @JvmField
    val leading: androidx.compose.runtime.internal.ComposableLambda =
        androidx.compose.runtime.internal.composableLambdaInstance(-2, false, { composer: Any?, _: Any? ->
            icon(Icons.Filled.Close, composer as androidx.compose.runtime.Composer)
        })

    @JvmField
    val trailing: androidx.compose.runtime.internal.ComposableLambda =
        androidx.compose.runtime.internal.composableLambdaInstance(-3, false, { composer: Any?, _: Any? ->
            icon(Icons.AutoMirrored.Filled.Send, composer as androidx.compose.runtime.Composer)
        })

    private val iconBody: @androidx.compose.runtime.Composable (androidx.compose.ui.graphics.vector.ImageVector) -> Unit =
        { androidx.compose.material3.Icon(it, null) }

    private fun icon(image: androidx.compose.ui.graphics.vector.ImageVector, composer: androidx.compose.runtime.Composer) {
        (iconBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(image, composer, 0)
    }
}
