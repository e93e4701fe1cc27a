@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package helpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** The composite-key-hash step of compiled layout bodies. */
internal object NodeHelpers {
    /** Remembers [value] and applies [key] to the current node through [block] (ComposeUiNode.SetCompositeKeyHash). */
    @JvmStatic
    fun applyCompositeKeyHash(value: Int, composer: Composer, key: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(key, block)
    }
}
