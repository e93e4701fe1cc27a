@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package util

import androidx.compose.runtime.Composer

/** The composite-key-hash step of compiled layout bodies, under the name a message's item (app.chat.ChatItemLambda) uses. */
internal object ComposeUtil {
    @JvmStatic
    fun applyKeyHash(value: Int, composer: Composer, key: Int, block: androidx.compose.ui.node.ComposeUiNode.(Int) -> Unit) =
        helpers.NodeHelpers.applyCompositeKeyHash(value, composer, key, block)
}
