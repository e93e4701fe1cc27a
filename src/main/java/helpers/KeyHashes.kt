@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package helpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** The composite-key-hash step of compiled layout bodies, under the name EditToolbar uses. */
internal object KeyHashes {
    @JvmStatic
    fun update(value: Int, composer: Composer, key: Int, block: ComposeUiNode.(Int) -> Unit) =
        NodeHelpers.applyCompositeKeyHash(value, composer, key, block)

    /** The same step with the setter as ComposeUiNode's own (helpers.ComposeNodes.setKeyHash), as the studio's bodies pass it. */
    @JvmStatic
    fun c(keyHash: Int, composer: Composer, value: Int, setter: Function2<Any?, Any?, Unit>) =
        ComposeNodes.setKeyHash(keyHash, composer, value, setter)
}
