package ui.applin.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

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
}
