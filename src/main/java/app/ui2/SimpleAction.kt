package app.ui2

/** An action that does nothing (kind 23: the long click of a button that has none). */
class SimpleAction(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() {}
}
