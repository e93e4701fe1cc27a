/*
 * Runs a click action chosen by `branch`. Branch 1 toggles a selected index and then calls a
 * handler with a `Field`. Branch 2 handles a navigation item, marking the owner state "edit" while
 * editing, or else selecting the target page when it differs and marking "onClick". Every other
 * branch, including the 4 set by the second constructor, calls `primary` with the state value only
 * when `amount` is -1, then always runs `secondary`.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.premium.Field
import app.ui2.AppNavItem
import app.ui2.AppPage
import app.ui2.AppUtils

class ActionInvoker : () -> Unit {
    val branch: Int
    val amount: Int
    val secondary: Any?
    val primary: Any?
    val holder: Any?


    constructor(offset: Int, invoke: (Field) -> Any?, action: Field, pointer: MutableIntState) {
        // This constructor fixes branch 1, with `offset` as the index to toggle.
        branch = 1
        this.amount = offset
        this.primary = invoke
        this.holder = action
        this.secondary = pointer
    }

    constructor(startIndex: Int, additionalItemCount: MutableState<*>, onValueChange: () -> Any?, onClick: (Map<*, *>?) -> Any?) {
        // This constructor fixes branch 4, so invoke takes the fallback path.
        branch = 4
        this.amount = startIndex
        this.primary = onClick
        this.holder = additionalItemCount
        this.secondary = onValueChange
    }

    constructor(amount: Int, branch: Int, holder: MutableState<*>, primary: Any?, secondary: Any?) {
        this.branch = branch
        this.primary = primary
        this.secondary = secondary
        this.amount = amount
        this.holder = holder
    }

    override fun invoke(): Unit {
        when (branch) {
            1 -> {
                val handler = this.primary as (Field) -> Any?
                val selection = this.holder as Field
                val toggle = this.secondary as MutableIntState
                val changed = toggle.intValue
                val nextValue = this.amount
                // With `intValue` 3 and `amount` 3 the selection clears to -1; with `intValue` 1
                // it becomes 3.
                toggle.intValue = if (changed == nextValue) -1 else nextValue
                // The handler runs after the toggle, whichever way it went.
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
                    // An empty `pageId` skips page selection but still sets "onClick".
                    if (targetId.length > 0) {
                        // `amount` indexes `pages`, so an out-of-range value throws here.
                        val page = pages[this.amount]
                        if (page.id != targetId) {
                            AppUtils.select(AppUtils.resolve(targetId))
                        }
                    }
                    owner.value = "onClick"
                }
                return
            }
            else -> {
                val onItemClick = this.primary as (Map<*, *>?) -> Any?
                val endBlock = this.secondary as () -> Any?
                val view = this.holder as State<*>
                // Only an `amount` of -1 triggers `primary`; `secondary` runs in every case.
                if (this.amount == -1) {
                    onItemClick.invoke(view.value as Map<*, *>?)
                }
                endBlock.invoke()
            }
        }
        return
    }

}
