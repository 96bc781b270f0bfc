/*
 * Builds the TocTree node tree from the stream of tags by moving the tree's shared cursor fields.
 * An opening ul makes the node from the latest li the parent of following entries, and a closing
 * ul steps back up; an opening li adds a numbered child under that parent. Inside an li, param
 * tags fill the node's name and path, and nodes with a path are chained in reading order through
 * previous and next.
 */
package com.lantelor.superchm.model;

class TocTagHandler implements TocTagCallback {
    final TocTree tree;

    TocTagHandler(TocTree tocTree) {
        tree = tocTree;
    }

    @Override
    public void onTag(TocTag tocTag) {
        if (tocTag.name.equals("ul")) {
            if (!tocTag.isClose) {
                tree.level++;
                // Before any li, currentNode is root, so a top-level ul keeps root as the parent.
                tree.parent = tree.currentNode;
            } else if (tree.level > 0) {
                tree.level--;
                tree.parent = tree.parent.parent;
            }
            tree.inLI = false;
        } else if (tocTag.name.equals("li")) {
            if (tocTag.isClose) {
                tree.inLI = false;
            } else {
                tree.inLI = true;
                tree.currentNode = new TocNode();
                // Ids start at 1 because root keeps 0.
                tree.nodeId++;
                tree.currentNode.id = tree.nodeId;
                tree.currentNode.parent = tree.parent;
                tree.parent.addChild(tree.currentNode);
                tree.tocNodeMap.put(tree.nodeId, tree.currentNode);
            }
        } else if (tocTag.name.equals("object")) {
            if (tocTag.isClose) {
                tree.inLI = false;
            }
        } else if ("param".equals(tocTag.name)) {
            // Params after a closing li, ul or object, or before any li, are skipped.
            if (tree.inLI) {
                String paramName = (String) tocTag.props.get("name");
                if ("Name".equalsIgnoreCase(paramName)) {
                    tree.currentNode.name = (String) tocTag.props.get("value");
                    if (tocTag.needClean) {
                        tree.currentNode.name = tree.cleanName(tree.currentNode.name);
                    }
                } else if ("Local".equalsIgnoreCase(paramName)) {
                    String localPath = (String) tocTag.props.get("value");
                    if (localPath != null && localPath.length() > 0) {
                        // "Help/Intro.htm" becomes "/help/intro.htm", the key for entryMap and
                        // tocPathMap; entry stays null when entryMap has no such key.
                        String path = localPath.startsWith("/") ? localPath : "/" + localPath;
                        if (tocTag.needClean) {
                            path = tree.cleanName(path);
                        }
                        tree.currentNode.path = path.toLowerCase();
                        tree.currentNode.entry = (ChmEntry) tree.entryMap.get(tree.currentNode.path);
                        tree.tocPathMap.put(tree.currentNode.path, tree.currentNode);
                        if (tree.previousNode != null) {
                            tree.previousNode.next = tree.currentNode;
                            tree.currentNode.previous = tree.previousNode;
                        }
                        tree.previousNode = tree.currentNode;
                    }
                }
            }
        }
    }
}
