/*
 * A delegatable node that measures through a suspending call, with a coordinator scope, pointer
 * data and a continuation.
 */
package measure;

import coroutines.Continuation;

import node.DelegatableNode;
import node.NodeCoordinator;

import pointer.PointerData;

public interface ContentMeasurer extends DelegatableNode {
    Object measure(NodeCoordinator scope, PointerData constraints, Continuation cont);
}
