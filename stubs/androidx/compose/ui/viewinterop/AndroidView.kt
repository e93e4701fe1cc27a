// Stand-in for androidx.compose.ui.viewinterop.AndroidView (Android's Compose UI, which the desktop
// jars lack): the view that [factory] makes from the hosting Context is made once, added to the
// activity's content (as Android adds it to the ComposeView's hierarchy), laid out at the size and
// place its box gets, [update]d after each composition and removed when it leaves the composition.
// The headless scene draws nothing for it (its box stays empty).
package androidx.compose.ui.viewinterop

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = {},
) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    DisposableEffect(view) {
        val content = context.activity()?.findViewById<ViewGroup>(android.R.id.content)
        if (view.parent == null) content?.addView(view, ViewGroup.LayoutParams(0, 0))
        onDispose { (view.parent as? ViewGroup)?.removeView(view) }
    }
    SideEffect { update(view) }
    Box(modifier.onGloballyPositioned { coordinates ->
        val r = coordinates.boundsInRoot()
        val w = r.width.toInt()
        val h = r.height.toInt()
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        view.layout(r.left.toInt(), r.top.toInt(), r.left.toInt() + w, r.top.toInt() + h)
    })
}

private tailrec fun Context.activity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.activity()
    else -> null
}
