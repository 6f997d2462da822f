package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * <p>The Interface of parameter class ShareUserVehicleMappingOut.</p>
 */
public interface
  ShareUserVehicleMappingOut extends BaseInterface
{
  // get methodes
  //

  /**
   * <p>This method give you access to the <tt>VehicleId</tt>.</p>
   *
   * @return int
   */
  public int getVehicleId();

  /**
   * <p>This method give you access to the <tt>VehicleDenotation</tt>.</p>
   *
   * @return java.lang.String
   */
  public String getVehicleDenotation();

  /**
   * <p>This method give you access to the <tt>ShareUserId</tt>.</p>
   *
   * @return int
   */
  public int getShareUserId();

  /**
   * <p>This method give you access to the <tt>ShareUserName</tt>.</p>
   *
   * @return java.lang.String
   */
  public String getShareUserName();

  /**
   * <p>Returns a impl specific string representaion of the instance.</p>
   *
   * @return java.lang.String
   */
  public String toString ();
}
