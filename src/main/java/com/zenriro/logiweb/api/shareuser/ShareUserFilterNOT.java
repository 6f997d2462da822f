/*
 * Negates one share user filter, held as property rhs in slot 0 under class id ShareUserFilterNOT;
 * the no-argument constructor leaves it null.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

public class ShareUserFilterNOT extends ShareUserFilter implements NOTFilter {
    public ShareUserFilterNOT(ShareUserFilter rhsValue) {
        super("ShareUserFilterNOT", 1);
        setGPProperty(0, "rhs", rhsValue, ShareUserFilter.class);
    }

    public ShareUserFilterNOT() {
        super("ShareUserFilterNOT", 1);
        setGPProperty(0, "rhs", null, ShareUserFilter.class);
    }
}
