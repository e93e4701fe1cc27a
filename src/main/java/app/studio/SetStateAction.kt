package app.studio

/**
 * The one-state actions of the studio's sidebar menu (app/ui2/AppSidebarContent's menu); [kind]
 * picks what goes into [state]. The sections open and close: 14 the projects ("pro"), 15 the CMS
 * ("cms"), 17 the shop ("shop"), 19 my app ("my-app"); a tap on the open section closes it ("").
 * 20 shows or hides the pages (a Boolean). The commands of the workspace (its pending key): 16
 * the listing types ("type"), 18 a new project ("new"), 23 a new page ("add"). 21 and 22 close
 * and open a page's options dialog (a Boolean).
 */
class SetStateAction(
    val state: androidx.compose.runtime.MutableState<Any?>,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            14 -> toggle("pro")
            15 -> toggle("cms")
            17 -> toggle("shop")
            19 -> toggle("my-app")
            20 -> state.value = !(state.value as Boolean)
            16 -> state.value = "type"
            18 -> state.value = "new"
            23 -> state.value = "add"
            21 -> state.value = false
            22 -> state.value = true
            else -> throw IllegalStateException("SetStateAction kind $kind")
        }
    }

    private fun toggle(section: String) {
        state.value = if (state.value == section) "" else section
    }
}
