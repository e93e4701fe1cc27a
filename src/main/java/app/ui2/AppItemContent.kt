/*
 * Draws a horizontal card row with a cropped, rounded 110dp image on the left and a text column
 * filling the remaining width. The column stacks the title, the subtitle, a star icon with the
 * count, and a price block. That block shows an optional struck-through label above the rating
 * string, parsed to a float and formatted with AppUtils.formatPrice. All values come from
 * constructor parameters and never change, so each call to invoke redraws the same content.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

class AppItemContent(
    private val imageUrl: String,
    private val title: String,
    private val subtitle: String,
    private val count: Float,
    private val label: String?,
    private val rating: String
) {
    /**
     * Declared as a ColumnScope extension, so it is called inside a Column's content with this
     * instance in scope; the body itself uses no ColumnScope members.
     */
    @Composable
    fun ColumnScope.invoke() {
        // Modifier.weight(1f) on the inner Column resolves against this Row's scope. The texts
        // therefore get the width left after 12dp padding on each side, the 110dp image and the
        // 12dp spacer.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
        ) {
            //  صورة
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(110.dp)
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop
            )

            //  مسافة فقط

            Spacer(Modifier.width(12.dp))

            // النصوص
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
               // Long titles are cut after two lines with an ellipsis, so the card height stays
               // bounded.
               Text(title, fontSize =  16.sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 2)

                Spacer(Modifier.height(6.dp))

// The subtitle has the same two-line cap but smaller, lighter text than the title.
Text(subtitle, color = Color.LightGray, fontSize = 13.sp, overflow = TextOverflow.Ellipsis, maxLines = 2)

                Spacer(Modifier.height(8.dp))

                // التقييم
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This is the same "name:color" icon spec used elsewhere, here with the theme
                    // key primary at size 16.
                    AppUtils.BootstrapIcon("bi bi-star:primary", 16)
                    Spacer(Modifier.width(4.dp))
                    // The float is printed with Kotlin's default formatting: 4.5f shows "4.5" and
                    // 4f shows "4.0".
                    Text(count.toString(), fontWeight = FontWeight.SemiBold)
                }

                Spacer(Modifier.height(12.dp))

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The inner Column keeps the optional label directly above the price so they
                    // read as one block.
                    Column {
                        // optional struck-through label above the formatted value
                        if (label != null) {
                            // When label is null nothing is drawn and no space is reserved, so the
                            // price moves up.
                            Text(
                                label,
                                color = Color.LightGray,
                                fontSize = 12.sp,
                                textDecoration = TextDecoration.LineThrough
                            )
                        }
                        // Unparseable text never throws here: "12.5" formats 12.5f, while "" or
                        // "abc" falls back to formatting 0f.
                        Text(
                            AppUtils.formatPrice(rating.toFloatOrNull() ?: 0f),
                            color = Color.Green,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }

}
