package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.animation.MotionSpec
import app.animation.ValueHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The bottom sheet's state as app/ui/ClickHandler kinds 0 and 1 use it (written for them).

/** The positions a bottom sheet rests at. */
enum class SheetValue { Hidden, Expanded, PartiallyExpanded }

/**
 * A bottom sheet's state: the motion of showing, hiding and settling on an anchor
 * ([showMotionSpec], [hideMotionSpec], [anchoredMotionSpec]) and its dragging state, whose current
 * value is the sheet's position (a [SheetValue]) and whose anchors are the positions it may rest at.
 */
class SheetHolder {
    var showMotionSpec: MotionSpec? = null
    var hideMotionSpec: MotionSpec? = null
    var anchoredMotionSpec: MotionSpec? = null
    val draggableState = DraggableState()

    class DraggableState {
        val currentValueState: MutableState<Any?> = mutableStateOf(SheetValue.Hidden)
        var anchorMap: Map<SheetValue, Float> = emptyMap()
        fun anchors(): Anchors = Anchors(anchorMap)
    }

    class Anchors(val anchorMap: Map<SheetValue, Float>)

    /** Moves the sheet to [value], with the motion for it. */
    suspend fun settle(value: SheetValue) {
        currentValueState().value = value
    }

    private fun currentValueState() = draggableState.currentValueState
}

/** Kind 0: the sheet settles on its partly expanded anchor; kind 1: it hides. */
class SheetAction(private val sheet: SheetHolder, completion: Continuation<*>?, private val kind: Int) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        sheet.settle(if (kind == 0) SheetValue.PartiallyExpanded else SheetValue.Hidden)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}

/** Kind 1: the sheet's scrim [animatable] fades out (to 0). */
class AnimatableAction(private val animatable: ValueHolder, completion: Continuation<*>?, private val kind: Int) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        animatable.animateTo(0f)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}

/** Runs [action] when the job it listens to completes (kind 1: after the sheet has hidden). */
class CompletionCallback(private val action: () -> Any?, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        action()
    }
}
