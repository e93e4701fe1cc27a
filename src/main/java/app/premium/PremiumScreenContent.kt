/*
 * Maps a numeric variant to a composable lambda that renders the given text as a row, heading,
 * body line, icon, parsed widget, image or a whole progress panel. Each call returns a new lambda,
 * and the branch runs only when that lambda is composed. Some branches call this function again
 * with a fixed variant to build their inner blocks: 1 embeds 2, 17 embeds 13, and the fallback
 * embeds 19. Two panels end in a progress bar. One is computed from a per-account plan setting and
 * the remaining days. The other is computed from the shared quota counters in AppState.
 */
package app.premium

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.layout.ContentScale
import androidx.compose.material3.MaterialTheme
import app.ui2.AppIcon
import app.ui2.AppState
import app.ui2.AppText
import app.ui2.Gap
import app.ui2.parseWidget
import app.ui2.premiumFooterContent
import app.ui2.premiumIntroContent
import app.ui2.premiumRemainingDays
import app.ui2.readSetting
import app.ui2.themeColor
import ui.applin.core.ContentBlock
import ui.applin.core.RenderWidget
import ui.applin.core.SpannedContentBlock
import app.studio.quotaFooterContent
import app.studio.quotaIntroContent

/**
 * Composable content pieces of the premium screen, all built around [text]
 * and selected by [variant].
 */
fun PremiumScreenContent(text: String, variant: Int): @Composable Any.() -> Unit = {
    when (variant) {
        // The text is drawn in the theme's on-primary color, next to a 32 dp icon tinted with the
        // same role.
        0 -> {
            Row(
                modifier = Modifier.fillMaxWidth().padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppIcon("bi bi-quote:on-primary", 32)
                Spacer(Modifier.width(8.dp))
                AppText(text, themeColor("on-primary"))
            }
        }

        1 -> {
            Column(modifier = Modifier.padding(32.dp)) {
                // The three stacked blocks are all passed visibility "gone". The middle block
                // reuses variant 2, so the heading shows "@premium " followed by the same text.
                ContentBlock(visibility = "gone", content = premiumIntroContent)
                Gap()
                ContentBlock(visibility = "gone", content = PremiumScreenContent(text, 2))
                Gap()
                ContentBlock(visibility = "gone", content = premiumFooterContent)
                Gap()
                // Remaining share of the plan; the stored plan length counts 30 days per unit
                val remaining = premiumRemainingDays()
                // The key is the current account id plus a fixed suffix, so each account reads its
                // own plan length.
                val plan = readSetting(AppState.currentUser().account.id + ":premium:plan")
                // An empty setting counts as one unit, so the divisor is 30. A plan of "3" gives a
                // 90-day divisor, and 45 remaining days is then measured against 90. The setting
                // must hold digits, or toInt throws.
                val progress = remaining / ((if (plan.length == 0) "1" else plan).toInt() * 30)
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier.fillMaxWidth().padding(bottom = 40.dp),
                    color = themeColor("primary"),
                    trackColor = themeColor("surface"),
                )
                Gap()
            }
            Gap()
        }

        2 -> {
            AppText(
                "@premium $text",
                size = 23,
                weight = "bold",
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            )
        }

        // Forces left-to-right layout for the section content built with index 3, whatever the
        // surrounding direction. Variant 8 does the same with index 4.
        3 -> {
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr,
                content = PremiumSectionContent(text, 3),
            )
        }

        4 -> {
            AppText(text, size = 20, weight = "bold")
        }

        // Several variants render identically. 4, 6, 12 and 14 are bold 20-size text, 5 and 7 are
        // 16-size text, and 11, 13 and 16 are 48-size icons.
        5 -> {
            AppText(text, size = 16)
        }

        6 -> {
            AppText(text, size = 20, weight = "bold")
        }

        7 -> {
            AppText(text, size = 16)
        }

        8 -> {
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr,
                content = PremiumSectionContent(text, 4),
            )
        }

        9 -> {
            // Here the text is not shown directly; it is parsed into a widget description, which
            // is then rendered at full width.
            RenderWidget(
                parseWidget(text),
                modifier = Modifier.fillMaxWidth(),
            )
        }

        10 -> {
            // The text is used as the image source and loaded asynchronously. The image is cropped
            // to fill the width, capped at 400 dp tall, and clipped with corners at 12 percent of
            // its size.
            val painter = rememberAsyncImagePainter(text)
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().fillMaxWidth()
                    .heightIn(
                    max = 400.dp,
                ).clip(RoundedCornerShape(12)),
                contentScale = ContentScale.Crop,
            )
        }

        11 -> {
            AppIcon(text, 48)
        }

        12 -> {
            AppText(text, size = 20, weight = "bold")
        }

        13 -> {
            AppIcon(text, 48)
        }

        14 -> {
            AppText(text, size = 20, weight = "bold")
        }

        15 -> {
            AppText(
                text,
                size = 16,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            )
        }

        16 -> {
            AppIcon(text, 48)
        }

        17 -> {
            // Wraps the variant 13 icon in a spanned block with index -1 and visibility "gone".
            SpannedContentBlock(-1, "gone", PremiumScreenContent(text, 13))
        }

        18 -> {
            Row(
                modifier = Modifier.fillMaxWidth().padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The second argument supplies the color scheme's secondary color as a fallback
                // for the on-primary theme role.
                AppText(
                    text,
                    themeColor("on-primary", MaterialTheme.colorScheme.secondary),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }

        // Same heading as variant 2. It is embedded by the fallback panel below.
        19 -> {
            AppText(
                "@premium $text",
                size = 23,
                weight = "bold",
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            )
        }

        else -> {
            // Catches every variant not listed above, including negatives and anything above 19.
            Column(modifier = Modifier.padding(32.dp)) {
                ContentBlock(visibility = "gone", content = quotaIntroContent)
                Gap()
                ContentBlock(visibility = "gone", content = PremiumScreenContent(text, 19))
                Gap()
                ContentBlock(visibility = "gone", content = quotaFooterContent)
                Gap()
                // Share of the quota that is still left
                val total = AppState.quotaTotal
                // The counters are converted to float before dividing, so a total of 200 with 50
                // used gives 150 / 200 = 0.75.
                val progress = (total.intValue.toFloat() - AppState.quotaUsed.intValue) / total.intValue
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier.fillMaxWidth().padding(bottom = 40.dp),
                    color = themeColor("primary"),
                    trackColor = themeColor("surface"),
                )
                Gap()
            }
            Gap()
        }
    }
}
