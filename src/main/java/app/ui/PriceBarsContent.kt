/*
 * Renders a full-size scrolling text editor with a gutter of line numbers aligned to the laid-out
 * text. Each text layout pass writes the pixel top of every visual line into lineTops. The next
 * composition reads those offsets, converts them with density and pads one number label down by
 * each. Edits pass through onValueChange, which stores the new value in the shared textValue state
 * before handing the plain string to onTextChange. Until the first layout fills lineTops, no
 * gutter is shown.
 */
package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PriceBarsContent(
    topPadding: Dp,
    scrollState: ScrollState,
    contentPadding: Dp,
    onTextChange: (String) -> Unit,
    lineTops: MutableState<Array<Float>>,
    density: Density,
    textValue: MutableState<TextFieldValue>,
) {
    Column(
        modifier = Modifier.fillMaxSize()
            .padding(top = topPadding)
            .verticalScroll(scrollState)
            .imePadding()
    ) {
        Row(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
            // Line numbers, each placed at the top of its text line
            if (lineTops.value.isNotEmpty()) {
                Box(modifier = Modifier.padding(end = 10.dp)) {
                    // All labels share the box's top-left origin, and each is pushed down by its
                    // line's absolute top. For example, tops of 0, 42 and 84 px at density 2 give
                    // labels 1, 2 and 3 at 0, 21 and 42 dp.
                    lineTops.value.forEachIndexed { index, top ->
                        Text(
                            text = (index + 1).toString(),
                            modifier = Modifier.padding(top = with(density) { top.toDp() }),
                            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                        )
                    }
                }
            }
            val style = TextStyle(fontSize = 16.sp, fontFamily = app.ui2.AppUtils.editorFontFamily())
            // Keyed on onTextChange, so the field keeps one stable lambda until the callback
            // itself changes.
            val onValueChange = remember(onTextChange) {
                { value: TextFieldValue ->
                    textValue.value = value
                    onTextChange(value.text)
                }
            }
            // lineCount counts visual lines, so a soft-wrapped paragraph gets a number for each
            // wrapped row. A fresh array is stored on every layout pass.
            val onTextLayout = remember {
                { result: TextLayoutResult ->
                    lineTops.value = Array(result.lineCount) { result.getLineTop(it) }
                }
            }
            BasicTextField(
                value = textValue.value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxSize(),
                textStyle = style,
                onTextLayout = onTextLayout,
            )
        }
    }
}
