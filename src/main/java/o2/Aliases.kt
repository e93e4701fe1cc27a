package o2

// The layout node factory and property setters of androidx.compose.ui.node.ComposeUiNode (helpers.ComposeNodes).
typealias a0 = () -> Any?
typealias h_2 = (Any?, Any?) -> Unit

/** ComposeUiNode's factory and setters (helpers.ComposeNodes), as the studio card's tile (app/studio/TileLambda) names them. */
object NodeOps {
    @JvmField
    val create: () -> Any? = helpers.ComposeNodes.constructor()
    @JvmField
    val setMeasurePolicy: (Any?, Any?) -> Unit = helpers.ComposeNodes.setMeasurePolicy()
    @JvmField
    val setLocals: (Any?, Any?) -> Unit = helpers.ComposeNodes.setCompositionLocals()
    @JvmField
    val setKeyHash: (Any?, Any?) -> Unit = helpers.ComposeNodes.setCompositeKeyHash()
    @JvmField
    val setModifier: (Any?, Any?) -> Unit = helpers.ComposeNodes.setModifier()
}
