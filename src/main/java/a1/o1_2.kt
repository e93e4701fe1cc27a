package a1

import app.ui2.WebRoute

/**
 * A merged lambda of the studio's editors under its R8 name; [kind] selects its body. Kind 3 is
 * the web-route rules editor's save of a new route (app/studio/CommandEditorContent): the route's
 * link and its commands are added to the end of the list in [state]. Kinds 4 and 5 are tab bodies
 * of the Android build options (app/ui2/AppSidebarContent switchId 4), drawn with the composer in
 * p1: 4 the in-app payment market in [state], 5 the SDK in [state].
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
            4 -> runtime.ComposeRuntime.draw(p1 as androidx.compose.runtime.Composer) { app.ui2.BuildOptions.PaymentTab(state) }
            5 -> runtime.ComposeRuntime.draw(p1 as androidx.compose.runtime.Composer) { app.ui2.BuildOptions.SdkTab(state) }
            else -> throw IllegalStateException("o1_2 kind $kind")
        }
        return Unit
    }
}
