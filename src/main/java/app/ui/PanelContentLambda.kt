package app.ui

import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import app.ui2.AppComponents

/**
 * The content of the design tab's action bar (AppComponents.BottomActionBar), kind 18: the play
 * button, which opens the workspace's "run" section in [sectionState] (the project as the built app
 * shows it). It is the bar's row content: the row scope, the composer and the change flags.
 */
class PanelContentLambda(@JvmField val sectionState: MutableState<String>, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (body as Any as ComposableLambda).invoke(sectionState, composer as Composer, 0)
        return Unit
    }

    private companion object {
        val body: @Composable (MutableState<String>) -> Unit = { sectionState ->
            FloatingActionButton(onClick = { sectionState.value = "run" }) {
                AppComponents.specIconOf("bi bi-play:on-primary", 24)
            }
        }
    }
}
