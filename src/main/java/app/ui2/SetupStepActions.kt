package app.ui2

import androidx.compose.runtime.MutableState

// The actions the setup steps (SetupStepLambda) build.

/**
 * The theme install step's button (SetupStepLambda kind 6, [kind] 15) on the step's [stepState]:
 * before the install it starts it ("step5.extract", which the wizard runs), while it runs it does
 * nothing, and once the theme is installed ("step5.finish") it runs [onAction], the wizard's end.
 */
class StepActionLambda(@JvmField val onAction: () -> Unit, stepState: MutableState<*>, @JvmField val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val stepState: MutableState<Any?> = stepState as MutableState<Any?>

    override fun invoke() {
        when (stepState.value) {
            "step5.extract" -> {}
            "step5.finish" -> onAction()
            else -> stepState.value = "step5.extract"
        }
    }
}

/** The item page's add button on its dialog [state] (SetupStepLambda kind 4, [kind] 10): no file tells what it asks. */
class StateActionLambda(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke(): Unit = throw IllegalStateException("StateActionLambda kind $kind")
}

/** The PIN settings' button (SetupStepLambda kind 3, [kind] 11): no file tells what it does. */
class ButtonActionLambda(@JvmField val kind: Int) : () -> Unit {
    override fun invoke(): Unit = throw IllegalStateException("ButtonActionLambda kind $kind")
}

/** The signed-in user's session, as the item pages read it (SetupStepLambda kind 4). */
object Session {
    /** The user's account: its [id] is the username. */
    class Account(@JvmField val id: String)

    /** A session of [account]. */
    class Current(@JvmField val account: Account)

    /** The session of the user signed in now (the "username" setting). */
    fun current(): Current = Current(Account(AppComponents.loadSetting("username")))
}
