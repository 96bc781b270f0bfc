/*
 * One tag read by TocTree.searchTag: lowercase name, close flag, attributes, decoding flag.
 */
package com.lantelor.superchm.model;

import java.util.HashMap;
import java.util.Map;

class TocTag
{
    String name;
    boolean needClean = false;
    boolean isClose = false;
    boolean isSuccess = true;
    Map props = new HashMap();

    TocTag()
    {
    }
}
