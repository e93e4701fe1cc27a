import android.graphics.Rect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import app.flow.Form
import app.ui2.ItemSyncJob
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

    constructor(target: ViewHolder, amount: Int, bounds: MutableState<*>, callback: MutableIntState) {
        branch = 0
        this.primary = target
        this.amount = amount
        this.holder = bounds
        this.secondary = callback
    }
            0 -> {
                // Largest height that fits above or below the anchor inside the visible window frame.
                val anchor = (this.primary as ViewHolder).containerView
                val metrics = this.holder as State<*>
                val cutOffset = this.secondary as MutableIntState
                val visibleFrame = Rect()
                anchor.getWindowVisibleDisplayFrame(visibleFrame)
                val stackLimit = visibleFrame.top
                val containerBottom = visibleFrame.bottom
                val rawRect = metrics.value as LayoutCoordinates?
                val rectBounds = if (rawRect != null && rawRect.isAttached) {
                    androidx.compose.ui.geometry.Rect(rawRect.localToWindow(Offset.Zero), rawRect.size.toSize())
                } else {
                    androidx.compose.ui.geometry.Rect.Zero
                }

                val boundaryIndex = this.amount
                // The amount field acts as a margin removed from both ends of the frame. For
                // example, a frame of 100..1900 with margin 20 gives limits of 120..1880. An
                // anchor at 500..600 then yields max(380, 1280) = 1280.
                val limitTop = stackLimit + boundaryIndex
                val limitBottom = containerBottom - boundaryIndex
                // If the anchor lies wholly outside the frame, the full space between the limits
                // is used. A detached anchor becomes Rect.Zero, which falls in this case whenever
                // the frame top is above 0.
                val logicalSlot = if (rectBounds.top > containerBottom || rectBounds.bottom < stackLimit) {
                    limitBottom - limitTop
                } else {
                    Math.max(rectBounds.top - limitTop, limitBottom - rectBounds.bottom).roundToInt()
                }

                // A negative result (too little space on both sides) is stored as 0.
                val safeSlot = Math.max(logicalSlot, 0)
                cutOffset.intValue = safeSlot
            }
            3 -> {
                val scope = this.primary as CoroutineScope
                val controls = this.secondary as Form
                val activeMode = this.holder as MutableState<*>
                scope.launch(block = ItemSyncJob(controls, this.amount, activeMode, null, 1))
            }
