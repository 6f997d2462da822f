/*
 * Contract for recording and querying whether a row, identified by a string key, is marked.
 */
package com.caltelix.logiweb.common;

public interface MarkedRowPersister {

    public void setRowMarked(String rowkey, boolean marked);
    public boolean isRowMarked(String rowkey);
}
