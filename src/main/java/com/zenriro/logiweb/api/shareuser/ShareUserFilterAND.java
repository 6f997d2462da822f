/*
 * Combines two share user filters under class id ShareUserFilterAND, stored as property lhs in
 * slot 0 and rhs in slot 1; the no-argument constructor leaves both slots null.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

public class ShareUserFilterAND extends ShareUserFilter implements ANDFilter {
    public ShareUserFilterAND(ShareUserFilter lhsValue, ShareUserFilter rhsValue) {
        super("ShareUserFilterAND", 2);
        setGPProperty(0, "lhs", lhsValue, ShareUserFilter.class);
        setGPProperty(1, "rhs", rhsValue, ShareUserFilter.class);
    }

    public ShareUserFilterAND() {
        super("ShareUserFilterAND", 2);
        setGPProperty(0, "lhs", null, ShareUserFilter.class);
        setGPProperty(1, "rhs", null, ShareUserFilter.class);
    }
}
