// Stand-in for coil's AsyncImage (see SingletonAsyncImagePainter.kt): the image's placeholder shape
// fills the modifier's bounds.
@file:JvmName("SingletonAsyncImageKt")

package coil.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit, colorFilter: ColorFilter? = null) {
    Image(rememberAsyncImagePainter(model), contentDescription, modifier, contentScale = contentScale, colorFilter = colorFilter)
}
