package a1

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation

/**
 * A merged press handler under its R8 name: kind 1 is PointerHandler's variant 2, the about page's
 * web site row (app/ui2/ScreenSectionContent branch 1) on its [state]. No file tells what the press does.
 */
class k7_2(@JvmField val state: MutableState<*>, completion: Continuation<*>?, @JvmField val kind: Int) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset): Unit = throw IllegalStateException("k7_2 kind $kind")
}
