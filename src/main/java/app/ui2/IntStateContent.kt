package app.ui2

import androidx.compose.runtime.MutableIntState

/**
 * The body of the card that AppScreenContent's mode 0 shows while its selection [state] is below
 * 2 ([kind] 0). No file tells what the card holds, and nothing builds mode 0.
 */
class IntStateContent(@JvmField val state: MutableIntState, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        throw IllegalStateException("IntStateContent kind $kind")
}
