/*
 * Base for nodes that delegate to a NodeCore target: listeners, output, sizing, bytes, finishing,
 * enabling, text and ignorability all forward to it, while subclasses supply begin and end. The
 * constructor attaches the wrapper to the core and sets the core's depth to 0. Equality and hash
 * follow the target, so a wrapper equals any wrapper with an equal target and also the target
 * itself.
 */
package xml.tree;

import java.io.IOException;
import java.io.OutputStream;
import xml.core.CoreNode;
import xml.core.NodeCore;
import xml.core.NodeLike;
import xml.io.Sink;
import xml.parse.Finder;

public abstract class WrappedNode extends CoreNode implements NodeLike {
    public final NodeCore target;

    public WrappedNode(NodeCore core) {
        this.target = core;
        core.attach(this);
        core.setDepth(0);
    }

    public abstract void begin();

    public abstract void end();

    @Override
    final public void addListener(Finder listener) {
        this.target.addListener(listener);
    }

    @Override
    final public void sendTo(Sink sink) {
        this.target.writeSink(sink);
    }

    @Override
    final public int writeTo(OutputStream stream) throws IOException {
        return this.target.writeBytes(stream);
    }

    @Override
    final public void setEnabled(boolean enabled) {
        this.target.setEnabled(enabled);
    }

    public WrappedNode findParent() {
        return (WrappedNode) this.findAncestor(WrappedNode.class);
    }

    @Override
    final public boolean equals(Object obj) {
        if (obj == this) return true;
        // Comparing targets, not wrappers, keeps equals in line with hashCode, which also uses the
        // target.
        if (obj instanceof WrappedNode) {
            WrappedNode node = (WrappedNode) obj;
            return this.target.equals(node.target);
        }
        return this.target.equals(obj);
    }

    @Override
    final public int hashCode() {
        return this.target.hashCode();
    }

    @Override
    final public void finish() {
        this.target.finish();
    }

    @Override
    final public int size() {
        return this.target.size();
    }

    @Override
    final public byte[] bytes() {
        return this.target.bytes();
    }

    @Override 
    public String toString() {
        return this.target.toString();
    }

    @Override
    public boolean isIgnorable() {
        return this.target.isIgnorable();
    }
}
