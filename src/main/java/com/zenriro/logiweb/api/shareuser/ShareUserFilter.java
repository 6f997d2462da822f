/*
 * Base filter for share user queries: a GenericParameter with class id ShareUserFilter and no
 * properties, whose protected constructor lets subclasses pass their own class id and property
 * count.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class ShareUserFilter extends GenericParameter implements BaseFilter {
    // constructor is not available to API users
    protected ShareUserFilter(String classId, int numberOfProperties) {
        super(classId, numberOfProperties);
    }

    public ShareUserFilter() {
        super("ShareUserFilter", 0);
    }
}
