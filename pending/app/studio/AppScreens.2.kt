package app.studio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.readCachedString
import kotlinx.coroutines.CoroutineScope

object AppScreens {

    @Composable
    fun MarkdownPageContent(
        scrollTopSpacer: Int,
        scrollBottomSpacer: Int,
        pageIndex: Int,
        loadEpoch: Int,
        basePageStateWriteLock: Function1<Any, Unit>
    ) {
        val stateSnapshot = AppState
        // Holds a copied list of pages rather than the live collection. Later changes to the
        // document show up only when the effect below reassigns it.
        val pages = remember { mutableStateOf(stateSnapshot.document.pages.toList()) }
        val onVisitBackRecorded = remember<suspend CoroutineScope.() -> Unit> {
            { pages.value = stateSnapshot.document.pages.toList() }
        }
        // Passing the lambda as the effect block with constant keys runs it once on entering
        // composition. It refreshes the snapshot taken above and does not rerun on recomposition.
        LaunchedEffect(Unit, onVisitBackRecorded)

        // pageIndex must be within the page list's bounds, or this throws.
        val page = pages.value[pageIndex]
        // Wizard and EBook pages include loadEpoch in the key, so each load reads its own cache
        // entry. Other non-Markdown types share one entry per page index.
        val cacheKey = when (page.type) {
            "MarkDown" -> page.markdownCacheKey
            "Wizard", "EBook" ->
                readCachedString("cache:${AppState.cacheKey()}:markdown:$pageIndex:$loadEpoch")
            else ->
                readCachedString("cache:${AppState.cacheKey()}:markdown:$pageIndex")
        }

        // Parse markdown to AnnotatedString
        val annotated = remember {
            // Remembered without keys, so the text is parsed only on first composition. A later
            // change to cacheKey does not reparse it.
            mutableStateOf(TextFieldValue(parseMarkdown(cacheKey)))
        }

        // Starts empty, so no labels are drawn until the first text layout reports line heights.
        val imageHeights = remember { mutableStateOf(arrayOf<Float>()) }
        val density = LocalDensity.current
        val scrollState = rememberScrollState()

        Box {
            // Top padding is applied before verticalScroll, so it stays fixed while the content
            // scrolls.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = scrollTopSpacer.dp)
                    .verticalScroll(scrollState)
                    .imePadding(),
                verticalArrangement = Arrangement.Top
            ) {
                Row(modifier = Modifier.fillMaxSize().padding(scrollBottomSpacer.dp)) {
                    // Numbered labels, one per measured height
                    if (imageHeights.value.isNotEmpty()) {
                        Box(modifier = Modifier.padding(end = 10.dp)) {
                            // Each label is sized to its line's height, converted from pixels to
                            // dp. For example, 42px at density 2.0 gives 21dp, so the numbers stay
                            // aligned with the text lines.
                            imageHeights.value.forEachIndexed { idx, height ->
                                Text(
                                    text = "${idx + 1}",
                                    modifier = Modifier.size(with(density) { height.toDp() }),
                                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)
                                )
                            }
                        }
                    }

                    // Main markdown text
                    BasicTextField(
                        value = annotated.value,
                        onValueChange = remember(basePageStateWriteLock) {
                            { value: TextFieldValue ->
                                annotated.value = value
                                // Local state is updated first so the field shows the edit, then
                                // the value is handed to the caller.
                                basePageStateWriteLock(value)
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                        readOnly = false,
                        textStyle = TextStyle(
                            fontSize = 16.sp,
                            fontFamily = AppUtils.editorFontFamily()
                        ),
                        onTextLayout = remember {
                            { layout: TextLayoutResult ->
                                imageHeights.value = Array(layout.lineCount) { line ->
                                    layout.getLineBottom(line) - layout.getLineTop(line)
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /** Full-size surface in the color scheme's surface color. */
    @Composable
    fun PlaceholderText() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.surface,
            shadowElevation = 0.dp
        ) {
            Text(
                text = "No Agent response or any bullet?\\\n" +
                        "Pls: Start trying my app all around and found bug!\\\n" +
                        "Start to clean the app size.\\\n" +
                        "Start\n" +
                        "Send me your flower.\\\n" +
                        "Send a stamp to lucky day.\\\n" +
                        "Start my first heart beats every hours.\n" +
                        "Full blood filling the boat!\n" +
                        ""
            )
        }
    }

}
