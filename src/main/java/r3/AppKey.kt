package r3

import app.ui2.AppNavItem
import model.createItem

/** Makes the entries that StateAction kind 18 appends to the project's navigation bar. */
object AppKey {
    /** A new, empty navigation-bar entry (model.createItem). */
    @JvmStatic
    fun create(): AppNavItem = createItem()
}
