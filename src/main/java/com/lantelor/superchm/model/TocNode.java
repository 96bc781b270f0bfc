/*
 * One entry of the contents tree: its display name, its path in the book, an optional ChmEntry, a
 * link to its parent and a list of child nodes.
 */
package com.lantelor.superchm.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the contents tree built by TocTree. next and previous link the nodes that have a
 * Local path in document order.
 */
public class TocNode {
    public int id;
    public String name;
    public String path;
    public ChmEntry entry;
    public boolean isRoot = false;
    public boolean isUp = false;
    public TocNode parent;
    public TocNode next;
    public TocNode previous;
    public List children = new ArrayList();

    public void addChild(TocNode node) {
        children.add(node);
    }

    /**
     * children is public and could be set to null, so the null check keeps this from throwing.
     */
    public boolean hasChild() {
        return children != null && children.size() > 0;
    }

    public boolean hasEntry() {
        return entry != null;
    }
}
