/*
 * Wraps a node core whose target is both a NodeAdapter and a ContainerNode; begin calls the
 * container's onAttach and end calls its onDetach.
 */
package xml.tree;

import xml.core.NodeCore;
import xml.iter.NodeAdapter;

public final class ElementNode extends KindNode {
    public ElementNode(NodeCore node, int kind) {
        super(node, kind);
    }

    @Override
    public final void begin() {
        NodeAdapter adaptor = (NodeAdapter) this.target;
        ContainerNode container = (ContainerNode) adaptor;
        container.onAttach();
    }

    @Override
    public final void end() {
        NodeAdapter adaptor = (NodeAdapter) this.target;
        ContainerNode container = (ContainerNode) adaptor;
        container.onDetach();
    }
}
