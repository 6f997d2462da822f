package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

/**
 * Implements logical NOT operation 
 *
 */
public class DTCODownloadInfoFilterNOT extends DTCODownloadInfoFilter implements NOTFilter {
    /**
     * Creates DTCODownloadInfoFilterNOT instance
     *
     * @param rhs DTCODownloadInfoFilter inner filter or subfilter
     */
    public DTCODownloadInfoFilterNOT(DTCODownloadInfoFilter rhs) {
        // One slot, holding the subfilter being negated.
        super("DTCODownloadInfoFilterNOT", 1);
        // The slot is typed to DTCODownloadInfoFilter, so only download-info filters can be
        // negated here.
        setGPProperty(0, "rhs", rhs, DTCODownloadInfoFilter.class);
    }

    /**
     * Creates DTCODownloadInfoFilterNOT instance
     */
    public DTCODownloadInfoFilterNOT() {
        super("DTCODownloadInfoFilterNOT", 1);
        // The subfilter is left null.
        setGPProperty(0, "rhs", null, DTCODownloadInfoFilter.class);
    }
} // DTCODownloadInfoFilterNOT
