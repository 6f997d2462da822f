package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

/**
 * <h4>Description</h4>
 *
 * The name of user which is allowed for read and/or write access to logiweb.<br>
 */

public interface ShareUserOut extends BaseInterface
{
  /**
   * Returns the key of user.
   * For each user the key is unique.
   * @return key
   */
	public ShareUserKey getKey ();

  /**
   * Returns the id of user.
   * Synonymous call of getKey().getId()
   * @return id of user
   */
	public int getId ();

  /**
   * Returns the name of user.
   *
   * @return name of user
   */
	public String getName ();

  /**
   * Returns the valid from date of user.
   *
   * @return valid from date
   */
	public Date getValidFrom ();

  /**
   * Returns the valid to date of user.
   *
   * @return valid to date
   */
	public Date getValidTo ();

  /**
   * Returns whether history was enabled or not.
   * @return history enabled
   */
	public boolean isHistoryEnabled ();

		/**
	 * Returns the formated content of interface instance of User.
	 * Only valid if Property: logiwebAPI.toStringDump was set to true.
	 * @return formated content
	 */
	public String toString();
}
