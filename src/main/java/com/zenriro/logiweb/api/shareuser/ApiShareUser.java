/*
 * Declares the share user API: creating, updating, deleting and querying share users, and
 * maintaining their links to vehicles, orders and logbook entry grantings. Query methods take a
 * filter, a Page and an Ordering and return arrays, while link methods take id arrays or granting
 * records. Callers get an instance only through createInstance, which binds the package-private
 * implementation to a given ApiBase. Every method reports failure as ApiException.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api_internal.main.ApiBase;

public abstract class ApiShareUser {
   // share user maintenance methods
   public abstract ShareUserOut insertShareUser(ShareUserIn userInfo) throws ApiException;
   public abstract ShareUserOut updateShareUser(ShareUserKey userKey, ShareUserIn updatedUserInfo) throws ApiException;
   public abstract void deleteShareUser (ShareUserKey userKey) throws ApiException;
   public abstract ShareUserOut[] getShareUser (ShareUserFilter filter, Page page, Ordering ordering) throws ApiException;
   // share user-vehicle mapping maintenance methods
   public abstract ShareUserVehicleMappingOut[] getShareUserVehicleMapping(ShareUserVehicleMappingFilter filter, Page page, Ordering ordering) throws ApiException;
   /**
    * Takes the share user ids and the vehicle ids as two separate arrays rather than as a list of
    * pairs.
    */
   public abstract void insertShareUserVehicleMapping(int[] shareUserIds, int[] vehicleIds) throws ApiException;
   public abstract void deleteShareUserVehicleMapping(int[] shareUserIds, int[] vehicleIds) throws ApiException;
   // share user-order mapping maintenance methods
   public abstract ShareUserOrderMappingOut[] getShareUserOrderMapping(ShareUserOrderMappingFilter filter, Page page, Ordering ordering) throws ApiException;
   public abstract void insertShareUserOrderMapping(int[] shareUserIds, int[] orderIds) throws ApiException;
   public abstract void deleteShareUserOrderMapping(int[] shareUserIds, int[] orderIds) throws ApiException;
   // share user logbook entry granting maintenance methods
   public abstract ShareUserLogBookEntryGrantingOut[] getShareUserLogBookEntryGranting(ShareUserLogBookEntryGrantingFilter filter, Page page, Ordering ordering) throws ApiException;
   public abstract void insertShareUserLogBookEntryGranting(ShareUserLogBookEntryGrantingIn[] grantings) throws ApiException;
   public abstract void deleteShareUserLogBookEntryGranting(ShareUserLogBookEntryGrantingIn[] grantings) throws ApiException;
   /**
    * Takes only share user ids, unlike the other granting methods, which take full
    * ShareUserLogBookEntryGrantingIn records.
    */
   public abstract void deleteShareUserLogBookEntryGrantingAll(int[] sharedUserIds) throws ApiException;

   /**
    * Each call creates a new implementation object that holds the given base.
    */
   public static ApiShareUser createInstance(ApiBase base) {
      return (new ApiShareUserImpl(base));
   }
}
