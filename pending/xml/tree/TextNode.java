/*
 * Text container whose text is the value of the attribute at its slot index and whose label is the
 * attribute at its view's root index. begin gives a labelled node that has no text the id of an
 * empty-string resource entry as its slot index. isIgnorable is true when both label and text are
 * null, or when skipped is set. toString returns the text, falling back to the inherited form when
 * the text is null.
 */
package xml.tree;

import app.filter.ResourceNode;
import xml.model.FlagNode;
import xml.model.LabelAttr;
import xml.model.ValueAttr;
import xml.view.ViewModel;

public final class TextNode extends ContainerNode {
    public TextNode() {
        super(9, 1);
        this.addChild(new FlagNode(false));
        // The kind starts at 0 once the FlagNode child is added.
        this.onSetKind(0);
    }

    @Override
    public final void begin() {
        int kind = ((ViewModel) this.view).rootRef.index;
        LabelAttr attr = this.attrAt(kind);
        String value = (attr != null) ? attr.value : null;
        if (value != null) {
            // Only a labelled node with no text is changed, and it gets no entry if no resources
            // are reachable.
            if (this.getText() == null) {
                ResourceNode resource = this.resources();
                if (resource != null) {
                    ValueAttr entry = resource.findOrAddEntry("", 0);
                    this.onSetIndex(entry.id);
                }
            }
        }
    }

    public final String getText() {
        int rootId = this.slotRef.index;
        ValueAttr attr = this.attrAt(rootId);
        return (attr != null) ? attr.getValue() : null;
    }

    // -------------------------------------------------------------------------
    // Object
    // -------------------------------------------------------------------------
    @Override
    public final String toString() {
        String text = this.getText();
        if (text != null) {
            return text;
        }
        return super.toString();
    }

    @Override
    public final boolean isIgnorable() {
        int kind = ((ViewModel) this.view).rootRef.index;
        LabelAttr attr = this.attrAt(kind);
        String value = (attr != null) ? attr.value : null;
        return (value == null && this.getText() == null) || this.skipped;
    }
}
