/*
 * A function object whose integer kind, fixed at construction, picks one of many small, unrelated
 * actions that invoke performs on its single argument. Depending on kind, the argument is cast to
 * a ruler scope, semantics receiver, keyframes config, indicator node, Resources, saved-state
 * list, pair, text, context entry or type projection, and an argument of another type throws
 * ClassCastException. Several kinds ignore the argument and return a fixed Unit, true, null, -1 or
 * empty list, and any kind not listed returns Unit. No state is kept between calls, so each result
 * depends only on kind and the argument.
 */
package app.ui

import android.content.res.Resources
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.context.ContextEntry
import app.lists.ListHandle
import app.motion.MotionEasings
import app.nodes.IndicatorNode
import app.nodes.requireHostNode
import app.semantics.SemanticsKeys
import app.semantics.applyDefault
import app.semantics.flag
import app.semantics.setMode
import app.text.QueryEncoding
import app.text.TextSegment
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

class ActionHandler(val kind: Int) : (Any?) -> Any? {
    // The list-handle variant always runs the kind-16 branch.
    constructor(i: Int, handle: ListHandle) : this(16)

    /**
     * The second argument is dropped; only i is stored as kind.
     */
    constructor(i: Int, o: Any?) : this(i)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as RulerScope
                with(p1) {
                    // The end ruler gets the measured width in pixels and the start ruler gets
                    // zero, so the two span the node's full width.
                    EdgeRulers.end provides coordinates.size.width.toFloat()
                    EdgeRulers.start provides 0f
                }
                return Unit
            }

            1 -> {
                (p1 as SemanticsPropertyReceiver).setMode(0)
                return Unit
            }

            2 -> {
                (p1 as SemanticsPropertyReceiver).applyDefault()
                return Unit
            }

            3 -> return true

            4 -> {
                (p1 as SemanticsPropertyReceiver).applyDefault()
                return Unit
            }

            5 -> {
                p1 as SemanticsPropertyReceiver
                p1[SemanticsKeys.markerKey] = Unit
                return Unit
            }

            6 -> {
                p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                with(p1) {
                    // The cycle lasts 6000 ms and has four quarter turns. Each turn reaches the
                    // next multiple of 90 in 300 ms and then holds for 1200 ms; for example, 90 is
                    // reached at 300 and held until 1500, and 180 is reached at 1800. Only the
                    // first step names MotionEasings.standard, and the later steps use the
                    // keyframes default easing.
                    durationMillis = 6000
                    90f at 300 using MotionEasings.standard
                    90f at 1500
                    180f at 1800
                    180f at 3000
                    270f at 3300
                    270f at 4500
                    360f at 4800
                    360f at 6000
                }
                return Unit
            }

            7 -> {
                p1 as SemanticsPropertyReceiver
                p1.flag = true
                return Unit
            }

            8 -> return Unit

            9 -> return Unit

            10 -> {
                p1 as IndicatorNode
                p1.active = false
                // Clearing the flag does not repaint by itself; invalidating the host node's
                // drawing makes the change show on the next frame.
                p1.requireHostNode().invalidateDrawing()
                return false
            }

            11 -> return Unit

            12 -> throw ClassCastException()

            13 -> {
                p1 as Resources
                // On Android, 48 and 32 are Configuration.UI_MODE_NIGHT_MASK and
                // UI_MODE_NIGHT_YES, so this returns true only when the configuration is in night
                // mode.
                return (p1.configuration.uiMode and 48) == 32
            }

            14 -> return null

            15 -> {
                p1 as List<*>
                // The list holds two numbers in LazyListState constructor order: the first visible
                // item index, then its scroll offset. A shorter list throws
                // IndexOutOfBoundsException, and a non-number entry throws ClassCastException.
                return LazyListState((p1[0] as Number).toInt(), (p1[1] as Number).toInt())
            }

            16 -> return Unit

            17 -> {
                p1 as List<*>
                // Uses the same two-number layout as kind 15, restored into a grid state.
                return LazyGridState((p1[0] as Number).toInt(), (p1[1] as Number).toInt())
            }

            18 -> return emptyList<Any?>()

            19 -> return -1

            20 -> {
                p1 as Pair<*, *>
                // Name and value both pass through QueryEncoding.encode with true. A null value
                // drops the '=', so Pair("a", null) yields only the encoded name, while Pair("a",
                // 5) yields the encoded "a", then '=', then the encoded "5".
                val name = QueryEncoding.encode(p1.first as String, true)
                val value = p1.second
                return if (value != null) name + '=' + QueryEncoding.encode(value.toString(), true) else name
            }

            21 -> {
                p1 as Pair<*, *>
                // Joins the pair like kind 20 but without encoding: Pair("k", 3) gives "k=3" and
                // Pair("k", null) gives "k". A first element that is not a String throws.
                val name = p1.first as String
                val value = p1.second
                return if (value != null) name + '=' + value else name
            }

            22 -> {
                p1 as CharSequence
                return p1.length
            }

            23 -> {
                p1 as TextSegment
                return p1.value.length
            }

            24 -> {
                p1 as SemanticsPropertyReceiver
                p1[SemanticsKeys.groupKey] = Unit
                return Unit
            }

            25 -> {
                p1 as ContextEntry
                // Returns the parent only when it is itself a ContextEntry and null otherwise, so
                // repeated calls walk up the chain until it ends.
                return p1.parent as? ContextEntry
            }

            26 -> {
                p1 as ContextEntry
                // The leading empty string forces string concatenation, so a null key or value
                // prints as "null".
                return "" + p1.key + "=" + p1.value
            }

            27 -> {
                p1 as KTypeProjection
                // A null variance marks a star projection, which is rendered as "*".
                val variance = p1.variance ?: return "*"
                val type = p1.type
                // Types that are TypeReference render through asString(true); any other type falls
                // back to toString.
                val typeString = (type as? TypeReference)?.asString(true) ?: type.toString()
                // Variance maps to its Kotlin source prefix: INVARIANT adds none, IN adds "in "
                // and OUT adds "out ", as in "out String".
                return when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in " + typeString
                    KVariance.OUT -> "out " + typeString
                }
            }

            28 -> return Unit

            else -> return Unit
        }
    }
}
