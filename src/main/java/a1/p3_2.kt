package a1

/**
 * The click handler of an action-sheet button (app.ui2.ListingScreenContent kind 0): runs the
 * button's [action]; [kind] 21 is the primary button's, 22 the secondary one's.
 */
class p3_2(@JvmField val action: () -> Unit, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() = action()
}
