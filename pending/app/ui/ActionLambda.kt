/*
 * ActionLambda is one function object that can stand for many different callbacks. The integer
 * kind picks which branch of invoke runs. The three untyped slots, primary, secondary and
 * tertiary, hold the captured values, and each branch casts them back to the types it needs. The
 * branches cover building text-field context menus, drawing an outline with a label cut-out,
 * registering lifecycle and back callbacks, filling lazy lists, drawing a text field's highlights
 * and text, running hardware-keyboard commands including undo and redo, driving scroll and decay
 * animations, and turning pointer velocity into fling events. A caller must build the instance
 * with the kind and slot types a branch expects and then invoke it with that branch's argument
 * type. A mismatch fails only later, as a ClassCastException when invoke runs.
 */
package app.ui

import android.app.RemoteAction
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.textclassifier.TextClassification
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.LifecycleOwner
import app.align.HorizontalAlign
import app.animation.ActionLambdaFunction
import app.animation.AnimationState
import app.back.BackDispatcher
import app.bar.BarState
import app.bar.LabelSizeHolder
import app.bar.ObserverRemover
import app.category.CategoryItemContent
import app.category.CategoryItemKey
import app.chat.ChatModel
import app.chat.ChatScopes
import app.checks.Preconditions
import app.clipboard.ClipboardEntry
import app.collections.CollectionUtils
import app.contextmenu.ContextMenuHolder
import app.contextmenu.ContextMenuHost
import app.core.TypedHolder
import app.draw.DrawContentScope
import app.draw.DrawingScope
import app.draw.FillStyle
import app.draw.context.DrawContextCallback
import app.draw.transform.DrawTransform
import app.draw.util.DrawHelpers
import app.drawer.DrawerPosition
import app.drawer.ScopeRef
import app.favorite.FavoriteCallback
import app.geometry.Size
import app.geometry.rect.RectFactory
import app.gesture.SelectionObserver
import app.graphics.ColorValue
import app.graphics.DrawCanvas
import app.graphics.Shadow
import app.grid.DelegateValue
import app.history.Node
import app.input.AnnotatedText
import app.input.AnnotatedTextMarker
import app.input.CommitText
import app.input.InputSession
import app.input.OffsetMapper
import app.studio.ListItemGetter
import app.layout.LayoutPlacer
import app.layout.MeasureOutput
import app.layout.MeasureScope
import app.layout.MeasureScopeImpl
import app.list.DecayAnimation
import app.list.LazyListScope
import app.menu.ActionModeHost
import app.net.HttpClient
import app.net.HttpRequest
import app.net.builder.RequestBuilder
import app.net.call.HttpCall
import app.node.NodeDrawScope
import app.node.NodeUtils
import app.scroll.CoroutineRunner
import app.scroll.DecaySpec
import app.scroll.FlingEvent
import app.scroll.FlingHandler
import app.scroll.Orientation
import app.scroll.ScrollConfig
import app.scroll.ScrollState
import app.settings.BoxScope
import app.sheet.ScopeValue
import app.state.DisposableScope
import app.state.IntState
import app.state.MutableState
import app.ui2.AppUtils
import app.ui2.ItemListContent2
import app.ui2.ItemRelease
import app.store.ItemRowContent
import app.support.SupportHelper
import app.sync.lifecycle.PointerEvent
import app.sync.lifecycle.PointerHolder
import app.sync.lifecycle.PointerInputNode
import app.sync.lifecycle.PointerNode
import app.text.ChatSyncListener
import app.text.DeleteRange
import app.text.EditorState
import app.text.KeyCommand
import app.text.KeyInputHandler
import app.text.TextMenuOption
import app.text.layout.ParagraphGroup
import app.text.layout.ParagraphInfo
import app.text.layout.TextSelection
import app.text.style.Stroke
import app.text.style.UnspecifiedStyle
import app.textfield.PreparedSelection
import app.textfield.TextFieldCallback
import app.textfield.TextFieldSelect
import app.textfield.TextFieldState
import app.textmenu.ClassificationItem
import app.textmenu.MenuItemInfo
import app.textmenu.MenuKind
import app.textmenu.MenuSeparator
import app.textmenu.TextMenuComponent
import app.textmenu.TextMenuData
import app.textmenu.TextMenuSession
import app.ui.compose.ComposableLambdaImpl
import app.ui.icons.ModifierScope
import app.ui.icons.SaveableEntry
import app.unit.Velocity
import app.util.CommonUtils
import app.velocity.PointerVelocityTracker
import app.widget.InputFields
import app.widget.WidgetAction
import app.widget.WidgetHolder
import app.widget.WidgetSink
import app.widget.WidgetSlot
import coil.compose.AsyncImagePainter
import coil.compose.UtilsKt
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every field is set once in a constructor, so the object itself never changes. All state changes
 * happen inside the objects held in the slots, such as Ref holders, MutableState values and
 * managers.
 */
class ActionLambda : (Any?) -> Any? {
    /**
     * Picks the branch of invoke. Values 0 to 23 each have their own branch; any other value falls
     * through to the pointer-velocity branch at the end of invoke.
     */
    @JvmField
    val kind: Int

    /**
     * What this slot means depends on kind. Nothing is checked at construction, so a wrongly typed
     * value shows up only when invoke casts it.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val tertiary: Any?

    constructor(title: String, drawer: ScopeRef, scope: CoroutineScope) {
        // Stores the scope in primary and the drawer reference in tertiary, because branch 18
        // reads them from those slots.
        kind = 18
        secondary = title
        tertiary = drawer
        primary = scope
    }

    /**
     * When the second argument is a CoroutineScope, overload resolution picks this constructor
     * over the general one. It puts the first argument into secondary and the scope into primary,
     * which is the reverse of the general constructor. Branch 3, for example, expects its String
     * in secondary and its scope in primary.
     */
    constructor(secondary: Any?, scope: CoroutineScope, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = scope
        this.tertiary = tertiary
    }

    /**
     * The general constructor: the first three arguments go to primary, secondary and tertiary in
     * that order.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Builds the kind 23 callback for syncAnimatedValue. The previous and velocity holders are
     * written on every invoke, so the caller can read the last applied value and the latest
     * velocity after the animation ends.
     */
    constructor(previous: Ref.FloatRef, animation: DecayAnimation, velocity: Ref.FloatRef, spec: DecaySpec) {
        kind = 23
        primary = previous
        secondary = animation
        tertiary = velocity
    }

    /**
     * Builds the kind 22 callback for checkScrollConsumed. The job stored in secondary is the one
     * cancelled when a scroll step is not fully consumed.
     */
    constructor(runner: CoroutineRunner, config: ScrollConfig, job: Job, state: ScrollState) {
        kind = 22
        primary = runner
        secondary = job
        tertiary = state
    }

    /**
     * Builds the kind 20 callback for resolveDownloadTarget. name goes into primary and query into
     * secondary, the slots that method reads them from.
     */
    constructor(scope: CoroutineScope, name: MutableState<*>, onDone: () -> Any?, query: MutableState<*>) {
        kind = 20
        primary = name
        tertiary = onDone
        secondary = query
    }

    /**
     * Fills an ActionModeHost with the text field's cut, copy, paste, select-all and autofill
     * entries, wrapped between two separators. Each entry is added only when its condition holds
     * against the field's current selection, editability and clipboard. Each action is built
     * before its condition is checked, so it exists even when its entry is left out.
     */
    private fun addTextActions(o3: Any?): Any {
        val g1 = secondary as TextFieldState
        val d1 = primary as CoroutineScope
        val i = tertiary as Context
        val a_ = o3 as ActionModeHost
        // a2 and a4 are the same items list. The separator goes in first, so the added entries
        // form a block that the separator at the end closes.
        val a2 = a_.items
        val a4 = a_.items
        val b2 = MenuSeparator.instance
        a2.add(b2)
        val collapsed = TextSelection.isCollapsed(g1.value().selection)
        // Cut needs a non-empty selection, an editable field, and a visual transformation that is
        // not an AnnotatedTextMarker.
        val i3 = !collapsed && (g1.editable.value as Boolean) && g1.visualTransformation !is AnnotatedTextMarker
        val f0 = TextFieldCallback(g1, null, 1)
        // Each menu action wraps its own TextFieldCallback in a TaskInvoker bound to the scope in
        // primary. The third TextFieldCallback argument is 1 here, 2 for copy and 3 for paste.
        val d4 = TaskInvoker(d1, f0)
        val resources: Resources = i.resources
        val f1 = ActionLambdaFunction(1, d4, null)
        if (i3) {
            val string: String = resources.getString(android.R.string.cut)
            a4.add(MenuItemInfo(MenuKind.CUT, string, android.R.attr.actionModeCutDrawable, f1))
        }
        // Copy drops the editable check that cut has, so a read-only field with a selection still
        // offers copy.
        val i5 = !TextSelection.isCollapsed(g1.value().selection) && g1.visualTransformation !is AnnotatedTextMarker
        val f0b = TextFieldCallback(g1, null, 2)
        val d4b = TaskInvoker(d1, f0b)
        val resources2: Resources = i.resources
        val f1b = ActionLambdaFunction(1, d4b, null)
        if (i5) {
            val string3: String = resources2.getString(android.R.string.copy)
            a4.add(MenuItemInfo(MenuKind.COPY, string3, android.R.attr.actionModeCopyDrawable, f1b))
        }
        var i7 = false
        if (g1.editable.value as Boolean) {
            val entry = g1.clipEntry.value as ClipboardEntry?
            if (entry != null && entry.clipData.description.hasMimeType("text/*")) {
                i7 = true
            }
        }
        val f0c = TextFieldCallback(g1, null, 3)
        val d4c = TaskInvoker(d1, f0c)
        val resources3: Resources = i.resources
        val f1c = ActionLambdaFunction(1, d4c, null)
        if (i7) {
            val string5: String = resources3.getString(android.R.string.paste)
            a4.add(MenuItemInfo(MenuKind.PASTE, string5, android.R.attr.actionModePasteDrawable, f1c))
        }
        // Select all is shown whenever the selection's length differs from the text's length. For
        // the text hello, length 5, a selection from 0 to 5 hides the entry, while 1 to 3 (length
        // 2) or a collapsed caret (length 0) shows it.
        val i9 = TextSelection.length(g1.value().selection) != g1.value().annotated.text.length
        val q0 = TextFieldSelect(g1, 0)
        val q01 = TextFieldSelect(g1, 1)
        val resources4: Resources = i.resources
        // The select-all action is given two TextFieldSelect objects, with codes 0 and 1; autofill
        // below uses code 2.
        val f14 = ActionLambdaFunction(1, q01, q0)
        if (i9) {
            val string7: String = resources4.getString(android.R.string.selectAll)
            a4.add(MenuItemInfo(MenuKind.SELECT_ALL, string7, android.R.attr.actionModeSelectAllDrawable, f14))
        }
        val u05 = TextMenuOption.Autofill
        // Autofill is offered only when the field is editable and the selection is collapsed, so
        // it never shows alongside cut or copy. Its key, title resource and icon attribute all
        // come from TextMenuOption.Autofill.
        val i11 = (g1.editable.value as Boolean) && TextSelection.isCollapsed(g1.value().selection)
        val q03 = TextFieldSelect(g1, 2)
        val resources5: Resources = i.resources
        val f15 = ActionLambdaFunction(1, q03, null)
        if (i11) {
            val a6 = u05.key
            val string9: String = resources5.getString(u05.titleRes)
            val g2 = u05.iconAttr
            a4.add(MenuItemInfo(a6, string9, g2, f15))
        }
        // The same separator instance closes the block that it opened.
        a4.add(b2)
        return Unit
    }

    /**
     * Decodes the release description passed in as a string, builds a download URL and enqueues an
     * HTTP request whose DrawContextCallback receives the name state, the query state and the
     * completion callback. The URL is a fixed prefix followed by name, versionName and versionCode
     * joined with hyphens, and then .bundle. For example, name notes, versionName 1.2 and
     * versionCode 12 give notes-1.2-12.bundle after the prefix.
     */
    private fun resolveDownloadTarget(o3: Any?): Any {
        val d1 = primary as MutableState<String>
        val i = tertiary as () -> Any?
        val g1 = secondary as MutableState<String>
        val s1 = o3 as String
        val a2 = Unit
        // Only exceptions thrown inside this block reach the failure path, such as a decode error
        // or a failure while building or enqueuing the request.
        val o4 = runCatching {
            val json = AppUtils.json
            val s4 = AppUtils.toJsonText(s1)
            val g9 = json.decode(s4, ItemRelease.serializer()) as ItemRelease
            val s5 = "https://downloads.example/app/" + d1.value + "-" + g9.versionName + "-" + g9.versionCode + ".bundle"
            val client = HttpClient()
            val builder = RequestBuilder()
            builder.url(s5)
            val request = HttpRequest(builder)
            HttpCall(client, request, false).enqueue(DrawContextCallback(d1, g1, i))
        }
        // On failure the query state is cleared to an empty string, and a translated message is
        // shown before Unit is returned.
        if (o4.exceptionOrNull() != null) {
            g1.value = ""
            AppUtils.showMessage(AppUtils.translate("@cannot_find_this_application"))
        }
        return a2
    }

    /**
     * Adds a lazy-list section for the list held in the ObjectRef. The list is read from the
     * holder when invoke runs, so its size is fixed for this call. The content lambda also
     * receives the holder, the state and the callback, so item bodies can reach them.
     */
    private fun addListItems(o3: Any?): Any {
        val d1 = primary as Ref.ObjectRef<Any?>
        val g1 = secondary as MutableState<Any?>
        val i = tertiary as (Any?) -> Any?
        val j = o3 as LazyListScope
        val a2 = d1.element as List<Any?>
        val size = a2.size
        val d3 = ListItemGetter(a2, 5)
        val c = ComposableLambdaImpl(
            2039820996, ItemListContent2(a2, d1, g1, i), true
        )
        j.items(size, d3, c)
        return Unit
    }

    /**
     * Runs one step of a scroll animation through the scroll state and cancels the animation job
     * when the step is not fully consumed. Multiplying by f1 on the way in and again on the way
     * out restores the original sign, because f1 times f1 is 1. For example, with reverseDirection
     * false, a delta of 10 becomes -10. If all of it is consumed, the result is 10 again and the
     * animation goes on. If only -4 is consumed, the result is 4, which is less than 10, so the
     * job is cancelled.
     */
    private fun checkScrollConsumed(o3: Any?): Any {
        val d1 = primary as CoroutineRunner
        val g1 = secondary as Job
        val i = tertiary as ScrollState
        val floatValue = o3 as Float
        val f1 = if (d1.reverseDirection) 1.0f else -1.0f
        val f2 = f1 * floatValue
        val d2 = d1.logic
        // The delta passes through the logic's toOffset and reverseIfNeeded before dispatch, and
        // the consumed result goes back through reverseIfNeeded and toFloat, so both sides compare
        // in the same axis and direction.
        val e2 = d2.reverseIfNeeded(d2.toOffset(f2))
        val a2 = i.logic
        val f3 = d2.toFloat(d2.reverseIfNeeded(a2.dispatchScroll(a2.scope, e2, 1))) * f1
        // Only magnitudes are compared, so over-consumption never cancels; only partial
        // consumption does.
        if (java.lang.Math.abs(f3) < java.lang.Math.abs(floatValue)) {
            g1.cancel(
                CancellationException(
                    "Scroll animation cancelled because scroll was not consumed ($f3 < $floatValue)",
                    null
                )
            )
        }
        return Unit
    }

    /**
     * Called on each frame of a decay animation. It scrolls by the change since the previous frame
     * and stops the animation once the list stops taking the full delta. Example: previous 100 and
     * current value 130 give a delta of 30. If scrollBy returns 30 the animation goes on; if it
     * returns 20, the gap of 10 is above 0.5 and the animation is cancelled.
     */
    private fun syncAnimatedValue(o3: Any?): Any {
        val d1 = primary as Ref.FloatRef
        val g1 = secondary as DecayAnimation
        val i = tertiary as Ref.FloatRef
        val i_ = o3 as AnimationState
        val f1 = (i_.valueState.value as Number).toFloat() - d1.element
        val a2 = g1.scrollBy(f1)
        // previous is set to the animation's own value, not to previous plus what was consumed, so
        // each frame's delta is measured from the animation and not from where the list actually
        // moved.
        d1.element = (i_.valueState.value as Number).toFloat()
        // The latest velocity is published every frame, so after cancellation the holder keeps the
        // velocity at the moment the animation stopped.
        i.element = (i_.velocity() as Number).toFloat()
        if (java.lang.Math.abs(f1 - a2) > 0.5f) {
            i_.cancelAnimation()
        }
        return Unit
    }

    /**
     * Dispatches on kind. Most branches return Unit. Branches 2, 8 and 13 return a disposal object
     * for a DisposableScope (branch 13 can also return null), and branches 5 and 6 return whatever
     * the coil helper returns.
     */
    override fun invoke(p1: Any?): Any? {
        val a2 = Unit
        when (kind) {
            0 -> {
                val v_ = primary as CoroutineScope
                val q6_ = secondary as SheetHolder
                val a_ = tertiary as () -> Any?
                val floatValue = p1 as Float
                // Launches the sheet animation toward the given float value. invokeOnCompletion
                // runs the SheetCallback whether the coroutine completes, fails or is cancelled.
                v_.launch(block = SheetAnimation(q6_, floatValue, null, 0)).invokeOnCompletion(SheetCallback(q6_, a_, 1))
                return a2
            }

            // Draws a text field outline with a gap where the floating label sits. The label's
            // size is a packed Size: the float bits of the width are in the high 32 bits and those
            // of the height in the low 32 bits.
            1 -> {
                val e1_ = primary as LabelSizeHolder
                val s0_ = secondary as BoxScope
                val e_ = tertiary as HorizontalAlign
                val c_ = p1 as DrawContentScope
                val a4 = (e1_.get() as Size).packedValue
                val intBitsToFloat = java.lang.Float.intBitsToFloat((a4 shr 32).toInt())
                // When the label width is zero or negative, there is no cut-out and the content is
                // drawn unclipped in the else branch.
                if (intBitsToFloat > 0.0f) {
                    val a6 = TextFieldLayout.outlineInnerPadding
                    val j0_ = c_ as NodeDrawScope
                    val y1 = j0_.toPx(a6)
                    val a7 = j0_.canvasScope
                    val y2 = j0_.toPx(s0_.startPadding(j0_.layoutDirection))
                    val y3 = j0_.toPx(s0_.endPadding(j0_.layoutDirection))
                    // The label is aligned inside the canvas width minus the start and end
                    // paddings, and then shifted right by the start padding. Example: canvas 300,
                    // paddings 16 and 16, and label width 40 align within 268. If align returns 0,
                    // the label's left edge f2 is 16.
                    val f2 = e_.align(
                        intBitsToFloat.roundToInt(),
                        (java.lang.Float.intBitsToFloat((a7.size() shr 32).toInt()) - y2 - y3).roundToInt(),
                        j0_.layoutDirection
                    ) + y2
                    val f3 = 2f
                    val f4 = intBitsToFloat / f3
                    val f5 = f2 + f4
                    // The gap spans from the label's left edge minus the inner padding to its
                    // right edge plus the inner padding, clamped to the canvas. With f2 16, width
                    // 40 and inner padding 4, the gap runs from 12 to 60. A label near the left
                    // edge clamps at 0.
                    val f6 = f5 - f4 - y1
                    val f7 = if (f6 < 0.0f) 0.0f else f6
                    val f8 = f5 + f4 + y1
                    val intBitsToFloat1 = java.lang.Float.intBitsToFloat((a7.size() shr 32).toInt())
                    val f10 = if (f8 > intBitsToFloat1) intBitsToFloat1 else f8
                    val intBitsToFloat2 = java.lang.Float.intBitsToFloat((a4 and 0xffffffffL).toInt())
                    // Vertically, the gap runs from minus half the label height to plus half, so
                    // it is centred on the top edge at y 0. A label of height 20 gives -10 to 10.
                    val f11 = -intBitsToFloat2 / f3
                    val f12 = intBitsToFloat2 / f3
                    val d2 = a7.drawContext
                    val e2 = d2.size()
                    d2.canvas().save()
                    // Cut the label area out of the outline before drawing the content
                    try {
                        ((d2.transform as DrawTransform).context as DrawContextCallback).canvas()
                            .clipRect(f7, f11, f10, f12, 0)
                        j0_.drawContent()
                    } finally {
                        // The restore sits in finally so that the canvas save from above is always
                        // balanced, even if drawContent throws. Without it, the clip would stay on
                        // for later drawing.
                        DrawHelpers.restore(d2, e2)
                    }
                } else {
                    (c_ as NodeDrawScope).drawContent()
                }
                return a2
            }

            2 -> {
                val x_ = primary as LifecycleOwner
                val l_ = secondary as (Any?) -> Any?
                val a_ = tertiary as () -> Any?
                val i0_ = p1 as DisposableScope
                // The observer wraps l_ and is registered on the owner's lifecycle. The returned
                // ObserverRemover holds the callback a_, the owner and the observer, and it is the
                // disposal result handed back to the DisposableScope.
                val n_ = androidx.lifecycle.n_2(1, l_)
                x_.lifecycle.addObserver(n_)
                return ObserverRemover(a_, x_, n_, 0)
            }

            3 -> {
                val s1 = secondary as String
                val v_ = primary as CoroutineScope
                val d9 = tertiary as ItemInfo
                // Sets the widget's click action, labelled with the string in secondary, to run
                // the item through a TaskInvoker on the scope in primary.
                val w_ = p1 as WidgetSink
                val d4 = TaskInvoker(v_, d9)
                val c1 = WidgetSlot.click
                val a_ = WidgetAction(s1, d4)
                (w_ as WidgetHolder).set(c1, a_)
                return a2
            }

            // Places a bar's content at the scroller's offset along the bar's orientation. During
            // a look-ahead pass it uses the anchor position of the target value, so the layout
            // settles where the scroller is heading. Otherwise it uses the current offset, which
            // must be available.
            4 -> {
                val u_: MeasureScope = primary as MeasureScopeImpl
                val h0_ = secondary as BarState
                val b1_ = tertiary as MeasureOutput
                val a1_ = p1 as LayoutPlacer
                val q = u_.isLookingAhead()
                val a4 = h0_.scroller
                val d2: Float = if (q) {
                    a4.anchors().positionOf(h0_.scroller.target.value)
                } else {
                    a4.requireOffset()
                }
                val g2 = h0_.orientation
                // Only the axis that matches the orientation gets the offset; the other stays 0.
                // For example, a vertical bar with offset 120.6 is placed at 0, 121.
                val f2 = if (g2 == Orientation.Horizontal) d2 else 0.0f
                val f3 = if (g2 == Orientation.Vertical) d2 else 0.0f
                // placingDirectly is true only while this one place call runs and is reset
                // straight after.
                a1_.placingDirectly = true
                LayoutPlacer.place(a1_, b1_, f2.roundToInt(), f3.roundToInt())
                a1_.placingDirectly = false
                return a2
            }

            5 -> {
                // Delegates to coil's UtilsKt.c with the three nullable state callbacks and the
                // current painter state.
                return UtilsKt.c(
                    primary as ((Any?) -> Any?)?,
                    secondary as ((Any?) -> Any?)?,
                    tertiary as ((Any?) -> Any?)?,
                    p1 as AsyncImagePainter.State
                )
            }

            6 -> {
                // Delegates to coil's UtilsKt.b with the three nullable painters and the current
                // painter state.
                return UtilsKt.b(
                    primary as Painter?,
                    secondary as Painter?,
                    tertiary as Painter?,
                    p1 as AsyncImagePainter.State
                )
            }

            7 -> {
                val r3 = secondary as MutableState<String>
                val l_ = tertiary as (Any?) -> Any?
                val g_ = p1 as DelegateValue
                val v3 = primary as Map<String, List<Any?>>
                // Looks up the items for the category currently selected in r3. An unknown key
                // gives an empty list, so the section contributes zero items rather than failing.
                val s4 = v3.get(r3.value)
                val s5 = s4 ?: emptyList()
                val size = s5.size
                val e_ = CategoryItemKey(s5, 0)
                val f_ = CategoryItemContent(s5, l_, 0)
                val c2 = ComposableLambdaImpl(
                    -1117249557, f_, true
                )
                g_.items(size, e_, c2)
                return a2
            }

            8 -> {
                // Adds the back callback, bound to the lifecycle owner, to the dispatcher. The
                // returned DisposeAction with code 4 holds the callback, as the disposal result.
                val a4 = primary as BackDispatcher
                val x_ = secondary as LifecycleOwner
                val d_ = tertiary as FavoriteCallback
                val i0_ = p1 as DisposableScope
                a4.addCallback(x_, d_)
                return DisposeAction(4, d_)
            }

            9 -> {
                val l_ = primary as (Any?) -> Any?
                val c1_ = secondary as MutableState<Any?>
                val c1_1 = tertiary as MutableState<String>
                val x_ = p1 as AnnotatedText
                // The full value, including its selection, is always stored, but l_ is told only
                // about text changes.
                c1_.value = x_
                // The comparison must run before c1_1 is overwritten on the next line. A change
                // that only moves the selection leaves b2 true, so l_ is not called.
                val b2 = c1_1.value == x_.annotated.text
                val a4 = x_.annotated
                c1_1.value = a4.text
                if (!b2) {
                    val a5 = a4.text
                    l_(a5)
                }
                return a2
            }

            10 -> {
                // Draws the highlighted ranges and then the text itself
                val p0_ = primary as EditorState
                val x_ = secondary as AnnotatedText
                val q_ = tertiary as OffsetMapper
                val e_ = p1 as DrawingScope
                // With no layout result yet, nothing is drawn at all.
                val n1_ = p0_.layoutResult()
                if (n1_ != null) {
                    val p_ = e_.drawContext().canvas()
                    val a4 = (p0_.previewRange.value as TextSelection).packedValue
                    val a5 = (p0_.deletionRange.value as TextSelection).packedValue
                    val a7 = n1_.value
                    val b2 = a7.multiParagraph
                    val a31 = a7.layoutInput
                    val y1 = p0_.highlightPaint
                    val z3 = p0_.highlightColor
                    // Only one highlight is drawn, chosen in this order: a non-empty preview
                    // range, then a non-empty deletion range, then a non-empty selection. Offsets
                    // are mapped into the transformed text first, and a range that maps to a
                    // single point draws nothing.
                    if (!TextSelection.isCollapsed(a4)) {
                        y1.setColor(z3)
                        val start = q_.toTransformed(TextSelection.min(a4))
                        val end = q_.toTransformed(TextSelection.max(a4))
                        if (start != end) {
                            p_.drawPath(a7.pathForRange(start, end), y1)
                        }
                    } else if (!TextSelection.isCollapsed(a5)) {
                        val b3 = a31.style.color()
                        var r_: ColorValue? = ColorValue(b3)
                        // A style colour equal to 16L is treated as having no colour, and
                        // ColorValue.DEFAULT is used instead.
                        if (b3 == 16L) {
                            r_ = null
                        }
                        val a8: Long = if (r_ != null) r_.packedValue else ColorValue.DEFAULT
                        // The deletion highlight is the text colour with its alpha scaled by 0.2;
                        // for example, an alpha of 1.0 becomes 0.2.
                        y1.setColor(ColorValue.withAlpha(a8, ColorValue.alpha(a8) * 0.2f))
                        val start = q_.toTransformed(TextSelection.min(a5))
                        val end = q_.toTransformed(TextSelection.max(a5))
                        if (start != end) {
                            p_.drawPath(a7.pathForRange(start, end), y1)
                        }
                    } else if (!TextSelection.isCollapsed(x_.selection)) {
                        y1.setColor(z3)
                        val b3 = x_.selection
                        val start = q_.toTransformed(TextSelection.min(b3))
                        val end = q_.toTransformed(TextSelection.max(b3))
                        if (start != end) {
                            p_.drawPath(a7.pathForRange(start, end), y1)
                        }
                    }
                    val c1 = a7.size
                    val b3 = a7.multiParagraph
                    // Clipping is needed when the layout box is narrower or shorter than the
                    // laid-out paragraphs, or when max lines were exceeded, unless overflow is 3.
                    // The box size is packed as integers: width in the high 32 bits, height in the
                    // low 32 bits.
                    val i3 = ((c1 shr 32).toInt() < b3.width || b3.didExceedMaxLines ||
                        (c1 and 0xffffffffL).toInt() < b3.height) && a31.overflow != 3
                    if (i3) {
                        val c3 = a7.size
                        // The integer box size is repacked as float bits, with the width high and
                        // the height low, so the clip rect starts at the origin and covers the
                        // box. For example, a 200 by 50 box becomes a 200f by 50f rect.
                        val c_ = RectFactory.fromOffsetAndSize(
                            0L,
                            (java.lang.Float.floatToRawIntBits((c3 shr 32).toInt().toFloat()).toLong() shl 32) or
                                (java.lang.Float.floatToRawIntBits((c3 and 0xffffffffL).toInt().toFloat()).toLong() and 0xffffffffL)
                        )
                        p_.save()
                        DrawCanvas.clipRect(p_, c_)
                    }
                    val a8 = a31.style.spanStyle
                    val m3 = a8.textDecoration
                    val a10 = a8.foreground
                    // A missing decoration, shadow or draw style falls back to a shared none or
                    // fill instance, so the paint calls always get non-null values.
                    val l_ = m3 ?: Stroke.NONE
                    val n2 = a8.shadow
                    val j0_: Shadow = n2 ?: Shadow.NONE
                    val drawStyle = a8.drawStyle
                    val f_ = drawStyle ?: FillStyle.instance
                    try {
                        val n_ = a10.brush()
                        val a11 = UnspecifiedStyle.instance
                        if (n_ != null) {
                            // A brush is painted with the foreground's alpha, unless the
                            // foreground is the shared unspecified instance, in which case full
                            // alpha 1.0 is used.
                            val f2 = if (a10 !== a11) a10.alpha else 1.0f
                            ParagraphGroup.paint(b2, p_, n_, f2, j0_, l_, f_)
                        } else {
                            // Without a brush, each paragraph is painted in turn with a solid
                            // colour. The canvas moves down by each paragraph's height, so the
                            // next one starts below it. The extra save and restore around the loop
                            // undo those translations.
                            val a12: Long = if (a10 !== a11) a10.color() else ColorValue.DEFAULT
                            p_.save()
                            val h1 = b2.paragraphInfos
                            val size = h1.size
                            var i4 = 0
                            while (i4 < size) {
                                val p_1 = h1.get(i4) as ParagraphInfo
                                p_1.paragraph.paint(
                                    p_,
                                    a12,
                                    j0_,
                                    l_,
                                    f_
                                )
                                p_.translate(0.0f, p_1.paragraph.height())
                                i4 += 1
                            }
                            p_.restore()
                        }
                    } finally {
                        // Undoes the clip save only when it was made, so the canvas is balanced
                        // even if painting throws.
                        if (i3) {
                            p_.restore()
                        }
                    }
                    return a2
                }
                return a2
            }

            11 -> {
                val m3 = primary as TypedHolder
                val l_ = secondary as (Any?) -> Any?
                val w_ = tertiary as Ref.ObjectRef<Any?>
                val list = p1 as List<Any?>
                // The input session is read from the holder at call time, so a session started or
                // ended after this object was built is still seen.
                val a4 = w_.element as InputSession?
                val x_ = m3.applyCommands(list)
                if (a4 != null) {
                    a4.update(null, x_)
                }
                l_(x_)
                return a2
            }

            12 -> {
                // Applies a hardware keyboard command to the text field
                val i0_ = primary as KeyCommand
                val c1_ = secondary as KeyInputHandler
                val s_ = tertiary as Ref.BooleanRef
                val d0_ = p1 as PreparedSelection
                // Each command changes the prepared selection or the handler directly. Most caret
                // moves do nothing on empty text. Horizontal moves clear cache.cachedX, while UP,
                // DOWN and the page moves leave it as it is.
                when (i0_) {
                    KeyCommand.COPY -> {
                        c1_.manager.copy(false)
                    }

                    KeyCommand.PASTE -> {
                        c1_.manager.paste()
                    }

                    KeyCommand.CUT -> {
                        c1_.manager.cut()
                    }

                    // A collapsed caret moves one character. An existing selection collapses to
                    // the edge facing the key instead: in left-to-right text, left goes to the
                    // lower offset, and in right-to-left text it goes to the higher one.
                    KeyCommand.LEFT_CHAR -> {
                        d0_.cache.cachedX = null
                        if (d0_.text.text.length > 0) {
                            if (TextSelection.isCollapsed(d0_.selection)) {
                                d0_.moveLeft()
                            } else if (d0_.isLtr()) {
                                val b1 = TextSelection.min(d0_.selection)
                                d0_.setSelection(b1, b1)
                            } else {
                                val b2 = TextSelection.max(d0_.selection)
                                d0_.setSelection(b2, b2)
                            }
                        }
                    }

                    KeyCommand.RIGHT_CHAR -> {
                        d0_.cache.cachedX = null
                        if (d0_.text.text.length > 0) {
                            if (TextSelection.isCollapsed(d0_.selection)) {
                                d0_.moveRight()
                            } else if (d0_.isLtr()) {
                                val b1 = TextSelection.max(d0_.selection)
                                d0_.setSelection(b1, b1)
                            } else {
                                val b2 = TextSelection.min(d0_.selection)
                                d0_.setSelection(b2, b2)
                            }
                        }
                    }

                    // Word moves follow the visual direction: left means the previous word in
                    // left-to-right text and the next word in right-to-left text. A null word
                    // offset leaves the selection unchanged.
                    KeyCommand.LEFT_WORD -> {
                        val e2 = d0_.cache
                        e2.cachedX = null
                        val d3 = d0_.text.text
                        if (d3.length > 0) {
                            if (d0_.isLtr()) {
                                e2.cachedX = null
                                if (d3.length > 0) {
                                    val index = d0_.previousWordOffset()
                                    if (index != null) {
                                        d0_.setSelection(index, index)
                                    }
                                }
                            } else {
                                e2.cachedX = null
                                if (d3.length > 0) {
                                    val index = d0_.nextWordOffset()
                                    if (index != null) {
                                        d0_.setSelection(index, index)
                                    }
                                }
                            }
                        }
                    }

                    KeyCommand.RIGHT_WORD -> {
                        val e2 = d0_.cache
                        e2.cachedX = null
                        val d3 = d0_.text.text
                        if (d3.length > 0) {
                            if (d0_.isLtr()) {
                                e2.cachedX = null
                                if (d3.length > 0) {
                                    val index = d0_.nextWordOffset()
                                    if (index != null) {
                                        d0_.setSelection(index, index)
                                    }
                                }
                            } else {
                                e2.cachedX = null
                                if (d3.length > 0) {
                                    val index = d0_.previousWordOffset()
                                    if (index != null) {
                                        d0_.setSelection(index, index)
                                    }
                                }
                            }
                        }
                    }

                    KeyCommand.PREV_PARAGRAPH -> {
                        d0_.prevParagraph()
                    }

                    KeyCommand.NEXT_PARAGRAPH -> {
                        d0_.nextParagraph()
                    }

                    KeyCommand.UP -> {
                        if (d0_.text.text.length > 0) {
                            val c3 = d0_.layoutResult
                            if (c3 != null) {
                                // Moves one line up through the layout result. With no layout
                                // result, the caret stays where it is.
                                val g2 = d0_.lineOffset(c3, -1)
                                d0_.setSelection(g2, g2)
                            }
                        }
                    }

                    KeyCommand.DOWN -> {
                        if (d0_.text.text.length > 0) {
                            val c5 = d0_.layoutResult
                            if (c5 != null) {
                                val g3 = d0_.lineOffset(c5, 1)
                                d0_.setSelection(g3, g3)
                            }
                        }
                    }

                    KeyCommand.PAGE_UP -> {
                        if (d0_.text.text.length > 0) {
                            val i7 = d0_.layoutProxy
                            if (i7 != null) {
                                // Page moves need the layout proxy, and move by minus one or one
                                // page.
                                val g4 = d0_.pageOffset(i7, -1)
                                d0_.setSelection(g4, g4)
                            }
                        }
                    }

                    KeyCommand.PAGE_DOWN -> {
                        if (d0_.text.text.length > 0) {
                            val i9 = d0_.layoutProxy
                            if (i9 != null) {
                                val g5 = d0_.pageOffset(i9, 1)
                                d0_.setSelection(g5, g5)
                            }
                        }
                    }

                    KeyCommand.LINE_START -> {
                        d0_.moveLineStart()
                    }

                    KeyCommand.LINE_END -> {
                        d0_.moveLineEnd()
                    }

                    // LINE_LEFT and LINE_RIGHT are visual, so they swap line start and line end in
                    // right-to-left text. LINE_START and LINE_END are logical and do not swap.
                    KeyCommand.LINE_LEFT -> {
                        d0_.cache.cachedX = null
                        if (d0_.text.text.length > 0) {
                            if (d0_.isLtr()) {
                                d0_.moveLineStart()
                            } else {
                                d0_.moveLineEnd()
                            }
                        }
                    }

                    KeyCommand.LINE_RIGHT -> {
                        d0_.cache.cachedX = null
                        if (d0_.text.text.length > 0) {
                            if (d0_.isLtr()) {
                                d0_.moveLineEnd()
                            } else {
                                d0_.moveLineStart()
                            }
                        }
                    }

                    KeyCommand.HOME -> {
                        d0_.cache.cachedX = null
                        if (d0_.text.text.length > 0) {
                            d0_.setSelection(0, 0)
                        }
                    }

                    KeyCommand.END -> {
                        d0_.cache.cachedX = null
                        val g2 = d0_.text
                        if (g2.text.length > 0) {
                            val i11 = g2.text.length
                            d0_.setSelection(i11, i11)
                        }
                    }

                    KeyCommand.DELETE_PREV_CHAR -> {
                        // Each delete command asks the prepared selection for the edit commands
                        // that delete its range kind, with codes 0 to 5. A null result, for
                        // example when there is nothing to delete, applies nothing.
                        val o2 = d0_.deleteBy(DeleteRange(0))
                        if (o2 != null) {
                            c1_.applyCommands(o2)
                        }
                    }

                    KeyCommand.DELETE_NEXT_CHAR -> {
                        val o2 = d0_.deleteBy(DeleteRange(1))
                        if (o2 != null) {
                            c1_.applyCommands(o2)
                        }
                    }

                    KeyCommand.DELETE_PREV_WORD -> {
                        val o2 = d0_.deleteBy(DeleteRange(2))
                        if (o2 != null) {
                            c1_.applyCommands(o2)
                        }
                    }

                    KeyCommand.DELETE_NEXT_WORD -> {
                        val o2 = d0_.deleteBy(DeleteRange(3))
                        if (o2 != null) {
                            c1_.applyCommands(o2)
                        }
                    }

                    KeyCommand.DELETE_FROM_LINE_START -> {
                        val o2 = d0_.deleteBy(DeleteRange(4))
                        if (o2 != null) {
                            c1_.applyCommands(o2)
                        }
                    }

                    KeyCommand.DELETE_TO_LINE_END -> {
                        val o2 = d0_.deleteBy(DeleteRange(5))
                        if (o2 != null) {
                            c1_.applyCommands(o2)
                        }
                    }

                    KeyCommand.NEW_LINE -> {
                        // In a multi-line field, Enter commits a newline. In a single-line field
                        // it performs the IME action instead, and the result is stored in s_ for
                        // the caller to read.
                        if (!c1_.singleLine) {
                            c1_.applyCommands(CommonUtils.listOfOne(CommitText("\n", 1)))
                        } else {
                            val x2 = c1_.editor.actionRunner
                            val l2 = c1_.imeAction
                            s_.element = x2.delegate.handler.performImeAction(l2)
                        }
                    }

                    KeyCommand.TAB -> {
                        if (!c1_.singleLine) {
                            // In a single-line field, Tab inserts nothing and stores false in s_.
                            c1_.applyCommands(CommonUtils.listOfOne(CommitText("\t", 1)))
                        } else {
                            s_.element = false
                        }
                    }

                    KeyCommand.SELECT_ALL -> {
                        d0_.cache.cachedX = null
                        val g2 = d0_.text
                        if (g2.text.length > 0) {
                            // Selects from 0 to the text length; empty text is left as it is.
                            d0_.setSelection(0, g2.text.length)
                        }
                    }

                    KeyCommand.SELECT_LEFT_CHAR -> {
                        // SELECT_ variants run the same move as their plain version and then call
                        // selectMovement.
                        d0_.moveLeft()
                        d0_.selectMovement()
                    }

                    KeyCommand.SELECT_RIGHT_CHAR -> {
                        d0_.moveRight()
                        d0_.selectMovement()
                    }

                    KeyCommand.SELECT_LEFT_WORD -> {
                        val e12 = d0_.cache
                        e12.cachedX = null
                        val d3 = d0_.text.text
                        if (d3.length > 0) {
                            if (d0_.isLtr()) {
                                e12.cachedX = null
                                if (d3.length > 0) {
                                    val index = d0_.previousWordOffset()
                                    if (index != null) {
                                        d0_.setSelection(index, index)
                                    }
                                }
                            } else {
                                e12.cachedX = null
                                if (d3.length > 0) {
                                    val index = d0_.nextWordOffset()
                                    if (index != null) {
                                        d0_.setSelection(index, index)
                                    }
                                }
                            }
                        }
                        d0_.selectMovement()
                    }

                    KeyCommand.SELECT_RIGHT_WORD -> {
                        val e12 = d0_.cache
                        e12.cachedX = null
                        val d3 = d0_.text.text
                        if (d3.length > 0) {
                            if (d0_.isLtr()) {
                                e12.cachedX = null
                                if (d3.length > 0) {
                                    val index = d0_.nextWordOffset()
                                    if (index != null) {
                                        d0_.setSelection(index, index)
                                    }
                                }
                            } else {
                                e12.cachedX = null
                                if (d3.length > 0) {
                                    val index = d0_.previousWordOffset()
                                    if (index != null) {
                                        d0_.setSelection(index, index)
                                    }
                                }
                            }
                        }
                        d0_.selectMovement()
                    }

                    KeyCommand.SELECT_PREV_PARAGRAPH -> {
                        d0_.prevParagraph()
                        d0_.selectMovement()
                    }

                    KeyCommand.SELECT_NEXT_PARAGRAPH -> {
                        d0_.nextParagraph()
                        d0_.selectMovement()
                    }

                    KeyCommand.SELECT_LINE_START -> {
                        d0_.moveLineStart()
                        d0_.selectMovement()
                    }

                    KeyCommand.SELECT_LINE_END -> {
                        d0_.moveLineEnd()
                        d0_.selectMovement()
                    }

                    KeyCommand.SELECT_LINE_LEFT -> {
                        d0_.cache.cachedX = null
                        if (d0_.text.text.length > 0) {
                            if (d0_.isLtr()) {
                                d0_.moveLineStart()
                            } else {
                                d0_.moveLineEnd()
                            }
                        }
                        d0_.selectMovement()
                    }

                    KeyCommand.SELECT_LINE_RIGHT -> {
                        d0_.cache.cachedX = null
                        if (d0_.text.text.length > 0) {
                            if (d0_.isLtr()) {
                                d0_.moveLineEnd()
                            } else {
                                d0_.moveLineStart()
                            }
                        }
                        d0_.selectMovement()
                    }

                    KeyCommand.SELECT_UP -> {
                        if (d0_.text.text.length > 0) {
                            val i16 = d0_.layoutResult
                            if (i16 != null) {
                                val g5 = d0_.lineOffset(i16, -1)
                                d0_.setSelection(g5, g5)
                            }
                        }
                        d0_.selectMovement()
                    }

                    KeyCommand.SELECT_DOWN -> {
                        if (d0_.text.text.length > 0) {
                            val r_ = d0_.layoutResult
                            if (r_ != null) {
                                val g6 = d0_.lineOffset(r_, 1)
                                d0_.setSelection(g6, g6)
                            }
                        }
                        d0_.selectMovement()
                    }

                    KeyCommand.SELECT_PAGE_UP -> {
                        if (d0_.text.text.length > 0) {
                            val g15 = d0_.layoutProxy
                            if (g15 != null) {
                                val g7 = d0_.pageOffset(g15, -1)
                                d0_.setSelection(g7, g7)
                            }
                        }
                        d0_.selectMovement()
                    }

                    KeyCommand.SELECT_PAGE_DOWN -> {
                        if (d0_.text.text.length > 0) {
                            val i17 = d0_.layoutProxy
                            if (i17 != null) {
                                val g8 = d0_.pageOffset(i17, 1)
                                d0_.setSelection(g8, g8)
                            }
                        }
                        d0_.selectMovement()
                    }

                    KeyCommand.SELECT_HOME -> {
                        d0_.cache.cachedX = null
                        if (d0_.text.text.length > 0) {
                            d0_.setSelection(0, 0)
                        }
                        d0_.selectMovement()
                    }

                    KeyCommand.SELECT_END -> {
                        d0_.cache.cachedX = null
                        val g18 = d0_.text
                        if (g18.text.length > 0) {
                            val i = g18.text.length
                            d0_.setSelection(i, i)
                        }
                        d0_.selectMovement()
                    }

                    KeyCommand.DESELECT -> {
                        d0_.cache.cachedX = null
                        if (d0_.text.text.length > 0) {
                            // Collapses onto the offset in the low 32 bits of the packed
                            // selection.
                            val i20 = (d0_.selection and 0xffffffffL).toInt()
                            d0_.setSelection(i20, i20)
                        }
                    }

                    KeyCommand.UNDO -> {
                        val h1 = c1_.undoManager
                        if (h1 != null) {
                            // The current text and selection are snapshotted into the undo manager
                            // before anything is popped.
                            h1.snapshot(AnnotatedText.copyWith(d0_.originalValue, d0_.text, d0_.selection, 4))
                        }
                        val h2 = c1_.undoManager
                        if (h2 != null) {
                            val a4 = h2.undoStack
                            var x3: AnnotatedText? = null
                            // Undo needs at least two nodes, a top and the one under it. With one
                            // node, nothing changes and onValueChange is not called.
                            val d4 = if (a4 != null) a4.next as Node? else null
                            if (a4 != null && d4 != null) {
                                // Pops the top node C, whose next node is B. C's text length is
                                // taken off storedCharacters, C is pushed onto the redo stack, and
                                // B's value is sent to onValueChange.
                                h2.undoStack = d4
                                h2.storedCharacters -= (a4.value as AnnotatedText).annotated.text.length
                                val g3 = a4.value as AnnotatedText
                                val b2 = h2.redoStack
                                h2.redoStack = Node(2, b2, g3)
                                x3 = d4.value as AnnotatedText
                            }
                            if (x3 != null) {
                                c1_.onValueChange.invoke(x3)
                            }
                        }
                    }

                    KeyCommand.REDO -> {
                        val h3 = c1_.undoManager
                        if (h3 != null) {
                            val b3 = h3.redoStack
                            var x4: AnnotatedText? = null
                            if (b3 != null) {
                                // Redo moves the top redo node back onto the undo stack and adds
                                // its length. For example, storedCharacters 50 plus a text of
                                // length 8 gives 58. The node's value is then sent to
                                // onValueChange.
                                h3.redoStack = b3.next as Node?
                                val g3 = b3.value as AnnotatedText
                                val a4 = h3.undoStack
                                h3.undoStack = Node(2, a4, g3)
                                h3.storedCharacters = g3.annotated.text.length + h3.storedCharacters
                                x4 = b3.value as AnnotatedText
                            }
                            if (x4 != null) {
                                c1_.onValueChange.invoke(x4)
                            }
                        }
                    }

                    // These two commands are accepted but do nothing.
                    KeyCommand.CHARACTER_PALETTE, KeyCommand.CENTER -> {
                    }
                }
                return a2
            }

            13 -> {
                val d_ = primary as ModifierScope
                val i_ = tertiary as SaveableEntry
                val i0_ = p1 as DisposableScope
                val d2 = d_.holders
                val b_: ObserverRemover?
                if (!d2.containsKey(secondary)) {
                    d_.savedStates.remove(secondary)
                    d2.put(secondary, i_)
                    b_ = ObserverRemover(d_, secondary, i_, 1)
                } else {
                    // A duplicate key is reported through SupportHelper.throwWithKey, with a
                    // message built from the key. The null result is used only if that call
                    // returns.
                    SupportHelper.throwWithKey(secondary, " was used multiple times ", "Key ")
                    b_ = null
                }
                return b_
            }

            // Turns the text menu's components into context menu items, in the same order.
            // Components that are none of the three handled kinds are skipped.
            14 -> {
                val c_ = primary as TextMenuData
                val context = secondary as Context?
                val g_ = tertiary as TextMenuSession
                val d_ = p1 as ContextMenuHost
                val a4 = c_.components
                val size2 = (a4 as Collection<*>).size
                var i3 = 0
                while (i3 < size2) {
                    val b_ = (a4 as List<*>).get(i3) as TextMenuComponent
                    if (b_ is MenuItemInfo) {
                        val d_1 = b_
                        val b1_ = MenuLabel(2, d_1)
                        // An icon is attached only when the item has a non-zero icon attribute.
                        // The click runs through TaskInvoker code 16, with the item and the
                        // session.
                        val c_1 = if (d_1.iconAttr == 0) null else {
                            val z7_ = MenuIcon(6, d_1)
                            ComposableLambdaImpl(
                                -1930700965, z7_, true
                            )
                        }
                        ContextMenuHost.item(d_, b1_, c_1, TaskInvoker(16, d_1, g_), 6)
                    } else if (b_ is ClassificationItem) {
                        // Classification items are added only on API 28 and higher, where
                        // TextClassification.getActions exists, and only when a context is
                        // present.
                        if (Build.VERSION.SDK_INT >= 28) {
                            val h_ = b_
                            if (context != null) {
                                val c1 = h_.index
                                val b2: TextClassification = h_.classification
                                // A negative index means the classification itself is the entry:
                                // its label, its icon if it has one, and TaskInvoker code 17 with
                                // the context.
                                if (c1 < 0) {
                                    val b1_ = MenuLabel(3, b2)
                                    val icon: Drawable? = b2.icon
                                    val c_1 = if (icon == null) null else {
                                        val z7_ = MenuIcon(7, icon)
                                        ComposableLambdaImpl(
                                            -1123224187, z7_, true
                                        )
                                    }
                                    ContextMenuHost.item(d_, b1_, c_1, TaskInvoker(17, context, b2), 6)
                                } else {
                                    // A non-negative index picks one RemoteAction. The first
                                    // action, at index 0, always gets an icon; later ones get one
                                    // only if shouldShowIcon is true.
                                    val action: RemoteAction = b2.actions.get(c1)
                                    val i4 = c1 == 0
                                    val b1_ = MenuLabel(4, action)
                                    val c_1 = if (!i4 && !action.shouldShowIcon()) null else {
                                        val z7_ = MenuIcon(8, action)
                                        ComposableLambdaImpl(
                                            -1261173016, z7_, true
                                        )
                                    }
                                    ContextMenuHost.item(d_, b1_, c_1, PointerCallback(26, action), 6)
                                }
                            }
                        }
                    } else if (b_ is MenuSeparator) {
                        d_.items.add(ContextMenuHolder.instance)
                    }
                    i3++
                }
                return a2
            }

            15 -> {
                val b_ = primary as SelectionObserver
                val x0_ = secondary as SupportHelper
                val s_ = tertiary as Ref.BooleanRef
                val t_ = p1 as PointerEvent
                // Updates the selection at the pointer position only when the field is enabled,
                // has text and already has a layout. Only then is the event consumed and s_ set to
                // true; otherwise both stay as they were.
                val c1 = t_.position
                val d2 = b_.state as TextFieldState
                var i3 = false
                if (d2.isEnabled() && d2.value().annotated.text.length != 0) {
                    val d3 = d2.editorState
                    if (d3 != null && d3.layoutResult() != null) {
                        b_.updateSelection(d2.value(), c1, false, x0_)
                        i3 = true
                    }
                }
                if (i3) {
                    t_.consume()
                    s_.element = true
                }
                return a2
            }

            16 -> {
                return addTextActions(p1)
            }

            17 -> {
                val e1_ = primary as ChatModel
                val w_ = secondary as Ref.ObjectRef<Any?>
                val c1_ = tertiary as MutableState<Any?>
                val s1 = p1 as String
                // The sync is launched in ChatScopes.AppScope, not in a scope owned by this
                // object. It gets the message, the model, the holder and the state.
                ChatScopes.AppScope.launch(block = ChatSyncListener(s1, e1_, w_, c1_, null, 1))
                return a2
            }

            18 -> {
                val s1 = secondary as String
                val z_ = tertiary as ScopeRef
                val v_ = primary as CoroutineScope
                val w_ = p1 as WidgetSink
                InputFields.setPaneTitle(s1, w_)
                // The pane title is always set. The dismiss action is added only while the
                // drawer's current value is Open.
                if ((z_.anchoredState.currentValue.value as DrawerPosition) == DrawerPosition.Open) {
                    val m_ = ScopeValue(2, z_, v_)
                    val u1 = WidgetSlot.dismiss
                    val a6 = WidgetAction(null, m_)
                    (w_ as WidgetHolder).set(u1, a6)
                }
                return a2
            }

            19 -> {
                val list = primary as ArrayList<Any?>
                val b1_ = secondary as IntState
                val c1_ = tertiary as MutableState<Any?>
                val j_ = p1 as LazyListScope
                // The size is read once, so items added to the ArrayList after this call are not
                // in this section.
                val size3 = list.size
                val f0_ = PointerHolder(6, list)
                val r6 = ItemRowContent(list, b1_, c1_)
                val c3 = ComposableLambdaImpl(
                    2039820996, r6, true
                )
                j_.items(size3, f0_, c3)
                return a2
            }

            20 -> {
                return resolveDownloadTarget(p1)
            }

            21 -> {
                return addListItems(p1)
            }

            22 -> {
                return checkScrollConsumed(p1)
            }

            23 -> {
                return syncAnimatedValue(p1)
            }

            else -> {
                val e_ = primary as PointerVelocityTracker
                val b2 = e_.yTracker
                val a5 = e_.xTracker
                val y_ = secondary as PointerInputNode
                val c0_ = tertiary as FlingHandler
                // Adds the pointer change to the tracker before velocity is worked out, so the
                // final sample counts.
                CommonUtils.addPointerChange(e_, p1 as PointerEvent, 0L)
                val m0_ = y_ as PointerNode
                // The maximum fling velocity from the layout node's view configuration is used for
                // both axes. If either axis is not positive (zero, negative or NaN),
                // throwIllegalArgument is called.
                val a6 = NodeUtils.requireLayoutNode(m0_).viewConfiguration.maximumFlingVelocity()
                val v3 = CommonUtils.velocity(a6, a6)
                if (!(Velocity.x(v3) > 0.0f) || !(Velocity.y(v3) > 0.0f)) {
                    Preconditions.throwIllegalArgument(
                        "maximumVelocity should be a positive value. You specified=" + Velocity.format(v3)
                    )
                }
                // Each axis's tracker works out its velocity, with the maximum passed as its
                // argument.
                val angle = CommonUtils.velocity(a5.calculateVelocity(Velocity.x(v3)), b2.calculateVelocity(Velocity.y(v3)))
                // Samples, index and last position are reset, so the next gesture starts without
                // old data.
                CollectionUtils.clearAll(a5.samples)
                a5.index = 0
                CollectionUtils.clearAll(b2.samples)
                b2.index = 0
                e_.lastPosition = 0L
                val l1 = c0_.velocityChannel
                if (l1 != null) {
                    val f3 = Velocity.x(angle)
                    val f4 = Velocity.y(angle)
                    // A NaN on either axis is replaced by 0 before the fling event is offered.
                    // offer does not suspend, and if there is no velocity channel the result is
                    // simply dropped.
                    val f5 = if (f3.isNaN()) 0.0f else f3
                    val f6 = if (!f4.isNaN()) f4 else 0.0f
                    val a12 = CommonUtils.velocity(f5, f6)
                    l1.offer(FlingEvent(a12))
                }
                return a2
            }
        }
    }
}
