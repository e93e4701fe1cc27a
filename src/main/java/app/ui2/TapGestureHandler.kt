package app.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The pointer handler of ContentBlock's clickable label (variant 0, kind 2): a long press runs
 * [onLongPress], a tap runs [onTap].
 */
class TapGestureHandler(@JvmField val kind: Int, @JvmField val onLongPress: () -> Any?, @JvmField val onTap: () -> Any?) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onLongPress = { onLongPress() }, onTap = { onTap() })
    }
}
