package com.zenriro.common.swingx;

import com.zenriro.common.util.CallException;
import com.zenriro.common.util.UserException;
import com.zenriro.logiweb.api.common.Page;

/**
 * Implementation of a simple pager interface.
 */
public class PageableImpl implements Pageable {
    /**
     * Used by constructors that take no size.
     */
    public static final int  DEFAULT_PAGE_SIZE = 100;
    
    //  Current page page "to";
    private Page page;
    //  Page's current page of retrieval;
    private int currentPage;
    //  Size of a single page for retrieval;
    private int pageSize;
    //  Current number of rows fetched for page (inidicating whether EOF reached);
    private int currentPageSize;
    
    public PageableImpl () {
        this (null, DEFAULT_PAGE_SIZE);
    }
    
    public PageableImpl (int pageSize)  {
        this (null, pageSize);
    }
    
    public PageableImpl (Page p) {
        this (p, DEFAULT_PAGE_SIZE);
    }
    
    /**
     * The size is not checked. reset() then positions the page at start 0.
     */
    public PageableImpl (Page p, int pageSize) {
        this.page = p;
        this.pageSize = pageSize;
        reset();
    }
    
    /**
     * Reset the pager so that it starts from the beginning of a list.
     */
    @Override
    public void reset () {
        this.currentPage = 0;
        // After a reset, currentPageSize 0 is below any positive pageSize, so isLastPage() is
        // true. incPage then throws until setCurrentPageSize reports a full page.
        setCurrentPageSize (0);
        if (this.page != null) {
            page.setStart (0);
            page.setSize (this.pageSize);
        }
    }
    
    public Page getPage () {
        return page;
    }
    
    /**
     * Move to the next "page".
     */
    @Override
    public void incPage () throws CallException {
        incPage (1);
    }
    
    /**
     * Move to a specified number of forward "pages" (starting from the current).
     * @param value <code>int</code>
     */
    @Override
    public void incPage (int value) throws CallException {
        // currentPageSize is not cleared when moving, so it still describes the last fetch until
        // the caller updates it.
        if (isLastPage())
            throw new UserException ("last page reached");
        currentPage += value;
        if (page != null) {
            // Example: page 3 with pageSize 100 gives start 300.
            page.setStart (currentPage * pageSize);
            page.setSize (pageSize);
        }
    }    
    
    /**
     * Move to previous "page".
     */
    @Override
    public void decPage () throws CallException {
        decPage (1);
    }
    
    /**
     * Move to a specified number of backward "pages" (staring from the current).
     * @param value <code>int</code>
     */
    @Override
    public void decPage (int value) throws CallException {
        // Example: at page 1, decPage(2) would give -1, so it throws and nothing changes.
        if (currentPage - value < 0)
            throw new UserException ("first page reached");
        currentPage -= value;
        if (page != null) {
            page.setStart (currentPage * pageSize);
            page.setSize (pageSize);
        }
    }    
    
    /**
     * Return the current "page number" as maintained by the pager.
     * @return <code>int</code> value
     */
    @Override
    public int getCurrentPage () {
        return currentPage;
    }
    
    /**
     * Tell the pager what the current "page number" is.
     * @param page <code>int</code> value
     */
    public void setCurrentPage (int page) {
        // Only the counter changes; the Page start is not recomputed here.
        this.currentPage = page;
    }   
    
    public void setPageSize (int pageSize) {
        // Changing the size returns to the first page and clears the fetch count.
        this.pageSize = pageSize;
        reset();
    }
    
    /**
     * Return the number of rows that can be returned (in other words the fetch size).
     * @return <code>int</code> value
     */
    @Override
    public int getPageSize () {
        return this.pageSize;
    }
    
    /**
     * Tell the Pager what the size of the last fetch actually was.
     * @param pageSize <code>int</code> value
     */
    @Override
    public void setCurrentPageSize (int pageSize) {
        this.currentPageSize = pageSize;
    }
    
    /**
     * Return the size of the last fetch that occurred.
     * @return <code>int</code> value
     */
    @Override
    public int getCurrentPageSize () {
        return this.currentPageSize;
    }
    
    /**
     * Indicates the current "page" is the first page.
     * @return <true> when the currentPageNumber is zero(0) or less. 
     */
    @Override
    public boolean isFirstPage () {
        return (getCurrentPage () <= 0);
    }
    
    /**
     * Indicates whether the fetch on the last "page" returned fewer than <code>
     * pageSize</code> rows, in which case it is the last page. 
     * @return <true> when the returned size is less than the requested fetch size. 
     */
    @Override
    public boolean isLastPage () {
        // Example: pageSize 100 and 37 rows fetched means last page. A fetch of exactly 100 is not
        // treated as last, even if the next page turns out empty.
        return (getCurrentPageSize () < getPageSize ());
    }    
    
}
