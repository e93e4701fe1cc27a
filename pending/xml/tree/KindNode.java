/*
 * Wraps a node core and picks its behaviour by a fixed kind number: kind 0 treats the target as a
 * TextNode, and every other kind falls back to WrappedNode. For kind 0, begin and end forward to
 * the text node's onAttach and onDetach, and isIgnorable asks the text node. toString renders kind
 * 0 either in comment form or as its text.
 */
package xml.tree;

import app.ui.TextUtil;
import util.Utils;
import xml.core.NodeCore;
import xml.model.LabelAttr;
import xml.view.ViewModel;

public class KindNode extends WrappedNode {
    public final int kind;

    public KindNode(NodeCore core, int kind) {
        super(core);
        this.kind = kind;
    }

    private void clearState() {
        switch (this.kind) {
            default:
                return;
        }
    }

    private void flushState() {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public WrappedNode findParent() {
        switch (this.kind) {
            case 0: 
                // For kind 0 a non-null parent must be a ChildOwner, or the cast throws
                // ClassCastException.
                ChildOwner node1 = (ChildOwner) super.findParent();
                return node1;
            default:
                return super.findParent();
        }
    }

    @Override
    public void begin() {
        switch (this.kind) {
            case 0: {
                TextNode textNode = (TextNode) this.target;
                textNode.onAttach();
            } return;

            default:
                return;
        }
    }

    @Override
    public void end() {
        switch (this.kind) {
            case 0: {
                TextNode textNode = (TextNode) this.target;
                textNode.onDetach();
            } return;

            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                TextNode node = (TextNode) this.target;
                // The label is the attribute at the view's root index; comment form is used only
                // when the label is non-empty and the text is empty. Example: label x with empty
                // text gives <!--x-->.
                LabelAttr attr = node.attrAt(((ViewModel) node.view).rootRef.index);
                String text = (attr != null) ? attr.value : null;
                if (!Utils.isEmpty(text)) {
                    String val = ((TextNode) this.target).getText();
                    if (Utils.isEmpty(val)) {
                        StringBuilder builder = new StringBuilder("<!--");
                        TextNode text2 = (TextNode) this.target;
                        LabelAttr attr3 = text2.attrAt(((ViewModel) text2.view).rootRef.index);
                        String v = (attr3 != null) ? attr3.value : null;
                        return TextUtil.appendTwoStrings(builder, v, "-->");
                    }
                }
                // Otherwise the text itself is returned, with a null text shown as the string
                // null.
                String val = ((TextNode) this.target).getText();
                if (val == null) {
                    val = "null";
                }
                return val;
            }
            default:
                return super.toString();
        }
    }

    @Override
    public boolean isIgnorable() {
        switch (this.kind) {
            case 0: 
                TextNode node = (TextNode) this.target;
                return node.isIgnorable();
            default:
                return super.isIgnorable();
        }
    }
}
