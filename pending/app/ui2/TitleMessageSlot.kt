/*
 * Builds a composable slot that stacks an optional title and message over a rounded surface
 * holding caller-supplied content, choosing one of two layouts from an integer variant. It
 * implements a three-argument function type whose invoke takes a scope, the Composer and a change
 * mask, so it can be passed where that function type is expected. All four constructor values are
 * fixed when the object is created.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.premium.PremiumScreenContent
import ui.applin.core.labeledIcon

/**
 * Shows an optional title/message block above a rounded surface that holds [content].
 *
 * [variant] 0 shows the title and message through [labeledIcon]; any other value shows them as
 * plain text and leaves out the text block when both are empty.
 */
class TitleMessageSlot(
    private val title: String,
    private val message: String,
    private val content: @Composable BoxScope.() -> Unit,
    private val variant: Int,
) : Function3<
    Any?,
    Composer,
    Int,
    Unit,
    > {
    /**
     * Which text rows appear depends on whether title and message are empty; content is always
     * drawn last, inside the surface Box.
     */
    @Composable
    override fun invoke(
        scope: Any?,
        composer: Composer,
        changed: Int,
    ) {
        // Only the exact value 0 selects the icon-labeled layout, so variant 1 and variant -5
        // render identically.
        when (variant) {
            0 ->         run {
                        Column(modifier = Modifier) {
                            if (title.isNotEmpty()) {
                                labeledIcon(label = "gone") { PremiumScreenContent(title, 6) }
                            }
                            if (message.isNotEmpty()) {
                                labeledIcon(label = "gone") { PremiumScreenContent(message, 7) }
                            }
                            // With both strings empty, this spacing is skipped and the surface Box
                            // sits at the top of the Column with no gap.
                            if (title.isNotEmpty() || message.isNotEmpty()) {
                                AppComponents.Spacing(15, 6)
                            }
                            // This surface has no inner horizontal padding, and its Column has no
                            // outer padding or width fill.
                            Box(
                                modifier = Modifier.fillMaxWidth().wrapContentHeight()
                                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16f.dp)),
                            ) { content() }
                        }
                    }
            else -> run {
                        // spacedBy(12.dp) adds 12 dp between each pair of direct children of the
                        // Column.
                        Column(
                            modifier = Modifier.fillMaxWidth().padding(16f.dp),
                            verticalArrangement = Arrangement.spacedBy(12f.dp),
                        ) {
                            if (title.isNotEmpty() || message.isNotEmpty()) {
                                if (title.isNotEmpty()) {
                                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                        Text(text = title, color = MaterialTheme.colorScheme.primary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                                    }
                                }
                                if (message.isNotEmpty()) {
                                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                        Text(text = message, color = MaterialTheme.colorScheme.secondary)
                                    }
                                }
                                // This Spacer is itself a Column child, so the gap from the last
                                // text row to the surface is 12 + 5 + 12 = 29 dp, not 12.
                                Spacer(modifier = Modifier.height(5f.dp))
                            }
                            // Padding comes after background, so the rounded surface spans the
                            // full width while content is inset 16 dp on each side.
                            Box(
                                modifier = Modifier.fillMaxWidth().wrapContentHeight()
                                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16f.dp))
                                    .padding(start = 16f.dp, end = 16f.dp),
                            ) { content() }
                        }
                    }
        }
    }
}
