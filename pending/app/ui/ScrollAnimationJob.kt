/*
 * Animates one of a Tracker's two animations toward value when launched as a coroutine: kind 0
 * drives targetAnimation, and any other kind drives offsetAnimation.
 */
package app.ui

import androidx.compose.material3.FallbackMotion
import kotlinx.coroutines.CoroutineScope

/**
 * value is the end point, and kind picks which animation moves.
 */
class ScrollAnimationJob(val owner: Tracker, val value: Float, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        if (kind == 0) {
            var animation = owner.targetAnimation
            // A null animation makes the job finish at once without animating.
            if (animation != null) {
                var spec = owner.animationSpec
                // When useFallbackSpec is set, FallbackMotion.fallbackSpec replaces the tracker's
                // animationSpec.
                if (owner.useFallbackSpec) {
                    spec = FallbackMotion.fallbackSpec
                }
                animation.animateTo(value, spec)
            }
        } else {
            var animation = owner.offsetAnimation
            if (animation != null) {
                var spec = owner.animationSpec
                if (owner.useFallbackSpec) {
                    spec = FallbackMotion.fallbackSpec
                }
                animation.animateTo(value, spec)
            }
        }

    }
}
