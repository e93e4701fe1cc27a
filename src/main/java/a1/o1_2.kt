package a1

import app.ui2.WebRoute

/**
 * A merged lambda of the studio's editors under its R8 name; [kind] selects its body. Kind 3 is
 * the web-route rules editor's save of a new route (app/studio/CommandEditorContent): the route's
 * link and its commands are added to the end of the list in [state].
 */
class o1_2(
    @JvmField val state: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            3 -> {
                val routes = (state.value as List<*>).toMutableList()
                routes.add(WebRoute(p1 as String, p2 as List<Any?>))
                state.value = routes
            }
            else -> throw IllegalStateException("o1_2 kind $kind")
        }
        return Unit
    }
}
