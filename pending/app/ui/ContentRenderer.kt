/*
 * Renders one of four composable bodies through a single two-argument function object, and the
 * constructor that was used fixes kind, which decides the branch invoke takes. Kinds 0, 2 and 3
 * only forward: they cast the stored action and state back to their real types and hand them to
 * ContentBindings.render, ItemComponents.clickableItem or Widgets.content, along with the composer
 * and changed flags built from index. Kind 1 builds its own top-start layout node, places a
 * NavigationButton for the page at index and, only while collapsed, adds a label and a badge.
 * Fields are stored untyped, so each constructor must match the branch that casts them.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.box.BoxPolicies
import app.components.ItemComponents
import app.foundation.NodeHelpers
import app.modifier.ModifierMaterializer
import app.node.NodeSetters
import app.runtime.NodeComposer
import app.runtime.RuntimeHelpers
import app.style.ContentStyle
import app.target.ContentTarget
import app.ui2.AppPage
import app.widgets.Widgets
import ui.applin.core.AppBadge
import ui.applin.core.AppLabel
import ui.applin.core.Badge
import ui.applin.core.NavigationButton

/**
 * Acts as a composable lambda: invoke takes the composer as p1 and, in kind 1 only, the changed
 * bits as p2, and it always returns Unit.
 */
class ContentRenderer : (Any?, Any?) -> Any {
    /**
     * Fixed by the constructor: 0 for ContentBindings, 1 for a navigation item, 2 for a clickable
     * item and 3 for widget content; no constructor sets any other value.
     */
    val kind: Int
    /**
     * Has two meanings: kinds 0, 2 and 3 treat it as the caller's changed bits, while kind 1
     * treats it as the position in the page list.
     */
    val index: Int
    val expanded: Boolean
    /**
     * Holds a ContentBindings, a callback or a ContentTarget depending on kind, and is cast back
     * in invoke.
     */
    val action: Any?
    val state: Any?

    constructor(index: Int, expanded: Boolean, action: () -> Any?, state: MutableState<*>) {
        // Navigation-item form: action becomes NavigationButton's selection callback and state
        // holds the page list.
        kind = 1
        this.index = index
        this.expanded = expanded
        this.action = action
        this.state = state
    }

    constructor(action: ContentBindings, expanded: Boolean, state: Modifier, index: Int) {
        // ContentBindings form; state is the modifier handed to render.
        kind = 0
        this.action = action
        this.expanded = expanded
        this.state = state
        this.index = index
    }

    constructor(state: Modifier, action: () -> Any?, expanded: Boolean, index: Int) {
        // Clickable-item form; action becomes the click callback passed to
        // ItemComponents.clickableItem.
        kind = 2
        this.state = state
        this.action = action
        this.expanded = expanded
        this.index = index
    }

    constructor(expanded: Boolean, action: ContentTarget, state: ContentStyle, index: Int) {
        // Widget-content form; state carries the ContentStyle for Widgets.content.
        kind = 3
        this.expanded = expanded
        this.action = action
        this.state = state
        this.index = index
    }

    /**
     * p1 must be a Composer in every kind; p2 is read only in kind 1, where it must be a boxed
     * Int.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when(kind){
            0-> {
                val contentColor = action as ContentBindings
                val slot = state as Modifier
                val composer = p1 as Composer
                // Forces the lowest bit on before forwarding: index 6 becomes 7, and an odd index
                // passes through unchanged.
                val changed = RuntimeHelpers.updateChangedFlags(index or 1)
                contentColor.render(expanded, slot, composer, changed)
            }

            1->{

                    val onSelectPage=action as () -> Any?
                val targetPage=state as MutableState<List<AppPage>>
                val composer=p1 as Composer
                val changed=(p2 as Int)
                val impl=composer as NodeComposer
                // The composer gets bit 0 of changed and whether the low two bits differ from 2;
                // for changed = 2 it receives (0, false). When it declines, skipToGroupEnd keeps
                // the previous output.
                if(impl.shouldExecute(changed and 1,changed and 3!=2))
                {
                    // Top-start alignment with false as the second argument, where
                    // InteractiveContent and LayoutContent pass true.
                    val measurePolicy=BoxPolicies.measurePolicy(Alignment.TopStart,false)
                    val hash=impl.compositeKeyHash.hashCode()
                    val localMap=impl.currentLocals()
                    // Materializes the empty Modifier companion, so this node carries no caller
                    // modifier.
                    val materialized=ModifierMaterializer.materialize(impl,Modifier)
                    val factory=NodeSetters.nodeFactory
                    // Opens the reusable node that impl.end(true) closes after the children; a
                    // fresh node is created only while inserting, otherwise the existing one is
                    // reused.
                    impl.startReusableNode()
                    if(impl.inserting){
                        impl.createNode(factory)
                    }
                    else{
                        impl.useNode()
                    }
                    RuntimeHelpers.update(impl,measurePolicy,NodeSetters.setMeasurePolicy)
                    RuntimeHelpers.update(impl,localMap,NodeSetters.setLocals)
                    val setHash=NodeSetters.setCompositeKeyHash
                    // Writes the key hash only on first insertion or when it differs from the
                    // remembered value, so an unchanged hash causes no node update.
                    if(impl.inserting||impl.rememberedValue()!=hash){
                        NodeHelpers.setCompositeKeyHash(hash,impl,hash,setHash)
                    }
                    RuntimeHelpers.update(impl,materialized,NodeSetters.setModifier)

                    // Shown whether collapsed or expanded, and receives the whole page list with
                    // index to pick its page.
                    NavigationButton(index,true,null,targetPage.value,expanded,onSelectPage,impl,0x30,0x04) ;

                    // Collapsed items add a label and, for most pages, a badge; expanded items
                    // show only the button.
                    if(!expanded)
                    {
                        // Every branch opens a replace group with its own key and closes it with
                        // end(false), including the empty branches. As a result, switching
                        // branches between recompositions replaces that group instead of
                        // misaligning slots.
                        impl.startReplaceGroup(-1368830456)

                        AppLabel(index,0,impl,targetPage.value)

                        // A page named Chat gets an empty group and no badge; index must be inside
                        // the list, or get throws.
                        if(targetPage.value.get(index).name!="Chat") {
                            impl.startReplaceGroup(-1368726265)
                            // alternate selects AppBadge, and otherwise Badge is used; each sits
                            // in its own group.
                            if (!targetPage.value.get(index).alternate) {
                                impl.startReplaceGroup(-1368671860)
                                Badge(index, 0, impl, targetPage.value)
                                impl.end(false)
                            }
                            else {
                                impl.startReplaceGroup(-1368586641)
                                AppBadge(index, 0, impl, targetPage.value)
                                impl.end(false)
                            }
                            impl.end(false)
                        }
                        else {
                            impl.startReplaceGroup(-1368490820)
                            impl.end(false)
                        }
                        impl.end(false)

                    }
                    else {
                        impl.startReplaceGroup(-1368472964)
                        impl.end(false)
                    }
                    // Closes the node opened by startReusableNode.
                    impl.end(true)

                }
                else impl.skipToGroupEnd()


            }

            2-> {
                val resolver = state as Modifier
                val msg = action as () -> Any?
                val composer = p1 as Composer
                // Same changed-flag handling as kind 0.
                val changed = RuntimeHelpers.updateChangedFlags(index or 1)
                ItemComponents.clickableItem(resolver, msg, expanded, composer, changed)
            }


            else ->{

                // Reached for kind 3 and for any kind not matched above.
                val target=action as ContentTarget
                val state=state as ContentStyle
                val composer= p1 as Composer
                val changed=RuntimeHelpers.updateChangedFlags(index or 1)
                Widgets.content(expanded,target,state,composer,changed)



            }
        }
        return Unit
    }
}
