package com.zenriro.logiweb.api.smartcard;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * <p>The Interface of parameter class SCRRequest.</p>
 */
public interface
  SCRRequest extends BaseInterface
{
  // get methodes
  //

  /**
   * <p>This method give you access to the <tt>ScrId</tt>.</p>
   *
   * @return java.lang.String
   */
  public String getScrId();

  /**
   * <p>This method give you access to the <tt>DataType</tt>.</p>
   *
   * @return int
   */
  public int getDataType();

  /**
   * <p>This method give you access to the <tt>Data</tt>.</p>
   *
   * @return byte[]
   */
  public byte[] getData();

  /**
   * <p>This method give you access to the <tt>Status</tt>.</p>
   *
   * @return int
   */
  public int getStatus();

  /**
   * <p>Returns a impl specific string representaion of the instance.</p>
   *
   * @return java.lang.String
   */
  public String toString ();
}
