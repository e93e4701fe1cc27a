package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.unit.dp
import ui.applin.core.application

/**
 * The app's shared composables and small prefs helpers, as its screens call them
 * (`AppComponents.settingField(..)` from Kotlin, static calls from Java). Each member is written
 * from its callers.
 */
object AppComponents {

    /** A gap of [size] dp in a column or a row. */
    @JvmStatic
    @Composable
    fun spacer(size: Int = 20) {
        Spacer(Modifier.size(size.dp))
    }

    /**
     * A full-width button in [color] that shows [text] in [textColor], between the icons
     * [leadingIcon] and [trailingIcon] (drawable resource ids, 0 for none), and runs [onClick].
     */
    @JvmStatic
    @JvmName("button")
    @Composable
    fun button(
        color: Color = MaterialTheme.colorScheme.primary,
        text: String,
        leadingIcon: Int = 0,
        trailingIcon: Int = 0,
        textColor: Color = MaterialTheme.colorScheme.onPrimary,
        onClick: () -> Unit
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = textColor)
        ) {
            if (leadingIcon != 0) {
                drawableIcon(leadingIcon, textColor)
                Spacer(Modifier.width(8.dp))
            }
            Text(text, color = textColor)
            if (trailingIcon != 0) {
                Spacer(Modifier.width(8.dp))
                drawableIcon(trailingIcon, textColor)
            }
        }
    }

    /** The drawable [id] of the app's resources, drawn 20 dp wide in [tint]. */
    @Composable
    private fun drawableIcon(id: Int, tint: Color) {
        val image = remember(id) {
            val drawable = application.getDrawable(id)!!
            val width = drawable.intrinsicWidth.coerceAtLeast(1)
            val height = drawable.intrinsicHeight.coerceAtLeast(1)
            val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(android.graphics.Canvas(bitmap))
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            // Skia's N32 order on this machine is B, G, R, A, byte by byte.
            val bytes = ByteArray(pixels.size * 4)
            pixels.forEachIndexed { i, p ->
                bytes[i * 4] = (p and 0xFF).toByte()
                bytes[i * 4 + 1] = (p shr 8 and 0xFF).toByte()
                bytes[i * 4 + 2] = (p shr 16 and 0xFF).toByte()
                bytes[i * 4 + 3] = (p ushr 24).toByte()
            }
            org.jetbrains.skia.Image.makeRaster(org.jetbrains.skia.ImageInfo.makeN32Premul(width, height), bytes, width * 4)
                .toComposeImageBitmap()
        }
        Icon(BitmapPainter(image), null, Modifier.size(20.dp), tint = tint)
    }
}
