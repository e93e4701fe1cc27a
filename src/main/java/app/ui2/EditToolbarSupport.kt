@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState

// What EditToolbar (the element/item menu, kind 0, and the page menu, kind 1) calls under the
// names its compiled body uses.

/** Composer.shouldExecute with its arguments in the order the compiled bodies pass them. */
fun Composer.shouldExecute(parametersChanged: Int, flags: Boolean): Boolean = shouldExecute(flags, parametersChanged)

/** The composition locals at the composer's place (Composer.currentCompositionLocalMap). */
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** Closes a layout node (true, after startReusableNode) or a replace group (false). */
fun Composer.endGroup(node: Boolean) = if (node) endNode() else endReplaceGroup()

/** Whether the page is shown in the studio (its hide/show entries toggle it). */
val AppPage.visible: Boolean get() = studioShow

/** A page a theme brought in and locked: its JSON is not offered for editing. */
val AppPage.isBuiltIn: Boolean get() = themeLock

/** Where a listing page takes its items from ("static": the items kept in the page). */
val AppPage.dataSource: String get() = listingView

/**
 * The element/item menu's entries (EditToolbar kind 0): each sets the editor's mode as
 * ValueSetter's [kind] does (9 and 26 toggle "opage"/"oel", 10 "del", 11 "oit", 12..24 the item
 * actions, 25 a new nav button, 27 "eadd", 28 "eedit", 29 "ehot").
 */
@Suppress("UNCHECKED_CAST")
fun EditMenuAction(state: MutableState<Any?>, kind: Int): () -> Unit = ValueSetter(state as MutableState<String>, kind)

/** The element menu's up (0), down (1) and duplicate (2) entries: "up", "down", "dup" as PageAction 14..16 set them. */
fun ElementMoveAction(state: MutableState<Any?>, kind: Int): () -> Unit = StateAction(state, 14 + kind)

@Suppress("UNCHECKED_CAST")
/** The page submenu's "add float button": a float button added to page [pageIndex] (ClickAction 1). */
fun FloatButtonAction(pageIndex: Int, state: MutableState<Any?>, kind: Int): () -> Unit = ClickAction(pageIndex, state, 1) as () -> Unit
