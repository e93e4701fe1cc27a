/*
 * A single Predicate whose test is chosen by an integer kind, with each kind casting the target to
 * a different type. Kinds 0 to 12 have their own branches, and any other value tests a
 * TypeCheckContext. Most branches check for emptiness, nullness or a zero id.
 */
package app.filter;

import archive.ArchiveEntry;

import attribute.AttributeNode;
import attribute.StringValue;

import block.Block;

import com.android.apksig.ApkVerifier;

import java.util.function.Predicate;

import node.NodeGroup;
import node.TypedNode;

import resource.AppSettings;
import resource.CoroutineFailure;
import resource.PlatformTextStyle;
import resource.TypeCheckContext;

import util.Blocks;

import xml.tree.NamespaceScope;
import xmltree.XmlElement;

public final class SwitchPredicate implements Predicate {
    public final int kind;

    public SwitchPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object target) {
        switch(this.kind) {
            case 0: 
                AppSettings self = (AppSettings)target;
                // True only for an entry with no pair, no non-zero id and no context entries. A
                // missing id item or context counts as empty.
                return self.getPair() == null && (self.idItem==null ? false : self.idItem.id != 0) == false ? (self.context == null ? false : self.context.entries.items.size() != 0) == false : false;
            case 1: 
                return ApkVerifier.a((ApkVerifier.Issue)target);
            case 2: 
                AttributeNode attr = (AttributeNode)target;
                if (!(attr.value instanceof StringValue)) {
                    return false;
                }
                TypedNode typedNode = (TypedNode)attr.findAncestor(TypedNode.class);
                String format = typedNode == null ? null : typedNode.getFormat();
                // Passes string values whose enclosing node has no format or a format other than
                // string. Formats that normalize the same as string also fail.
                return format == null ? true : "string".equals(format) ? false : !TypedNode.normalizeFormat("string").equals(TypedNode.normalizeFormat(format));
            case 3: 
                ArchiveEntry archiveEntry = (ArchiveEntry)target;
                // Rejects zero-size entries whose name ends with a slash, the zip convention for
                // directory entries.
                return !(archiveEntry.getSize() == 0L && archiveEntry.info.getName().endsWith("/"));
            case 4: 
                // True when the child iterator, opened with true, yields nothing.
                return ((TypedNode)target).children.iterator(true).hasNext() == false;
            case 5: 
                return ((Block)target).isNull() == false;
            case 6: 
                return ((NodeGroup)target).isEmpty();
            case 7: 
                XmlElement element = (XmlElement)target;
                // An element counts as empty only with no namespaces, no start-tag attributes, no
                // children and empty text.
                return element.getNamespaces().items.size() == 0 && element.getStartElement().attributes.items.size() == 0 && element.getChildren().items.size() == 0 ? Blocks.isEmpty(element.getText()) : false;
            case 8: 
                NamespaceScope NamespaceScope = (NamespaceScope)target;
                // Scopes without a parent always pass; others pass only when both prefix and uri
                // have index -1.
                return NamespaceScope.parent == null || (NamespaceScope.prefix.index == -1) && (NamespaceScope.uri.index == -1);
            case 9: 
                return !(target instanceof PlatformTextStyle);
            case 10: 
                return ((AttributeNode)target).isNull() == false;
            case 11: 
                return ((AttributeNode)target).isNull() == true;
            case 12: 
                CoroutineFailure CoroutineFailure = (CoroutineFailure)target;
                // Items without a reference pass; referenced items pass only with id 0.
                return (CoroutineFailure.getReference()!=null) ? CoroutineFailure.id == 0 : true;
            default: 
                TypeCheckContext ctx = (TypeCheckContext)target;
                // A context without an owner passes; one with an owner passes only when it has no
                // entries.
                return (ctx.owner!=null) ? (ctx.entries.items.size()==0) : true;
        }
    }
}
