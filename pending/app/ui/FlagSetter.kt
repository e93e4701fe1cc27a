/*
 * Applies the stored `enabled` flag to `target`, and `branch` picks the action: branch 0 calls
 * `v1.p_2.b` only when enabled, branch 1 writes `isEnabled`, and any other branch resumes the
 * continuation from `listener.i()` with Unit when enabled.
 */
package app.ui

class FlagSetter : () -> Unit {
    val branch: Int
    val enabled: Boolean
    val target: Any?

    constructor(binding: f.d_2, checked: Boolean) {
        // The two-argument constructor always selects branch 1.
        this.branch = 1
        this.target = binding
        this.enabled = checked
    }

    constructor(branch: Int, target: Any?, enabled: Boolean) {
        this.branch = branch
        this.target = target
        this.enabled = enabled
    }

    override fun invoke(): Unit {
        when (branch) {
            0 -> {
                val binding = target as v1.p_2
                // With `enabled` false, branch 0 does nothing.
                if (enabled) {
                    v1.p_2.b(binding)
                }
            }
            1 -> {
                val binding = target as f.d_2
                // Unlike the other branches, false is written here too.
                binding.isEnabled = enabled
            }
            else -> {
                val listener = target as u0.b_2
                if (enabled) {
                    val continuation = listener.i()
                    // A null continuation means nothing is resumed.
                    if (continuation != null) {
                        (continuation as cc.c0_2).o(Unit)
                    }
                }
            }
        }
        return
    }

}
