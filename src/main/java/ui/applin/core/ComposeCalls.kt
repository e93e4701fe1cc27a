package ui.applin.core

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The sections of Compose.kt ([labeledIcon]) for Kotlin lambdas written in the compiled form
 * (`ComposeKt.Section(id, visibility, content, composer, changed, defaults)`): Kotlin source can't
 * name the file facade ComposeKt, so such a caller imports this object under that name.
 */
object ComposeCalls {
    private val sectionBody: @Composable (Int, String, Any) -> Unit = { id, visibility, content ->
        labeledIcon(id, visibility, columnContent(content))
    }

    /**
     * [content] as a column's composable content. A ComposableLambda takes any number of
     * arguments, so Kotlin's `as` on a function type (which checks the arity it finds first) would
     * refuse it; the unchecked cast checks only the class.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> columnContent(content: Any): T = content as T

    /**
     * [labeledIcon] with the caller's composer; [content] is a composable lambda of a column (a
     * remembered ComposableLambda or a lambda class). Bit 0 of [defaults] keeps the default id 0.
     */
    @JvmStatic
    fun Section(id: Int, visibility: String, content: Any, composer: Composer, changed: Int, defaults: Int) {
        (sectionBody as Any as ComposableLambda)
            .invoke(if (defaults and 1 != 0) 0 else id, visibility, content, composer, changed and 1)
    }
}
