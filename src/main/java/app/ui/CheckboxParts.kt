package app.ui

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.unit.dp

// The check mark's drawing state that ScreenActionHandler kind 0 (a checkbox's box and
// mark) reads, as Compose material's checkbox keeps it.

/** The mark's path, its measure and the drawn part of it, kept between draws. */
class CheckPathCache(
    val path: Path = Path(),
    val measure: PathMeasure = PathMeasure(),
    val segment: Path = Path(),
)

/** The checkbox's box: its corner radius. */
object CheckboxMetrics {
    val cornerRadius = 2.dp
}
