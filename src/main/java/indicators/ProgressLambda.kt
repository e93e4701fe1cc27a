package indicators

import androidx.compose.runtime.FloatState

/** A progress bar's value read when it draws (kind 11: the float [state], 0 to 1). */
class ProgressLambda(@JvmField val kind: Int, @JvmField val state: FloatState) : () -> Float {
    override fun invoke(): Float = state.floatValue
}
