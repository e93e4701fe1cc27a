package o2

/** ComposeUiNode's factory and property setters (helpers.ComposeNodes) under their R8 holder. */
object i_2 {
    @JvmField
    val b: Function0<Any?> = helpers.ComposeNodes.constructor()
    @JvmField
    val c: Function2<Any?, Any?, Unit> = helpers.ComposeNodes.setModifier()
    @JvmField
    val d: Function2<Any?, Any?, Unit> = helpers.ComposeNodes.setCompositionLocals()
    @JvmField
    val e: Function2<Any?, Any?, Unit> = helpers.ComposeNodes.setMeasurePolicy()
    @JvmField
    val f: Function2<Any?, Any?, Unit> = helpers.ComposeNodes.setCompositeKeyHash()
}
