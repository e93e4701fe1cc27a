package o2

// The layout node factory and property setters of androidx.compose.ui.node.ComposeUiNode (helpers.ComposeNodes).
typealias a0 = () -> Any?
typealias h_2 = (Any?, Any?) -> Unit

/** ComposeUiNode.Companion under its R8 name: the layout node's factory (b) and its setters of modifier (c), locals (d), measure policy (e) and key hash (f). */
object i_2 {
    val b: () -> Any? get() = helpers.ComposeNodes.constructor()
    val c: Function2<Any?, Any?, Unit> get() = helpers.ComposeNodes.setModifier()
    val d: Function2<Any?, Any?, Unit> get() = helpers.ComposeNodes.setCompositionLocals()
    val e: Function2<Any?, Any?, Unit> get() = helpers.ComposeNodes.setMeasurePolicy()
    val f: Function2<Any?, Any?, Unit> get() = helpers.ComposeNodes.setCompositeKeyHash()
}
