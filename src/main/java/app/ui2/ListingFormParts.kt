package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

// The parts that the listing type form and its action sheet (ListingScreenContent) draw as
// composable lambdas.

/**
 * Kind 2: the heading of the listing type form, the text its [title] holds (an `@key` in the app's
 * language: adding or editing a type), in bold, inset 32 dp at the sides.
 */
class HeaderContent(@JvmField val kind: Int, @JvmField val title: Ref.ObjectRef<*>) : Function3<Any?, Composer, Int, Unit> {
    private val body: @Composable () -> Unit = {
        AppComponents.styledText(
            resolveText(title.element as String? ?: ""), fontSize = 20, fontWeight = "bold",
            modifier = Modifier.fillMaxWidth().padding(start = 32.dp, end = 32.dp, top = 16.dp),
        )
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (body as Any as ComposableLambda).invoke(composer, changed and 1)
    }
}

/**
 * The text of an action-sheet button (ListingScreenContent kind 0; [kind] 0 the primary, 1 the
 * secondary one): its [label] (an `@key` in the app's language) with [tag] under it in small type
 * when given, in the colour that reads on the button's [color].
 */
class ButtonContent(
    @JvmField val label: String,
    @JvmField val tag: String,
    @JvmField val color: String,
    @JvmField val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    private val body: @Composable () -> Unit = {
        val onColor = if (color.isEmpty()) Color.Unspecified else AppUtils.colorByName("on-$color", Color.Unspecified)
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            AppComponents.styledText(resolveText(label), onColor, fontWeight = "bold", maxLines = 1)
            if (tag.isNotEmpty()) AppComponents.styledText(resolveText(tag), onColor, fontSize = 11, maxLines = 1)
        }
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (body as Any as ComposableLambda).invoke(composer, changed and 1)
    }
}
