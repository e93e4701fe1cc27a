package app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// Merged lambdas under their R8 names that the wallet's screen (bc.b_2) builds; the
// kind selects the body.

/** Kind 28: sends [text] into [session] (bc.b_2 kind 7's send button). */
class d4_2(@JvmField val kind: Int, @JvmField val session: messages.Session, @JvmField val text: String) : () -> Unit {
    override fun invoke() {
        when (kind) {
            28 -> session.send(text)
            else -> throw IllegalStateException("d4_2 kind $kind")
        }
    }
}

/** Kind 14: the link of an announcement [item], left to right (bc.b_2 kind 6's foot). */
class f3_2(@JvmField val kind: Int, @JvmField val item: screens.Announcement) : (Any?, Any?) -> Any? {
    private val body: @Composable () -> Unit = { if (item.link.isNotEmpty()) Text(item.link) }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            14 -> (body as Any as ComposableLambda).invoke(composer as Composer, 0)
            else -> throw IllegalStateException("f3_2 kind $kind")
        }
        return Unit
    }
}

/** Kind 4: the button of an announcement [item]'s card that opens its link (bc.b_2 kind 6). */
class y6(@JvmField val kind: Int, @JvmField val item: screens.Announcement) : (Any?, Any?, Any?) -> Any? {
    private val body: @Composable () -> Unit = {
        TextButton({ app.ui2.AppUtils.openUrl(item.link) }) { Text(app.ui2.resolveText("@open_link")) }
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            4 -> (body as Any as ComposableLambda).invoke(composer as Composer, 0)
            else -> throw IllegalStateException("y6 kind $kind")
        }
        return Unit
    }
}
