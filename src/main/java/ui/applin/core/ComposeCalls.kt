package ui.applin.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.size

/**
 * The sections of Compose.kt ([labeledIcon]) for Kotlin lambdas written in the compiled form
 * (`ComposeKt.Section(id, visibility, content, composer, changed, defaults)`): Kotlin source can't
 * name the file facade ComposeKt, so such a caller imports this object under that name.
 */
object ComposeCalls {
    /**
     * [labeledIcon] with the caller's composer; [content] is a composable lambda (a remembered
     * ComposableLambda, or a composable lambda value, which compiles to one).
     */
    @JvmStatic
    fun Section(id: Int, visibility: String, content: Any, composer: Composer, changed: Int, defaults: Int) =
        labeledIcon(id, visibility, content as ComposableLambda, composer, changed, defaults)

    /** A listing's item ([Elements4Listing]) with the caller's composer, as ListingItemRenderer gives it. */
    @JvmStatic
    fun Elements4Listing(
        page: Int, fields: Map<String, String>, position: Int, number: Int, json: String?, name: String, pages: List<*>, label: String,
        enabled: Boolean, onClick: () -> Any?, composer: Composer, changed: Int, defaults: Int,
    ) = ui.applin.core.Elements4Listing(page, fields, position, number, json, name, pages, label, enabled, onClick, composer, changed, defaults)

    /** [labeledIcon] with the caller's composer, as the page card (app/studio/ReleaseCardContent) shows a hidden page's notice. */
    @JvmStatic
    fun styledContentBox(index: Int, visibility: String, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        labeledIcon(index, visibility, content, composer, changed, defaults)

    private val visibilityBoxBody: @androidx.compose.runtime.Composable (ComposableLambda) -> Unit = { content ->
        androidx.compose.foundation.layout.Column { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    }

    /** [visibilityBox] with a composable lambda of a column as [content] (the setup steps' text parts): it shows at once in a column of its own. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun visibilityBox(delay: Int, visibility: String, content: Any, composer: Composer, changed: Int, defaults: Int) {
        (visibilityBoxBody as Any as ComposableLambda).invoke(content as ComposableLambda, composer, changed and 1)
    }

    private val sizedBoxBody: @androidx.compose.runtime.Composable (Int, ComposableLambda) -> Unit = { size, content ->
        androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.size(androidx.compose.ui.unit.Dp(size.toFloat()))) {
            content.invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** A box [size] dp square holding [content] (a composable lambda of a box), with the caller's composer. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun sizedBox(size: Int, content: Any, composer: Composer, changed: Int) {
        (sizedBoxBody as Any as ComposableLambda).invoke(size, content as ComposableLambda, composer, 0)
    }
}
