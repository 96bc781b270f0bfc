/*
 * Parses a table-of-contents HTML string into a TocNode tree under root, all inside the
 * constructor. searchTag scans the string from pos and returns one tag per call, or null at the
 * end; iterTag hands each tag to a TocTagHandler, which builds nodes through the package-private
 * cursor fields here. Afterwards tocPathMap finds a node by lowercased path and tocNodeMap by
 * integer id, and getMainPageInToc gives the first depth-first path whose node matched an entry.
 */
package com.lantelor.superchm.model;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TocTree {
    /**
     * Node that the next li is attached to; TocTagHandler moves it as ul tags open and close.
     */
    TocNode parent;

    //目录树的根结点。
    public TocNode root;

    private String toc;
    /**
     * Scan position in toc; it only moves forward, so the string is read once, during
     * construction.
     */
    private int pos;
    /**
     * Looked up by lowercased path with a leading slash; values are cast to ChmEntry.
     */
    Map entryMap;
    public Map tocPathMap;
    public Map tocNodeMap; //以NodeId为key

    int level = 0;
    int nodeId = 0;
    /**
     * True from an opening li until the next closing li, ul or object; param tags count only while
     * it is set.
     */
    boolean inLI = false;
    TocNode currentNode = null;
    TocNode previousNode = null;

    private final static int TAG_CONTINUE = 0;
    private final static int TAG_ERROR = 1;
    private final static int TAG_END = 2;

    public TocTree(Map entryMap, String toc) {
        this.toc = toc;
        this.entryMap = entryMap;
        parseToc();
    }

    /**
     * Replaces the entities, then URL-decodes as UTF-8, so "a&amp;b%20c" becomes "a&b c"; null
     * gives an empty string, and if decoding fails, as on a stray '%', the entity-replaced text is
     * kept.
     */
    final String cleanName(String input) {
        if (input == null) {
            return "";
        }
        input = input.replaceAll("&nbsp;", " ").replaceAll("&amp;", "&").replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&quot;", "\"").replaceAll("&apos;", "'");
        try {
            input = URLDecoder.decode(input, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return input;
    }

    /**
     * Depth-first in child order: a node with an entry yields its path, one without is searched
     * through its children; null if nothing in the subtree has an entry.
     */
    private String getChild(TocNode node) {
        if (node.hasChild()) {
            for (Iterator iterator = node.children.iterator(); iterator.hasNext(); ) {
                TocNode tocNode = (TocNode) iterator.next();
                String result = tocNode.entry != null ? tocNode.path : getChild(tocNode);
                if (result != null) {
                    return result;
                }
            }

        }
        return null;
    }

    private void iterTag(TocTagCallback callback) {
        for (TocTag tag = searchTag(); tag != null; tag = searchTag()) {
            callback.onTag(tag);
        }
    }

    private void parseToc() {
        root = new TocNode();
        root.isRoot = true;
        root.name = "ROOT";
        root.id = nodeId;
        tocPathMap = new HashMap();
        tocNodeMap = new HashMap();
        parent = root;
        currentNode = root;
        iterTag(new TocTagHandler(this));
    }

    /**
     * Returns the next complete tag, or null when no '<' remains or the text ends before the tag's
     * '>', which ends iterTag's loop. For <param name="Local" value="a.htm"> it gives name "param"
     * with props name=Local and value=a.htm.
     */
    private TocTag searchTag() {
        boolean isFind = false;
        boolean isDone = false;

        char c;
        for (; pos < toc.length(); ) {
            c = toc.charAt(pos++);
            if (c == '<') {
                isFind = true;
                break;
            }
        }
        TocTag tocTag = null;
        if (isFind) {
            tocTag = new TocTag();
            int resetPos = pos;
            //get tag.
            for (; pos < toc.length(); ) {
                c = toc.charAt(pos++);
                // Only space, CR, LF and '>' end the name; a tab stays part of it. For <li> the
                // scan ends here with isDone set, so no attributes are read.
                if (c == ' ' || c == '>' || c == '\n' || c == '\r') {
                    if (pos > resetPos) {
                        tocTag.name = toc.substring(resetPos, pos - 1).toLowerCase();
                    } else {
                        tocTag.isSuccess = false;
                    }
                    isDone = c == '>';
                    break;
                }
            }
            for (; !isDone && pos < toc.length(); ) {
                //skip whitespace.
                for (; pos < toc.length(); ) {
                    c = toc.charAt(pos++);
                    if (c == ' ' || c == '\n' || c == '\r') {
                        continue;
                    } else if (c == '>') {
                        isDone = true;
                        break;
                    } else {
                        pos--;
                        break;
                    }
                }
                if (isDone) {
                    break;
                }
                //get key.
                resetPos = pos;
                char quote = 0;
                String key = null;
                for (; pos < toc.length(); ) {
                    c = toc.charAt(pos++);
                    // Keys are lowercased; a key directly followed by '>' ends the tag without
                    // being stored.
                    if (c == '=' || c == ' ' || c == '>' || c == '\n' || c == '\r') {
                        if (pos > resetPos) {
                            key = toc.substring(resetPos, pos - 1).toLowerCase();
                        } else {
                            tocTag.isSuccess = false;
                        }
                        if (c == '>') {
                            isDone = true;
                        }
                        break;
                    }
                }
                if (isDone) {
                    break;
                }

                //get equal sign.
                for (; pos < toc.length(); ) {
                    c = toc.charAt(pos++);
                    if (c == ' ' || c == '\n' || c == '\r' || c == '=') {
                        continue;
                    } else if (c == '\'' || c == '"') {
                        quote = c;
                        break;
                    } else if (c == '>') {
                        isDone = true;
                        break;
                    } else {
                        pos--;
                        break;
                    }
                }
                if (isDone) {
                    break;
                }
                //get value.
                boolean inQuot = quote != 0;
                resetPos = pos;
                String val = null;
                boolean escaped = false;
                for (; !isDone && pos < toc.length(); ) {
                    c = toc.charAt(pos++);

                    if (inQuot) {
                        //skip the character after a backslash.
                        if (escaped) {
                            escaped = false;
                            continue;
                        } else if (!escaped && c == '\\') {
                            escaped = true;
                            continue;
                        }
                    }

                    boolean done = false;
                    if (inQuot) {
                        if (c == quote) {
                            done = true;
                        }
                    } else {
                        if (c == ' ' || c == '>' || c == '\n' || c == '\r') {
                            done = true;
                        }
                    }
                    // An '&' or '%' in a value makes the handler run cleanName on that tag's name
                    // and path.
                    if (c == '&' || c == '%') {
                        tocTag.needClean = true;
                    }
                    if (done) {
                        if (pos > resetPos) {
                            // The terminating quote, space or '>' is left out; "" stores an empty
                            // string.
                            val = toc.substring(resetPos, pos - 1);
                        } else {
                            tocTag.isSuccess = false;
                        }
                        tocTag.props.put(key, val);
                        // Only an unquoted value can end on '>'; after a closing quote the outer
                        // loop skips spaces and looks for '>'.
                        if (c == '>') {
                            isDone = true;
                            break;
                        }
                        break;
                    }
                }
            }
        }
        if (!isFind || !isDone) {
            tocTag = null;
        } else {
            // "/ul" becomes name "ul" with isClose set; a lone "/" stays as it is.
            if (tocTag.name.length() > 1) {
                if (tocTag.name.charAt(0) == '/') {
                    tocTag.name = tocTag.name.substring(1);
                    tocTag.isClose = true;
                }
            }
        }
        return tocTag;
    }

    public String getMainPageInToc() {
        return getChild(root);
    }


}
