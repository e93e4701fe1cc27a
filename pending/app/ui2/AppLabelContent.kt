/*
 * Renders one of two Compose label layouts, chosen by which constructor built the instance. The
 * first constructor stores an ElementItem with a MutableState<String> and sets kind 0. The second
 * stores two strings and sets kind 1. invoke then casts the untyped data and state fields back to
 * the types that kind implies. Kind 0 draws an icon, a gap and an input field. Kind 1 draws a
 * column of two texts hidden with "gone".
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import ui.applin.core.VisibilityContainer

class AppLabelContent {
    /**
     * Set to 0 or 1 by the constructors; invoke treats every value other than 0 like 1.
     */
    private val kind: Int
    private val index: Int
    private val data: Any
    private val state: Any

    constructor(index: Int, state: MutableState<String>, data: ElementItem) {
        this.kind = 0
        this.data = data
        this.index = index
        this.state = state
    }

    constructor(index: Int, data: String, state: String) {
        this.kind = 1
        this.data = data
        this.state = state
        this.index = index
    }

    /**
     * As a member extension on Any, this can only be called where an AppLabelContent is in scope
     * as the dispatch receiver; the extension receiver itself is never read.
     */
    @Composable
    operator fun Any.invoke() {
        when (kind) {
            0 -> {
                // These casts match what the first constructor stored together with kind 0; if
                // another constructor ever sets kind 0 with other types, they fail at runtime.
                val element = data as ElementItem
                val sessionID = state as MutableState<String>
                // icon spec is "name:color"
                val iconColor = AppUtils.resolveColor(element.color, MaterialTheme.colorScheme.primary)
                AppUtils.BootstrapIcon("bi bi-upload:" + iconColor, element.size)
                AppComponents.verticalGap(8)
                // An empty state shows the element's own label; otherwise the state's value is
                // base64-decoded and shown instead.
                val text = if (sessionID.value.length == 0) {
                    element.label
                } else {
                    AppUtils.base64Decode(sessionID.value)
                }
                // A blank weight falls back to "normal": for example "" becomes "normal" while
                // "bold" is passed on unchanged.
                val weight = if (element.fontWeight.length == 0) "normal" else element.fontWeight
                AppComponents.inputField(
                    text,
                    AppUtils.resolveColor(element.color, MaterialTheme.colorScheme.primary),
                    element.size,
                    weight,
                    selection = index
                )
            }
            else -> {
                val sessionID = data as String
                val type = state as String
                Column(
                    modifier = Modifier,
                ) {
                    // Both texts sit in containers with visibility "gone", so the column lays out
                    // content that is not displayed.
                    VisibilityContainer(visibility = "gone") {
                        Text(sessionID)
                    }
                    AppComponents.verticalGap()
                    VisibilityContainer(visibility = "gone") {
                        // index becomes maxLines here, and Compose's Text requires maxLines to be
                        // at least 1, so this branch needs a positive index.
                        Text(type, maxLines = index)
                    }
                }
            }
        }
    }
}
