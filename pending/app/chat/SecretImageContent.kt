/*
 * Renders one chat item in a column: a centered text label when the image URL is empty, otherwise
 * an image loaded asynchronously from that URL.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import common.StringResources

@Composable
fun ColumnScope.SecretImageContent(
    imageUrl: String,
    contentDescription: String,
    backgroundColor: Color,
    size: Int,
    label: String
) {
    // Only a zero-length URL falls back to the label, so a string of spaces still goes to the
    // image loader.
    if (imageUrl.length == 0) {
        // No image: show the label instead
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = q1.d_2.j) {
            // The font size comes from size / 2 in integer division, so a size of 25 yields 12.
            Text(
                text = label,
                color = x1.r_2.f,
                fontSize = td.h_2.J(size / 2),
                fontWeight = d3.t_2.j,
                fontFamily = StringResources.fontFamily()
            )
        }
    } else {
        // The image spans the full width with a fixed 200.dp argument and is clipped before
        // backgroundColor is painted, so the color stays inside the clipped shape.
        AsyncImage(
                model = imageUrl,
                contentDescription = contentDescription,
                modifier = androidx.compose.foundation.layout.d_2.d(Modifier.fillMaxWidth(), 200.dp)
                    .clip(k0.e_2.a(8))
                    .background(backgroundColor, x1.h0_2.a),
                contentScale = m2.j_2.a,
            )
    }
}
