/*
 * Read-only view of a share user key: a numeric id plus a modification-state string.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface ShareUserKey
  extends BaseInterface
{
  public int getId();
  public String getModificationState();
}
