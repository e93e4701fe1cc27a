package app.ui

import android.graphics.Rect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import app.flow.Form
import app.premium.Field
import app.ui2.AppNavItem
import app.ui2.AppPage
import app.ui2.AppUtils
import app.ui2.ItemSyncJob
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The branch field picks which fields are read and how they are cast. Each constructor sets a
 * matching branch.
 */
class ActionInvoker : () -> Unit {
    val branch: Int
    val amount: Int
    val secondary: Any?
    val primary: Any?
    val holder: Any?

    constructor(target: ViewHolder, amount: Int, bounds: MutableState<*>, callback: MutableIntState) {
        branch = 0
        this.primary = target
        this.amount = amount
        this.holder = bounds
        this.secondary = callback
    }

    constructor(offset: Int, invoke: (Field) -> Any?, action: Field, pointer: MutableIntState) {
        branch = 1
        this.amount = offset
        this.primary = invoke
        this.holder = action
        this.secondary = pointer
    }

    constructor(startIndex: Int, additionalItemCount: MutableState<*>, onValueChange: () -> Any?, onClick: (Map<*, *>?) -> Any?) {
        branch = 4
        this.amount = startIndex
        this.primary = onClick
        this.holder = additionalItemCount
        this.secondary = onValueChange
    }

    /**
     * Branches 2 and 3 can be reached only through this constructor, so the caller must pass the
     * types those branches cast to.
     */
    constructor(amount: Int, branch: Int, holder: MutableState<*>, primary: Any?, secondary: Any?) {
        this.branch = branch
        this.primary = primary
        this.secondary = secondary
        this.amount = amount
        this.holder = holder
    }

    override fun invoke(): Unit {
        when (branch) {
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
            1 -> {
                val handler = this.primary as (Field) -> Any?
                val selection = this.holder as Field
                val toggle = this.secondary as MutableIntState
                val changed = toggle.intValue
                val nextValue = this.amount
                // Tapping the index that is already selected clears it to -1. The handler runs in
                // both cases.
                toggle.intValue = if (changed == nextValue) -1 else nextValue
                handler.invoke(selection)
            }
            2 -> {
                val route = this.primary as AppNavItem
                val pages = this.secondary as List<AppPage>
                val owner = this.holder as MutableState<String>
                if (AppUtils.isEditing()) {
                    owner.value = "edit"
                } else {
                    val targetId = route.pageId
                    // An empty pageId skips selection. pages[amount] throws if amount is outside
                    // the list.
                    if (targetId.length > 0) {
                        val page = pages[this.amount]
                        if (page.id != targetId) {
                            AppUtils.select(AppUtils.resolve(targetId))
                        }
                    }
                    owner.value = "onClick"
                }
                return
            }
            3 -> {
                val scope = this.primary as CoroutineScope
                val controls = this.secondary as Form
                val activeMode = this.holder as MutableState<*>
                scope.launch(block = ItemSyncJob(controls, this.amount, activeMode, null, 1))
            }
            else -> {
                val onItemClick = this.primary as (Map<*, *>?) -> Any?
                val endBlock = this.secondary as () -> Any?
                val view = this.holder as State<*>
                // onItemClick runs only when amount is -1, while endBlock always runs.
                if (this.amount == -1) {
                    onItemClick.invoke(view.value as Map<*, *>?)
                }
                endBlock.invoke()
            }
        }
        return
    }

}
