package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * Carries only a status text. An empty Info means no information is available.
 */
public interface MessageInfoOut extends BaseInterface {
/**
 * <p>
 * Text information about sending status or errors in sending.  Specifying an empty string means that no information is available.
 * </p>
 *
 * 
 * Property: Info
 */
    public java.lang.String getInfo();

    public String toString();
}
