package com.zenriro.common.swingx;

import com.zenriro.common.util.CallException;

/**
 * Allows the retrieval of data based on asking for pages.
 */
public interface Pageable {
     /**
     * Reset the pager so that it starts from the beginning of a list.
     */
    void reset();
    
    /**
     * Move to the next "page".
     */
    void incPage () throws CallException;
    /**
     * Increase pageTo via increment 
     * @param incValue int - increment value
     */
    void incPage (int incValue) throws CallException;
    
    /**
     * Move to previous "page".
     */
    void decPage () throws CallException;
    /**
     * Decrease pageTo via decrement 
     * @param decValue int - decrement value
     */
    void decPage (int decValue) throws CallException;
    
    /**
     * Return the current "page number" as maintained by the pager.
     * @return <code>int</code> value
     */
    int getCurrentPage ();
        
    /**
     * Return the number of elements that will be returned/seen for a "page",
     * as specified by the initial row count. 
     * @return <code>int</code> value
     */
    int getPageSize ();
    
    /**
     * Tell the Pager what the size of the last fetch actually was.
     * @param size <code>int</code> value
     */
    void setCurrentPageSize (int size);
    
    /**
     * Return the size of the last fetch that occurred.
     * @return <code>int</code> value
     */
    int getCurrentPageSize ();
    
    /**
     * Indicate whether the current "page" is the first page.
     * @return boolean - <code>true</code> when the currentPageNumber is zero(0) or less. 
     */
    boolean isFirstPage ();
    /**
     * Indicates whether the fetch on the last "page" returned fewer than <code>
     * pageSize</code> rows, in which case it is the last page. 
     * @return <code>boolean</code>
     */
    boolean isLastPage ();        
}
