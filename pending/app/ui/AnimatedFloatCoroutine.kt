package app.ui

import gesture.GestureEvent
import support.ProgressEasing

/** Snaps the owner's animated progress to the eased gesture fraction. */
class AnimatedFloatCoroutine(val kind: Int, val owner: AnimatedSheetState, val input: GestureEvent) {
    suspend fun run() {
        val animValue = owner.progress
        val targetValue = input.fraction
        val spec = ProgressEasing.transform(targetValue)
        // Progress receives the eased value, not the raw gesture fraction.
        animValue.snapTo(spec)
    }
}
