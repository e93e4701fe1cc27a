/*
 * Bundles many unrelated two-argument callbacks behind one function type, choosing the body by an
 * integer fixed at construction and casting the two stored values and the two call arguments to
 * whatever that body expects. The bodies are composable wrappers that pass on a Composer,
 * subcompose measure callbacks, slot-table cleanup, fixed-column grid sizing, building a
 * text-selection menu, sheet-drag and scroll updates, and a save action. A variant paired with
 * values of the wrong types fails with a ClassCastException at the first cast. Between calls, the
 * only state that carries over is held in the captured objects, such as Ref holders and
 * MutableState.
 */
package app.ui

import android.app.RemoteAction
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserver
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.RememberEventDispatcher
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.removeData
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.common.TaggedPair
import app.contextmenu.ContextMenuColors
import app.contextmenu.ContextMenuHost
import app.core.AppRepository
import app.core.AppSettings
import app.core.ImageViews
import app.jobs.ClassificationTask
import app.labels.TextLabelLambda
import app.menubuilder.MenuBuilder
import app.menuitems.TextMenuItems
import app.menuview.DrawableIconRenderer
import app.menuview.MenuViews
import app.modifier.TopBarModifiers
import app.panels.IndexSelectAction
import app.panels.Panels
import app.panels.TopBarContentLambda
import app.screens.ScreenComponents
import app.screens.ScreenLambdas
import app.screens.StringRefAction
import app.sheet.SheetDragScope
import app.sheet.SheetState
import app.textfield.ClassificationResult
import app.textfield.SelectionController
import app.textfield.TextClassifierHelper
import app.textmenu.ClassificationMenuItem
import app.textmenu.MenuSession
import app.textmenu.MenuStyle
import app.widgets.Layouts
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Two-argument function whose body is picked by [variant]; [captured] and [extra]
 * hold the values the chosen body works on.
 */
class LambdaDispatcher(val variant: Int, val captured: Any?, val extra: Any?) : Function2<Any?, Any?, Any?> {

   /**
    * Maps its arguments onto the primary constructor with the variant moved to the end; the third
    * Int is not stored anywhere.
    */
   constructor(captured: Any?, extra: Any?, unused: Int, variant: Int) : this(variant, captured, extra)

   /**
    * Variants 1 and 4 return a measure result and variant 3 returns a TaggedPair; every other body
    * returns Unit. Any variant outside 0 to 18 runs the scroll body in the else branch.
    */
   override fun invoke(p1: Any?, p2: Any?): Any? {
      when (this.variant) {
         0 -> {
            val host = this.captured as ContentHost
            val state = this.extra as ContentState?
            val composer = p1 as Composer
            // The changed flags come from updateChangedFlags(1) instead of from p2, so the callee
            // gets the same flags on every call.
            host.Content(state, composer, updateChangedFlags(1))
            return Unit
         }
         1 -> {
            val measurePolicy = this.captured as MeasurePolicy
            val content = this.extra as ComposableLambdaImpl
            val scope = p1 as SubcomposeMeasureScope
            val constraints = p2 as Constraints
            // Wraps the subcompose scope and the incoming constraints so the content lambda can
            // read the constraints it is being measured under.
            val boxScope = BoxWithConstraintsScopeImpl(scope, constraints)
            val scopedContent = PairCaptureLambda(content, boxScope, 7)
            return with(measurePolicy) {
               // Subcomposes the wrapped content under the Unit slot id, then lets the stored
               // policy measure the resulting measurables against the same constraints.
               scope.measure(scope.subcompose(Unit, composableLambdaInstance(-431986394, true, scopedContent)), constraints)
            }
         }
         2 -> {
            val rememberManager = this.captured as RememberEventDispatcher
            val writer = this.extra as SlotWriter
            val slotIndex = p1 as Int
            // Each slot value is cleaned up according to its runtime type, and values of any other
            // type are left alone.
            if (p2 is ComposeNodeLifecycleCallback) {
               rememberManager.releasing(p2)
            } else if (p2 is RememberObserverHolder) {
               // Reusable observers stay in the slot table.
               if (p2.wrapped !is ReusableRememberObserver) {
                  // The data is removed from the writer before forgetting is reported, so the slot
                  // no longer holds the observer once it is forgotten.
                  writer.removeData(slotIndex, p2)
                  rememberManager.forgetting(p2)
               }
            } else if (p2 is RecomposeScopeImpl) {
               // The recompose scope is removed from its slot and then released.
               writer.removeData(slotIndex, p2)
               p2.release()
            }
            return Unit
         }
         3 -> {
            val columns = this.captured as GridCells.Fixed
            val arrangement = this.extra as Arrangement.Horizontal
            val density = p1 as Density
            val constraints = p2 as Constraints
            // A fixed column count cannot be divided across an unbounded width, so an infinite
            // maxWidth is rejected before any arithmetic.
            if (constraints.maxWidth == Int.MAX_VALUE) {
               throwIllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
            }
            val gridWidth = constraints.maxWidth
            val spacing = with(density) { arrangement.spacing.roundToPx() }
            val count = columns.count
            // This is the width left for cells after subtracting the count minus one gaps, each
            // rounded to whole pixels for this density.
            val available = gridWidth - (count - 1) * spacing
            val cellSize = available / count
            // Example: width 100, spacing 4 and 3 columns leave 92 px, so each cell gets 30 with a
            // remainder of 2, giving sizes 31, 31 and 30. These sum to 92, and the gaps bring the
            // total back to 100.
            val remainder = available % count
            // The first `remainder` cells take one extra pixel each.
            val sizesList = ArrayList<Int>(count)
            for (index in 0 until count) {
               sizesList.add((if (index < remainder) 1 else 0) + cellSize)
            }
            val sizes = sizesList.toIntArray()
            val positions = IntArray(sizes.size)
            // The arrangement writes each column's start offset into positions; the direction is
            // always left to right here.
            with(arrangement) { density.arrange(gridWidth, sizes, LayoutDirection.Ltr, positions) }
            // Returns the column sizes and their offsets together so later steps can place items
            // by column index.
            return TaggedPair(19, sizes, positions)
         }
         4 -> {
            val itemContentFactory = this.captured as LazyLayoutItemContentFactory
            val measurePolicy = this.extra as LazyLayoutMeasurePolicy
            val scope = p1 as SubcomposeMeasureScope
            val constraints = p2 as Constraints
            // Runs the lazy-layout policy in a scope built from the item content factory and the
            // subcompose scope.
            return with(measurePolicy) { LazyLayoutMeasureScopeImpl(itemContentFactory, scope).measure(constraints) }
         }
         5 -> {
            val session = this.captured as MenuSession?
            val style = this.extra as MenuStyle?
            val composer = p1 as Composer
            MenuViews.Menu(session, style, composer, updateChangedFlags(1))
            return Unit
         }
         6 -> {
            val renderer = this.captured as DrawableIconRenderer
            val drawable = this.extra as Drawable?
            val composer = p1 as Composer
            renderer.Render(drawable, composer, updateChangedFlags(49))
            return Unit
         }
         7 -> {
            val bitmap = this.captured as Bitmap?
            val onEvent = this.extra as Function1<*, *>?
            val composer = p1 as Composer
            ImageViews.BitmapView(bitmap, onEvent, composer, updateChangedFlags(1))
            return Unit
         }
         8 -> {
            val modifier = this.captured as Modifier?
            val content = this.extra as ComposableLambdaImpl?
            val composer = p1 as Composer
            Layouts.Container(modifier, content, composer, updateChangedFlags(49))
            return Unit
         }
         9 -> {
            val selectionController = this.captured as SelectionController
            val scope = this.extra as CoroutineScope?
            val builder = p1 as MenuBuilder
            val context = p2 as Context
            // The editable flag is read through a cast to Boolean, so the state must hold a
            // non-null Boolean.
            val editable = selectionController.editable.value as Boolean
            val text = selectionController.currentText()?.text
            val selectionRange = selectionController.selectionRange
            val transformedRange: TextRange?
            if (selectionRange != null) {
               // The selection is stored in original-text offsets and is mapped through the offset
               // mapping so it matches the transformed text that classification results are
               // compared against.
               val offsetMapping = selectionController.offsetMapping
               transformedRange = TextRange(
                  offsetMapping.originalToTransformed(selectionRange.start),
                  offsetMapping.originalToTransformed(selectionRange.end)
               )
            } else {
               transformedRange = null
            }
            val classifier = selectionController.classifier
            // Adds the default menu items when invoked with the builder; both branches below call
            // it exactly once.
            val defaultItems = TripleCaptureLambda(selectionController, scope, context, 16)
            // The classification path needs API 28 or higher, current text, a selection and a
            // TextClassifierHelper. If any is missing, only the default items are added, plus the
            // standard items when text and a selection exist.
            if (Build.VERSION.SDK_INT >= 28 && text != null && transformedRange != null && classifier != null && classifier is TextClassifierHelper) {
               var classification: TextClassification? = null
               val menuContext = classifier.menuContext
               val pendingTask: ClassificationTask = classifier.pendingTask
               // A classification is taken from the last result, whether its task is done or
               // still running; with none, only the default items are added.
               run {
                  // Use the last classification only if it still matches the current text and selection.
                  val result = classifier.lastResult.value as ClassificationResult?
                  classification = if (result != null && transformedRange == result.range && text == result.text) result.classification else null
                  // The pending task is cancelled after the last result has been read, so a result
                  // that is still being computed is not added to this menu.
                  pendingTask.cancel(null)
               }
               // With no matching classification, the menu gets the default items, followed by the
               // standard items.
               if (classification == null) {
                  defaultItems.invoke(builder)
               } else {
                  // The first remote action becomes the leading item at index 0. Without actions,
                  // the legacy icon or label is used at index -1, but only if it also has an
                  // intent or click listener to run.
                  if (!classification.actions.isEmpty()) {
                     builder.items.add(ClassificationMenuItem(menuContext, classification, 0))
                  } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label))
                     && (classification.intent != null || classification.onClickListener != null)) {
                     builder.items.add(ClassificationMenuItem(menuContext, classification, -1))
                  }
                  // The default items go after the leading classification item and before the
                  // remaining actions.
                  defaultItems.invoke(builder)
                  val actions: List<RemoteAction> = classification.actions
                  val size = actions.size
                  for (index in 0 until size) {
                     val action = actions[index]
                     // Index 0 was already added as the leading item, so the loop adds only
                     // actions from index 1 onward.
                     if (index > 0) {
                        builder.items.add(ClassificationMenuItem(menuContext, classification, index))
                     }
                  }
               }
               // The standard text items are always added last in the classification path, after
               // every classification and default item.
               TextMenuItems.addStandardItems(builder, context, editable, text, transformedRange)
            } else {
               defaultItems.invoke(builder)
               if (text != null && transformedRange != null) {
                  TextMenuItems.addStandardItems(builder, context, editable, text, transformedRange)
               }
            }
            return Unit
         }
         10 -> {
            val title = this.captured as String?
            val ref = this.extra as Ref.ObjectRef<*>?
            val composer = p1 as Composer
            val changed = p2 as Int
            // The body runs unless the low two bits of changed equal 2; otherwise the composer
            // skips to the end of the group.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
               Widgets.IconButton(StringRefAction(title, ref, 0), null, false, null, null, ScreenLambdas.iconContent, composer, 1572864, 62)
            } else {
               composer.skipToGroupEnd()
            }
            return Unit
         }
         11 -> {
            val text = this.captured as String?
            val action = this.extra as Function0<*>?
            val composer = p1 as Composer
            ScreenComponents.TextButtonRow(text, action, composer, updateChangedFlags(1))
            return Unit
         }
         12 -> {
            val first = this.captured as String?
            val second = this.extra as String?
            val composer = p1 as Composer
            ScreenComponents.TwoLineText(first, second, composer, updateChangedFlags(1))
            return Unit
         }
         13 -> {
            val modifier = this.captured as Modifier?
            val onDraw = this.extra as Function1<*, *>?
            val composer = p1 as Composer
            Layouts.DrawingArea(modifier, onDraw, composer, updateChangedFlags(1))
            return Unit
         }
         14 -> {
            val dragScope = this.captured as SheetDragScope
            val previous = this.extra as Ref.FloatRef
            val value = p1 as Float
            val velocity = p2 as Float
            val dragState = dragScope.state
            // Stores both the latest offset and the velocity in the sheet's drag state, and
            // records the offset in the shared holder for the next call.
            dragState.offset.floatValue = value
            dragState.lastVelocity.floatValue = velocity
            previous.element = value
            return Unit
         }
         15 -> {
            val labels = this.captured as List<*>
            val selectedIndex = this.extra as MutableIntState
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
               labels.forEachIndexed { index, item ->
                  val label = item as String?
                  val selected = selectedIndex.intValue == index
                  // The remembered click action is rebuilt when the composer reports that this
                  // index changed or when the slot is still empty; otherwise the stored one is
                  // reused.
                  val indexChanged = composer.changed(index)
                  var onClick = composer.rememberedValue()
                  if (indexChanged || onClick === Composer.Empty) {
                     // Each action captures its own index and the shared selected-index state, so
                     // a click updates the selection that every item compares against.
                     onClick = IndexSelectAction(index, selectedIndex, 0)
                     composer.updateRememberedValue(onClick)
                  }
                  // An item is marked selected when the shared index equals this position, so at
                  // most one item in the list is selected.
                  SelectableItems.Item(
                     selected,
                     onClick as Function0<*>?,
                     Modifier.fillMaxWidth().background(Color.Transparent, RectangleShape).padding(horizontal = 8.dp),
                     false,
                     composableLambda(composer, 2100174695, true, TextLabelLambda(label, 14)),
                     0L,
                     0L,
                     composer,
                     24960
                  )
               }
            } else {
               composer.skipToGroupEnd()
            }
            return Unit
         }
         16 -> {
            val key = this.captured as MutableState<*>
            val input = this.extra as MutableState<Any?>
            val first = p1 as String
            val second = p2 as String
            // The entry is saved under the current value of the key state along with both strings,
            // and the panels are refreshed so they show it.
            AppRepository.getInstance().entries.save(key.value as String?, first, second)
            Panels.refresh()
            // Clearing the input state after saving empties the entry field for the next entry.
            input.value = ""
            return Unit
         }
         17 -> {
            val scope = this.captured as CoroutineScope?
            val sheetState = this.extra as SheetState?
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
               // The top padding is 0 dp when the setting hides it and 30 dp otherwise; the bar's
               // height is fixed at 60 dp.
               val topPadding = if (AppSettings.hidesTopPadding()) 0 else 30
               val barModifier = TopBarModifiers.decorate(Modifier.padding(top = topPadding.dp).fillMaxWidth())
               // Both the bar background and its colors take the surface color from the
               // LocalAppColors composition local.
               Widgets.TopBar(
                  barModifier.background(composer.consume(LocalAppColors).surface, RectangleShape).height(60.dp),
                  null,
                  Widgets.topBarColors(composer.consume(LocalAppColors).surface, composer, 24576),
                  Widgets.windowInsets(62, 0),
                  composableLambda(composer, 46046435, true, TopBarContentLambda(scope, sheetState, 0)),
                  composer,
                  196608,
                  18
               )
            } else {
               composer.skipToGroupEnd()
            }
            return Unit
         }
         18 -> {
            val host = this.captured as ContextMenuHost
            val colors = this.extra as ContextMenuColors?
            val composer = p1 as Composer
            host.Dropdown(colors, composer, updateChangedFlags(1))
            return Unit
         }
         else -> {
            val previous = this.captured as Ref.FloatRef
            val scrollScope = this.extra as ScrollScope
            val value = p1 as Float
            // Only the difference from the previous value is scrolled. Example: previous 10 and p1
            // 25 scroll by 15; if 12 is consumed, previous becomes 22, so the unconsumed 3 is
            // asked for again on the next call.
            val previousValue = previous.element
            previous.element = scrollScope.scrollBy(value - previousValue) + previousValue
            return Unit
         }
      }
   }
}
