@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package nodes

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode.Companion's node factory and setters, as compiled layout bodies use them. */
internal object NodeUpdaters {
    @JvmField
    val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor

    @JvmField
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy

    @JvmField
    val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals

    @JvmField
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash

    @JvmField
    val setModifier = ComposeUiNode.SetModifier
}
