/*
 * A two-argument function object whose kind picks between emitting a composable layout node and
 * appending a named group to a list held in stateHolder. In kind 0 it takes a Composer and a
 * change-flags integer. It builds a semantics modifier from a remembered ActionHandler(5), creates
 * or reuses a layout node with a top-start box measure policy, and runs the composable stored in
 * stateHolder as that node's content. In any other kind it takes a name and a list, and replaces
 * stateHolder's list with a copy that has one more NamedGroup at the end. The meaning of
 * stateHolder.value therefore depends on kind: a composable lambda in kind 0 and a list otherwise.
 */
package app.ui

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.ui2.NamedGroup

class ComposeContentHandler(val stateHolder: MutableState<Any?>, val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                // The composer decides from the low bits of the flags whether this group must run.
                // When it may skip, skipToGroupEnd keeps the slot table aligned without emitting
                // anything again.
                if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                    var properties = composer.rememberedValue()
                    // The properties lambda is created on first composition and read back from its
                    // slot on later passes, so the semantics modifier keeps the same lambda
                    // instance.
                    if (properties == Composer.Empty) {
                        properties = ActionHandler(5)
                        composer.updateRememberedValue(properties)
                    }
                    // ActionHandler(5) sets SemanticsKeys.markerKey to Unit on this node, and
                    // false means the semantics are not merged with descendants.
                    val modifier = Modifier.semantics(false, properties as (SemanticsPropertyReceiver) -> Unit)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    // startReusableNode must come before createNode or useNode, and endNode below
                    // closes it; the Updater calls in between apply to this node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }

                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    // The hash is kept in a remembered slot, so SetCompositeKeyHash is applied
                    // only on insertion or when the key hash has changed.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        composer.updateRememberedValue(hash)
                        composer.apply(hash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    (stateHolder.value as (Composer, Int) -> Any?).invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val name = p1 as String
                val items = p2 as List<*>
                // A new list is built instead of changing the old one, so the assignment gives the
                // state a different value that its readers observe. The items are copied into an
                // ArrayList, so later changes to the caller's list do not reach the stored group.
                val buffer = (stateHolder.value as List<*>).toMutableList()
                buffer.add(NamedGroup(name, ArrayList(items)))
                stateHolder.value = buffer
                return Unit
            }
        }
    }
}
