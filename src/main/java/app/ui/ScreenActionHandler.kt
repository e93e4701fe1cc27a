/*
 * A one-argument function object whose kind picks one of three actions, with its loosely typed
 * fields meaning something different in each. Kind 0, set by the first constructor, draws a
 * checkbox onto the DrawScope it receives: a box with an optional border, then a check mark cut to
 * a fraction of its length and bent by a gravitation value that blends it toward a straight line.
 * The other kinds come from the second constructor and ignore the argument. They clear the status,
 * error and input states and the shared display name, write empty content to two backup files, and
 * launch a submit job on the background scope. Kind 1 launches SubmitJob with two target states,
 * and any other kind launches SubmitTextJob with an extra string and one target.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.util.lerp
import app.reply.Background
import app.reply.ReplySession
import app.reply.SubmitJob
import app.reply.SubmitTextJob
import app.ui2.AppState
import app.ui2.saveBackup
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.launch

class ScreenActionHandler : (Any?) -> Any? {
    /**
     * Kind is fixed per instance and decides both which branch invoke runs and how the fields
     * below are cast.
     */
    val kind: Int
    val firstState: State<*>
    val secondState: State<*>
    val thirdState: State<*>
    /**
     * These fields hold different things per kind; for example, listener is the border Stroke in
     * kind 0, the pending reference in kind 1 and the ReplySession otherwise. invoke casts each
     * field for its kind, so a value of another type throws ClassCastException.
     */
    val label: Any?
    val title: Any?
    val listener: Any?
    val scope: Any?
    val filter: Any?

    constructor(
        firstState: State<*>,
        secondState: State<*>,
        listener: Stroke,
        thirdState: State<*>,
        label: State<Float>,
        title: State<Float>,
        scope: Stroke,
        filter: CheckPathCache
    ) {
        // This constructor always gives the checkbox-drawing kind. listener and scope carry the
        // border and check strokes, and label and title carry the check fraction and gravitation
        // states.
        kind = 0
        this.firstState = firstState
        this.secondState = secondState
        this.listener = listener
        this.thirdState = thirdState
        this.label = label
        this.title = title
        this.scope = scope
        this.filter = filter
    }

    constructor(
        firstState: MutableState<String>,
        secondState: MutableState<String>,
        thirdState: MutableState<String>,
        label: String,
        title: Any?,
        listener: Any?,
        scope: Any?,
        filter: MutableState<*>,
        kind: Int
    ) {
        // The caller supplies kind, and the fields are stored in argument order and read according
        // to kind in invoke.
        this.kind = kind
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.label = label
        this.title = title
        this.listener = listener
        this.scope = scope
        this.filter = filter
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val canvas = input as DrawScope
                val borderStroke = listener as Stroke
                val checkFraction = label as State<*>
                val crossGravitation = title as State<*>
                val checkStroke = scope as Stroke
                val cache = filter as CheckPathCache
                val boxColor = firstState.value as Color
                val borderColor = secondState.value as Color
                val radius = with(canvas) { CheckboxMetrics.cornerRadius.toPx() }
                val strokeWidth = borderStroke.width
                val halfStrokeWidth = strokeWidth / 2f
                // The width is used for both sides, so the box is drawn square whatever the
                // height.
                val boxSize = canvas.size.width
                // With equal colours, one filled rectangle covers the whole box and no separate
                // border is drawn.
                if (boxColor == borderColor) {
                    canvas.drawRoundRect(
                        boxColor,
                        size = Size(boxSize, boxSize),
                        cornerRadius = CornerRadius(radius),
                        style = Fill
                    )
                } else {
                    // Example with a 20 px box, a 2 px stroke and radius r: the fill starts at (2,
                    // 2) and is 16 px wide with radius max(0, r - 2). The border is centred 1 px
                    // in, 18 px wide, with radius r - 1, so the stroke's outer edge meets the box
                    // edge and the fill sits inside it.
                    canvas.drawRoundRect(
                        boxColor,
                        topLeft = Offset(strokeWidth, strokeWidth),
                        size = Size(boxSize - strokeWidth * 2, boxSize - strokeWidth * 2),
                        cornerRadius = CornerRadius(max(0f, radius - strokeWidth)),
                        style = Fill
                    )
                    canvas.drawRoundRect(
                        borderColor,
                        topLeft = Offset(halfStrokeWidth, halfStrokeWidth),
                        size = Size(boxSize - strokeWidth, boxSize - strokeWidth),
                        cornerRadius = CornerRadius(radius - halfStrokeWidth),
                        style = borderStroke
                    )
                }
                val checkColor = thirdState.value as Color
                val fraction = (checkFraction.value as Number).toFloat()
                val gravitation = (crossGravitation.value as Number).toFloat()
                val width = canvas.size.width
                // Gravitation 0 gives check points at (0.2, 0.5), (0.4, 0.7) and (0.8, 0.3) of the
                // width. Gravitation 1 moves the middle point to (0.5, 0.5) and the end to (0.8,
                // 0.5), which makes a straight horizontal line, and values in between blend
                // linearly.
                val crossX = lerp(0.4f, 0.5f, gravitation)
                val crossY = lerp(0.7f, 0.5f, gravitation)
                val startY = lerp(0.5f, 0.5f, gravitation)
                val endY = lerp(0.3f, 0.5f, gravitation)
                // The cached path, measure and segment are reset and reused on each draw rather
                // than allocated anew.
                cache.path.reset()
                cache.path.moveTo(0.2f * width, startY * width)
                cache.path.lineTo(crossX * width, crossY * width)
                cache.path.lineTo(0.8f * width, width * endY)
                cache.measure.setPath(cache.path, false)
                cache.segment.reset()
                // Only the first fraction of the path's length is copied into segment, so 0.5
                // draws the mark up to half its length and 0 draws nothing.
                cache.measure.getSegment(0f, cache.measure.length * fraction, cache.segment)
                canvas.drawPath(cache.segment, checkColor, style = checkStroke)
                return Unit
            }

            1 -> {
                val status = firstState as MutableState<String>
                val errorMessage = secondState as MutableState<String>
                val userInput = thirdState as MutableState<String>
                val url = label as String
                val session = title as ReplySession
                val pending = listener as Ref.ObjectRef<*>
                val firstTarget = scope as MutableState<*>
                val secondTarget = filter as MutableState<*>
                // The states are cleared and the backups emptied before the launch. The job then
                // runs on Background.scope, and invoke returns Unit without waiting for it.
                status.value = ""
                errorMessage.value = ""
                AppState.displayName.value = ""
                userInput.value = ""
                saveBackup("reply.bak", "")
                saveBackup("media.bak", "")
                // The job receives the URL, the session, the pending reference and both target
                // states.
                Background.scope.launch(block = SubmitJob(url, session, pending, firstTarget, secondTarget))
                return Unit
            }

            else -> {
                // Runs the same clearing steps as kind 1, but here title is an extra string,
                // listener is the session, and SubmitTextJob receives a single target.
                val status = firstState as MutableState<String>
                val errorMessage = secondState as MutableState<String>
                val userInput = thirdState as MutableState<String>
                val url = label as String
                val extra = title as String
                val session = listener as ReplySession
                val pending = scope as Ref.ObjectRef<*>
                val target = filter as MutableState<*>
                status.value = ""
                errorMessage.value = ""
                AppState.displayName.value = ""
                userInput.value = ""
                saveBackup("reply.bak", "")
                saveBackup("media.bak", "")
                Background.scope.launch(block = SubmitTextJob(url, extra, session, pending, target))
                return Unit
            }
        }
    }
}
