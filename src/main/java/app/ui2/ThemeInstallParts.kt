package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda

// The theme install wizard's parts page (app/studio/ThemeInstallContent step 4): the lambda class
// that draws SetupOptions of app/ui2/ScreenContent.kt with the wizard's states.

/**
 * Step 4 of the theme install, the parts of the theme to install: the bottom bar ([appNav]), the
 * pages ([appPages]), the strings and locales ([stringsLocales]) and the listing types
 * ([listingTypes]); Next puts true in [next], the wizard's action state.
 */
class ScreenContent(
    @JvmField val appNav: MutableState<Any?>,
    @JvmField val appPages: MutableState<Any?>,
    @JvmField val stringsLocales: MutableState<Any?>,
    @JvmField val listingTypes: MutableState<Any?>,
    @JvmField val next: MutableState<Any?>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (body as Any as ComposableLambda).invoke(scope, composer, changed and 1)
    }

    @Suppress("UNCHECKED_CAST")
    private val body: @Composable ColumnScope.() -> Unit = {
        SetupOptions(appNav as MutableState<Boolean>, appPages as MutableState<Boolean>, stringsLocales as MutableState<Boolean>,
            listingTypes as MutableState<Boolean>, next as MutableState<Boolean>)
    }
}

/** A theme's price in the currency the studio shows (dollars or tomans); 0 for a free theme. */
fun themePrice(theme: ItemRelease): Float = if (AppUtils.isUsd()) theme.usd else theme.irt
