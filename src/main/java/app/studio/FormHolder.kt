package app.studio

import app.ui2.AppState

/**
 * Where one premium check reports its answer (AppScreens.loadPremiumItems, app/dispatch
 * ActionDispatcher kinds 27 to 29): slot 3 whether the user's plan is active (AppState.loggedIn,
 * which the studio reads as "premium"), slot 4 the days it has left (AppState.lastOffset) and
 * slot 5 the days it covers (AppState.lastIndex), the same holders PremiumItemPublisher fills when
 * a plan is bought.
 */
class FormHolder(val slot: Int) {
    /** The answer of the activity check. */
    fun setActive(active: Boolean) {
        AppState.loggedIn.value = active
    }

    /** The answer of a day count: days left in slot 4, the plan's length otherwise. */
    fun setDays(days: Int) {
        if (slot == 4) AppState.lastOffset.intValue = days else AppState.lastIndex.intValue = days
    }
}
