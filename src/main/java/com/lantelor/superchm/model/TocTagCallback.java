/*
 * Receives each tag TocTree.iterTag scans, in document order.
 */
package com.lantelor.superchm.model;

interface TocTagCallback
{
    void onTag(TocTag tag);
}
