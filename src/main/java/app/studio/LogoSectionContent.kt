/*
 * Shows one clickable column holding a URI-keyboard input for a logo; the two variants differ only
 * in the StateAction code, the TextChangeHandler code, the label key and the horizontal padding,
 * and both show valueState as the text and the current titleRef element as the hint.
 */
package app.studio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import app.ui2.AppComponents
import app.ui2.AppUtils
import app.ui2.TextChangeHandler

// Variant 0 edits the category logo, any other variant the listing type logo.
@Composable
fun LogoSectionContent(variant: Int, outerState: MutableState<Any?>, titleRef: Ref.ObjectRef<String>, valueState: MutableState<String>) {
 when (variant) { 0 -> {
    // remember keeps the first StateAction for this call site, so later recompositions reuse it
    // even if outerState changes.
    val onClick = remember { StateAction(outerState, 2) }
    Column(modifier = Modifier.clickable(onClick = onClick)) {
      AppComponents.InputField(valueState.value, TextChangeHandler(titleRef, valueState, 1), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri), hint = titleRef.element, label = AppUtils.resolveText("@category_logo"), modifier = Modifier.padding(start = 16.dp, end = 16.dp))
    }
  } else -> {
    val onClick = remember { StateAction(outerState, 13) }
    Column(modifier = Modifier.clickable(onClick = onClick)) {
      // Padding here is 32 dp against 16 dp in variant 0, so the listing type field sits further
      // in.
      AppComponents.InputField(valueState.value, TextChangeHandler(titleRef, valueState, 2), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri), hint = titleRef.element, label = AppUtils.resolveText("@listing_type_logo"), modifier = Modifier.padding(start = 32.dp, end = 32.dp))
    }
  } }
}
