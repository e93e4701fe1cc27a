package common

/**
 * A click action that does nothing (kind 23): the premium features' menu rows (HomeScreenBlocks
 * kind 22) and the long press of the editors' toolbar buttons hold it where no action is wanted.
 */
class EmptyAction(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
