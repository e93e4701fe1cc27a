package app.ui2

/**
 * The action of an accessibility action (androidx.compose.ui.semantics.AccessibilityAction),
 * picked by [kind]. Kind 21 is the click action of the button-role semantics that
 * app.ui.ActionHandler2's default kind sets: the click counts as handled.
 */
class AccessibilityActionLambda(private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        21 -> true
        else -> false
    }
}
