package app.ui2

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// TEMPORARY (helper c8): only the source choice (switchId 0) of the first-commit AppSidebarContent,
// which helper sb1 brings into the build; the lead replaces this file with that one at merge.
// Its constructor is the first commit's switchId 0 one; it draws a plain row of the four picker
// sources (gallery, videos, file, music), each launching its launcher through PickMediaAction.
class AppSidebarContent(
    val stepState: ManagedActivityResultLauncher<*, *>,
    val pageSelectionState: ManagedActivityResultLauncher<*, *>,
    val settingsTab: String,
    val showDialog: ManagedActivityResultLauncher<*, *>,
    val showDesignAllPages: ManagedActivityResultLauncher<*, *>,
    val appTab: MutableState<*>,
    val title: MutableState<*>
) : (Any?, Any?, Any?) -> Any? {
    private val body: @Composable () -> Unit = {
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            OutlinedButton(onClick = { PickMediaAction(pageSelectionState, 0).invoke() }) { Text(resolveText("@gallery")) }
            OutlinedButton(onClick = { PickMediaAction(pageSelectionState, 1).invoke() }) { Text(resolveText("@videos")) }
            OutlinedButton(onClick = { PickMediaAction(showDialog, 2).invoke() }) { Text(resolveText("@file")) }
            OutlinedButton(onClick = { PickMediaAction(showDesignAllPages, 3).invoke() }) { Text(resolveText("@music")) }
        }
    }

    override fun invoke(o: Any?, o3: Any?, o4: Any?): Any? {
        (body as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(o3 as androidx.compose.runtime.Composer, (o4 as Int) and 1)
        return Unit
    }
}
