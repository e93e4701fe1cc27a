/*
 * Measures and places two Compose layouts, chosen by kind. Kind 0 lays out a slider. It finds the
 * children tagged as thumb and track and measures the thumb first, then the track in the space
 * left after the thumb's size along the slider's orientation. It places the thumb at the track
 * length times the state's value fraction and writes the total size back into the SliderState. Any
 * other kind lays out a label: a child with layout id "text" is measured only when sliderState is
 * non-null, and the result gets at least a minimum height and goes to LabelPlacement with the
 * text's first and last baselines. Both branches throw NoSuchElementException when a required
 * child is missing.
 */
package app.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import kotlin.math.max
import kotlin.math.roundToInt

class SliderMeasurePolicy(val kind: Int, val sliderState: Any?) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        when (kind) {
            0 -> {
                val sliderState = sliderState as SliderState
                val tickFractions = sliderState.tickFractions
                val orientation = sliderState.orientation

                var thumbMeasurable: Measurable? = null
                // Only the first child with the THUMB id is used; later duplicates are ignored.
                for (i in measurables.indices) {
                    val measurable = measurables[i]
                    if (measurable.layoutId == SliderComponents.THUMB) {
                        thumbMeasurable = measurable
                        break
                    }
                }
                if (thumbMeasurable == null) {
                    throw NoSuchElementException("Collection contains no element matching the predicate.")
                }
                // The thumb gets the full incoming constraints and must be measured before the
                // track, because the track's space depends on the thumb's size.
                val thumbPlaceable = thumbMeasurable.measure(constraints)
                var trackMeasurable: Measurable? = null
                for (i in measurables.indices) {
                    val measurable = measurables[i]
                    if (measurable.layoutId == SliderComponents.TRACK) {
                        trackMeasurable = measurable
                        break
                    }
                }
                if (trackMeasurable == null) {
                    throw NoSuchElementException("Collection contains no element matching the predicate.")
                }
                // Along the main axis the track loses the thumb's length, which leaves room for
                // half a thumb at each end. Across the main axis the minimum is dropped, so a thin
                // track does not have to fill the thumb's cross size.
                val trackPlaceable =
                    if (orientation == Orientation.Vertical) trackMeasurable.measure(
                        constraints.offset(vertical = -thumbPlaceable.height).copy(minWidth = 0)
                    ) else trackMeasurable.measure(
                        constraints.offset(horizontal = -thumbPlaceable.width).copy(minHeight = 0)
                    )
                var thumbY = 0
                val fraction = sliderState.valueFraction
                // Both values are computed but not used further.
                val isAtEdgeTick =
                    fraction == tickFractions.firstOrNull() || fraction == tickFractions.lastOrNull()
                trackPlaceable[SliderLines.track]
                val width: Int
                val height: Int
                val trackX: Int
                val trackY: Int
                val thumbX: Int
                // Horizontal example: a thumb 20 wide, a track 200 wide and a fraction of 0.25
                // give width 220, trackX 10 and thumbX 50. The thumb's centre at 60 then sits
                // exactly a quarter of the way along the track (10 + 50). The vertical branch
                // mirrors this on the other axis, with fraction 0 at the top.
                if (orientation == Orientation.Vertical) {
                    width = max(trackPlaceable.width, thumbPlaceable.width)
                    height = thumbPlaceable.height + trackPlaceable.height
                    trackX = (width - trackPlaceable.width) / 2
                    trackY = thumbPlaceable.height / 2
                    thumbX = (width - thumbPlaceable.width) / 2
                    thumbY = (trackPlaceable.height * fraction).roundToInt()
                } else {
                    width = thumbPlaceable.width + trackPlaceable.width
                    height = max(trackPlaceable.height, thumbPlaceable.height)
                    trackX = thumbPlaceable.width / 2
                    trackY = (height - trackPlaceable.height) / 2
                    thumbX = (trackPlaceable.width * fraction).roundToInt()
                    thumbY = (height - thumbPlaceable.height) / 2
                }
                // The measured size is written into the state's int holders on every measure pass,
                // before placement runs.
                sliderState.totalWidth.intValue = width
                sliderState.totalHeight.intValue = height

                return layout(
                    width,
                    height,
                    emptyMap()
                ) {
                    // placeRelative mirrors x in right-to-left layouts.
                    trackPlaceable.placeRelative(
                        x = trackX,
                        y = trackY,
                    )
                    thumbPlaceable.placeRelative(
                        x = thumbX,
                        y = thumbY
                    )
                }
            }

            else -> {
                val textPlaceable: Placeable?
                if (sliderState != null) {
                    var textMeasurable: Measurable? = null
                    for (i in measurables.indices) {
                        val measurable = measurables[i]
                        if (measurable.layoutId == "text") {
                            textMeasurable = measurable
                            break
                        }
                    }
                    if (textMeasurable == null) {
                        throw NoSuchElementException("Collection contains no element matching the predicate.")
                    }
                    // minHeight is cleared so the text can be shorter than the parent's minimum;
                    // the label's own minimum is applied below.
                    textPlaceable = textMeasurable.measure(constraints.copy(minHeight = 0))
                } else {
                    textPlaceable = null
                }
                val width = max(textPlaceable?.width ?: 0, 0)
                val minHeight = LabelLayoutDimens.minHeight.roundToPx()
                val textHeight = textPlaceable?.height ?: 0
                // Height is the larger of the minimum and the padded text height. For example,
                // with a 48 px minimum and 16 px padding, 20 px text gives 48 and 40 px text gives
                // 56.
                val height = max(minHeight, LabelLayoutDimens.textPadding.roundToPx() + textHeight)
                // Both baselines are null when there is no text, and LabelPlacement receives them
                // with the placeable and the final size.
                val firstBaseline = textPlaceable?.get(FirstBaseline)
                val lastBaseline = textPlaceable?.get(LastBaseline)
                return layout(
                    width,
                    height,
                    emptyMap(),
                    LabelPlacement(textPlaceable, null, this, width, height, firstBaseline, lastBaseline)
                )
            }
        }
    }
}
