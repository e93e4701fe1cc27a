// Stand-in for coil's AsyncImage (see SingletonAsyncImagePainter.kt): the image's placeholder shape
// fills the modifier's bounds.
@file:JvmName("AsyncImageKt")

package coil.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit, colorFilter: ColorFilter? = null) {
    // An image whose height follows its width (FillWidth, as a chat's photo) takes its height from the
    // image's own shape; with no image loaded, the stand-in's shape is 4:3.
    val sized = if (contentScale == ContentScale.FillWidth) modifier.aspectRatio(4f / 3f) else modifier
    Image(rememberAsyncImagePainter(model), contentDescription, sized, contentScale = contentScale, colorFilter = colorFilter)
}
