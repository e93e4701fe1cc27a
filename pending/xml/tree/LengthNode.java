/*
 * Buffer node whose size is worked out again on every send: when the document's nsIndex has
 * entries, the size is the document counter minus the sink's current length, otherwise zero.
 */
package xml.tree;

import xml.io.Sink;
import xml.model.BufferNode;
import xml.model.TableNode;

public final class LengthNode extends BufferNode {
    public final DocumentNode document;

    public LengthNode(DocumentNode document) {
        super(0);
        this.document = document;
    }

    @Override
    public final void sendTo(Sink sink) {
        int size = 0;
        TableNode index = this.document.nsIndex;
        if (index.count != 0) {
            int total = this.document.counter.get();
            int start = sink.length;
            // Example: counter 120 and sink length 100 give a size of 20.
            size = total - start;
        }
        this.setSize(size, false);
        super.sendTo(sink);
    }

    @Override
    public final String toString() {
        return "size = " + this.size();
    }

    @Override
    public final byte[] bytes() {
        return this.data;
    }
}
