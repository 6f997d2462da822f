package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.ORFilter;

/**
 * Implements logical OR operation
 *
 */
public class DTCODownloadInfoFilterOR extends DTCODownloadInfoFilter implements ORFilter {
    /**
     * Create DTCODownloadInfoFilterOR instance
     *
     * @param lhs Left hand of the filter (DTCODownloadInfoFilter)
     * @param rhs Right hand of the filter (DTCODownloadInfoFilter)
     */
    public DTCODownloadInfoFilterOR(DTCODownloadInfoFilter lhs, DTCODownloadInfoFilter rhs) {
        // Two slots: 0 is the left operand, 1 the right.
        super("DTCODownloadInfoFilterOR", 2);
        // Both operands are typed to DTCODownloadInfoFilter, so filters of another family cannot
        // be combined here.
        setGPProperty(0, "lhs", lhs, DTCODownloadInfoFilter.class);
        setGPProperty(1, "rhs", rhs, DTCODownloadInfoFilter.class);
    }

    /**
     * Create DTCODownloadInfoFilterOR instance
     */
    public DTCODownloadInfoFilterOR() {
        super("DTCODownloadInfoFilterOR", 2);
        // Both operands start null.
        setGPProperty(0, "lhs", null, DTCODownloadInfoFilter.class);
        setGPProperty(1, "rhs", null, DTCODownloadInfoFilter.class);
    }
} // DTCODownloadInfoFilterOR
