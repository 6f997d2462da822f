/*
 * Handles logout requests, which may fail with a CallException.
 */
package com.zenriro.common.swingx.event;

import com.zenriro.common.util.CallException;

import java.util.EventListener;

public interface LogoutListener extends EventListener {    
    public void logout(LogoutEvent evt) throws CallException;
}
