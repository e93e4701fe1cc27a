package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The pieces the premium screen's content (app/premium/PremiumScreenContent) imports from
// this package.

/** The icon of a `bi bi-<name>[:<colour>]` [spec], [size] dp square. */
@Composable
fun AppIcon(spec: String, size: Int) = AppComponents.specIconOf(spec, size)

/**
 * [text] (its `@key`s translated) in [color] (the theme's text colour when unspecified), [size] sp,
 * bold when [weight] is "bold".
 */
@Composable
fun AppText(text: String, color: Color, size: Int = 16, weight: String = "normal", modifier: Modifier = Modifier) {
    Text(
        resolveText(text),
        modifier,
        color = color,
        fontSize = size.sp,
        fontWeight = if (weight == "bold") FontWeight.Bold else FontWeight.Normal,
    )
}

/** [text] as [AppText] draws it, in the theme's text colour. */
@Composable
fun AppText(text: String, size: Int, weight: String = "normal", modifier: Modifier = Modifier) =
    AppText(text, Color.Unspecified, size, weight, modifier)

/** The theme colour named [name] ("primary", "on-primary", ...), or [fallback] for a name it lacks. */
@Composable
fun themeColor(name: String, fallback: Color): Color = AppUtils.colorByName(name, fallback)

/** The gap between two blocks of a page. */
@Composable
fun Gap() = AppComponents.Gap()

/** A widget of a page (an element, as a page's JSON holds it) read from its JSON [text]. */
fun parseWidget(text: String): ElementItem = json.decodeFromString(ElementItem.serializer(), text)

/**
 * The days the user's premium plan has left (AppState.lastOffset, which the plan's check fills),
 * as the premium panel's bar measures it.
 */
fun premiumRemainingDays(): Float = AppState.lastOffset.intValue.toFloat()

/**
 * What premium gives, one row each, and its summary below them (HomeScreenBlocks kind 22), as the
 * premium panel lists it above the plan's name.
 */
val premiumIntroContent: @Composable Any.() -> Unit = { premiumBlock(22) }

/** The summary of premium (HomeScreenBlocks kind 17), below the plan's name on the premium panel. */
val premiumFooterContent: @Composable Any.() -> Unit = { premiumBlock(17) }

/** The block [kind] of app/studio/HomeScreenBlocks, in a column of its own (it draws into a column). */
@Composable
private fun premiumBlock(kind: Int) = Column { app.studio.HomeScreenBlocks(kind).invoke(this, currentComposer, 0) }
