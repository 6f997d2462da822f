/*
 * Receives password change requests and may refuse or fail them with a CallException.
 */
package com.zenriro.common.swingx.event;

import com.zenriro.common.util.CallException;

import java.util.EventListener;

public interface ChangePasswordListener extends EventListener {
    public void changePassword(ChangePasswordEvent evt) throws CallException;
}
