/*
 * Base for helpers whose two untyped fields mean different things depending on the constructor
 * used, so each helper method fits only one constructor. register and unregister manage a
 * ChangeReceiver on the delegate's context. wrapMenuItem caches wrappers for support menu items,
 * and updateRange fills a reused two-slot array.
 */
package menu

import android.content.Context
import android.content.IntentFilter
import android.view.MenuItem
import broadcast.ChangeReceiver
import maps.ItemMap
import support.SupportMenuItem
import wrapper.MenuItemWrapper

abstract class BroadcastHelper {
    // Holds the context, the registered receiver or the text, depending on the subclass.
    var receiver: Any? = null
    // Holds the delegate, the wrapped item cache or the range buffer, depending on the subclass.
    var state: Any? = null

    constructor(context: Context) {
        receiver = context
    }

    constructor(delegate: ActivityDelegate) {
        state = delegate
    }

    constructor() {
        state = IntArray(2)
    }

    fun unregister() {
        val registered = receiver as ChangeReceiver?
        if (registered != null) {
            // Unregistering a receiver the context does not hold throws IllegalArgumentException,
            // which is ignored so receiver is cleared either way.
            try {
                (state as ActivityDelegate).context.unregisterReceiver(registered)
            } catch (e: IllegalArgumentException) {
            }
            receiver = null
        }
    }

    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is SupportMenuItem) {
            val supportItem = item

            if (state == null) {
                state = ItemMap<Any, MenuItem>(0)
            }
            // Each SupportMenuItem maps to one wrapper, so repeated calls return the same object;
            // other items come back unwrapped.
            var item = (state as ItemMap<Any, MenuItem>).get(supportItem) as MenuItem?
            if (item == null) {
                item = MenuItemWrapper((receiver as Context), supportItem)
                (state as ItemMap<Any, MenuItem>).put(supportItem, item)
            }
            return item
        }
        return item
    }

    fun updateRange(start: Int, end: Int): IntArray? {
        // Negative or equal bounds give null; otherwise the same array is overwritten and
        // returned, so a caller keeping it sees later updates.
        if (start < 0 || end < 0 || start == end) {
            return null
        }
        val range = (state as IntArray)
        range[0] = start
        range[1] = end
        return range

    }

    abstract fun getIntentFilter(): IntentFilter
    abstract fun getRangeFor(index: Int): IntArray?
    abstract fun getLimit(): Int
    abstract fun update()
    abstract fun getRangeAt(index: Int): IntArray

    fun getText(): String {
        return receiver as String? ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }

    fun register() {
        // Unregistering first keeps repeated calls from stacking registrations; a filter with no
        // actions leaves nothing registered and receiver null.
        unregister()
        val filter = getIntentFilter()
        if (filter.countActions() == 0) {
            return;
        }
        if (receiver == null) {
            receiver = ChangeReceiver(1, this)
        }
        (state as ActivityDelegate).context.registerReceiver((receiver as ChangeReceiver), filter)
    }
}
