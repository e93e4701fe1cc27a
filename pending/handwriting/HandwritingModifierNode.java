/*
 * Combines focus tracking, pointer forwarding and a wider touch area into one modifier node. Focus
 * events keep focused up to date. Pointer events and cancellations go to a
 * SuspendingPointerInputNode created and delegated in the constructor, whose handler is a
 * PointerInputLambda given this node. The touch area grows on each side by
 * HandwritingBounds.expansion, turned into pixels with the density of the layout node.
 */
package handwriting;

import androidx.compose.foundation.text.handwriting.HandwritingBounds;

import focus.FocusEventModifierNode;
import focus.FocusRequesterModifierNode;
import focus.FocusState;

import functions.Function0;

import app.ui.PointerInputLambda;

import node.DelegatableNodes;
import node.DelegatingNode;
import node.DpTouchBoundsExpansion;
import node.PointerInputModifierNode;
import node.TouchBounds;
import node.TouchBoundsExpansion;

import pointer.PointerEvent;
import pointer.PointerEventPass;
import pointer.SuspendingPointerInput;
import pointer.SuspendingPointerInputNode;

import unit.TextUnitDensity;

public final class HandwritingModifierNode extends DelegatingNode implements PointerInputModifierNode, FocusEventModifierNode, FocusRequesterModifierNode {
    public Function0 content;
    /**
     * This field is updated from every focus event.
     */
    public boolean focused;
    public final SuspendingPointerInputNode pointerNode;

    public HandwritingModifierNode(Function0 content) {
        this.content = content;
        // The pointer handler receives this node itself, so it can reach its fields.
        PointerInputLambda pointerInputLambda = new PointerInputLambda(3, this);
        PointerEvent emptyEvent = SuspendingPointerInput.emptyEvent;
        SuspendingPointerInputNode pointerInputNode = new SuspendingPointerInputNode((Object) null, (Object) null, pointerInputLambda);
        // The child pointer node is registered as a delegate and also kept in pointerNode, so the
        // overrides below can forward to it.
        delegate(pointerInputNode);
        this.pointerNode = pointerInputNode;
    }

    @Override // focus.FocusEventModifierNode
    public final void onFocusEvent(FocusState focusState) {
        this.focused = focusState.isFocused();
    }

    @Override // node.PointerInputModifierNode
    public final void onCancelPointerInput() {
        this.pointerNode.onCancelPointerInput();
    }

    @Override // node.PointerInputModifierNode
    public final void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pass, long bounds) {
        this.pointerNode.onPointerEvent(pointerEvent, pass, bounds);
    }

    @Override // node.PointerInputModifierNode
    public final long getTouchBoundsExpansion() {
        DpTouchBoundsExpansion expansion = HandwritingBounds.expansion;
        // Density comes from the layout node this node is attached to.
        TextUnitDensity textUnitDensity = DelegatableNodes.requireLayoutNode(this).density;
        expansion.getClass();
        int stable = TouchBoundsExpansion.stable;
        // Start, top, end and bottom are each rounded to whole pixels and packed into one long by
        // TouchBounds.expand.
        return TouchBounds.expand(textUnitDensity.roundToPx(expansion.start), textUnitDensity.roundToPx(expansion.top), textUnitDensity.roundToPx(expansion.end), textUnitDensity.roundToPx(expansion.bottom));
    }
}
