package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

/**
 *	Output data of an assignment.
 */
class AssignmentOutImpl
      extends GenericParameter
      implements Cloneable, AssignmentOut
{
   /**
    *	Constructor.
    */
   AssignmentOutImpl()
   {
      // The count of 30 fixes the property slots at indices 0 to 29. Every getter, setter,
      // checkNames() and toString() addresses a property by these indices. Adding or moving a
      // property means changing the count and all of those places in the same order.
      super("AssignmentOut", 30);
      // Every property starts unset (null). The getters below decide how an unset value is
      // reported.
      setGPProperty(0, "Key", null, AssignmentKey.class);
      setIntegerProperty(1, "VehicleId", null);
      setIntegerProperty(2, "AreaId", null);
      setIntegerProperty(3, "MessageBehaviour", null);
      setIntegerProperty(4, "MessageDelay", null);
      setDateProperty(5, "StartDate", null);
      setDateProperty(6, "EndDate", null);
      setIntegerProperty(7, "Status", null);
      setDateProperty(8, "LastMessageTimeStamp", null);
      setIntegerProperty(9, "LastMessageType", null);
      setStringProperty(10, "VehicleDenotation", null);
      setBooleanProperty(11, "VehiclePositionKnown", null);
      setDateProperty(12, "VehiclePositionTimeStamp", null);
      setBooleanProperty(13, "VehiclePositionFresh", null);
      setStringProperty(14, "VehiclePositionDesc", null);
      setStringProperty(15, "VehicleCountryOfPosition", null);
      setDoubleProperty(16, "VehicleLongitude", null);
      setDoubleProperty(17, "VehicleLatitude", null);
      setIntegerProperty(18, "VehicleMapPositionX", null);
      setIntegerProperty(19, "VehicleMapPositionY", null);
      setStringProperty(20, "AreaDenotation", null);
      setIntegerProperty(21, "AreaType", null);
      setDoubleProperty(22, "AreaLongitude", null);
      setDoubleProperty(23, "AreaLatitude", null);
      setDoubleProperty(24, "AreaRadiusKm", null);
      setIntegerProperty(25, "AreaMapPositionX", null);
      setIntegerProperty(26, "AreaMapPositionY", null);
      setIntegerProperty(27, "AreaMapRadius", null);
      // This is the only array property. Its elements are typed as PolygonPointOut, not as the
      // PolygonPointIn classes used for input.
      setGPArrayProperty(28, "AreaPolygonPoint", null, PolygonPointOut[].class);
      setIntegerProperty(29, "AreaStatus", null);
   }   // AssignmentOutImpl(void)




   /**
    *	Get the Key (Unit of Assignment).
    *
    *	@return The Key (Unit of Assignment).
    */
   public AssignmentKey getKey()
   {
      return (AssignmentKey) getPropertyValue(0);
   }   // getKey()


   /**
    *	Get the Id of the vehicle.
    *
    *	@return The Id of the vehicle.
    */
   public int getVehicleId()
   {
      // Unset int properties are reported as 0. Use the matching ...Obj getter to tell "unset"
      // from a real 0.
      final Integer temp = (Integer) getPropertyValue(1);
      return (null == temp) ? 0 : temp;
   }   // getVehicleId()
   /**
    *	Get the Id of the vehicle.
    *
    *	@return The Id of the vehicle.
    */
   public Integer getVehicleIdObj()
   {
      return (Integer) getPropertyValue(1);
   }   // getVehicleIdObj()


   /**
    *	Get the Id of the area.
    *
    *	@return The Id of the area.
    */
   public int getAreaId()
   {
      final Integer temp = (Integer) getPropertyValue(2);
      return (null == temp) ? 0 : temp;
   }   // getAreaId()
   /**
    *	Get the Id of the area.
    *
    *	@return The Id of the area.
    */
   public Integer getAreaIdObj()
   {
      return (Integer) getPropertyValue(2);
   }   // getAreaIdObj()


   /**
    *	Get the Message Behaviour (enter area, leave area or both events).<br>
    *	Valid values for this field are the MSGBEHAVIOUR_* constants in GeofencingConstants.<br>
    *
    *   <br>
    *
    *	@see GeofencingConstants
    *
    *	@return The Message Behaviour (enter area, leave area or both events).<br>
    *
    */
   public int getMessageBehaviour()
   {
      final Integer temp = (Integer) getPropertyValue(3);
      // 0 is returned when unset, and 0 is none of the MSGBEHAVIOUR_* values (1 to 3).
      return (null == temp) ? 0 : temp;
   }   // getMessageBehaviour()
   /**
    *	Get the Message Behaviour (enter area, leave area or both events).<br>
    *	Valid values for this field are the MSGBEHAVIOUR_* constants in GeofencingConstants.<br>
    *
    *   <br>
    *
    *	@see GeofencingConstants
    *
    *	@return The Message Behaviour (enter area, leave area or both events).<br>
    *
    */
   public Integer getMessageBehaviourObj()
   {
      return (Integer) getPropertyValue(3);
   }   // getMessageBehaviourObj()


   /**
    *	Get the time resp. number of messages from vehicle in area before an entry message appears.
    *
    *	@return The time resp. number of messages from vehicle in area before an entry message appears.
    */
   public int getMessageDelay()
   {
      final Integer temp = (Integer) getPropertyValue(4);
      return (null == temp) ? 0 : temp;
   }   // getMessageDelay()
   /**
    *	Get the time resp. number of messages from vehicle in area before an entry message appears.
    *
    *	@return The time resp. number of messages from vehicle in area before an entry message appears.
    */
   public Integer getMessageDelayObj()
   {
      return (Integer) getPropertyValue(4);
   }   // getMessageDelayObj()


   /**
    *	Get the Start Date (in / valid to).
    *
    *	@return The Start Date (in / valid to).
    */
   public Date getStartDate()
   {
      return (Date) getPropertyValue(5);
   }   // getStartDate()
   /**
    *	Check or check the Start Date (in / valid to) is set.
    *
    *	@return <code>true</code> if the Start Date (in / valid to) is set, else <code>false</code>.
    */
   public boolean isStartDateSet()
   {
      // Dates have no default value, so getStartDate() returns null exactly when this returns
      // false.
      return (getPropertyValue(5) != null);
   }
   /**
    *	Get the End Date (in / valid to).
    *
    *	@return The End Date (in / valid to).
    */
   public Date getEndDate()
   {
      return (Date) getPropertyValue(6);
   }   // getEndDate()
   /**
    *	Check or check the End Date (in / valid to) is set.
    *
    *	@return <code>true</code> if the End Date (in / valid to) is set, else <code>false</code>.
    */
   public boolean isEndDateSet()
   {
      return (getPropertyValue(6) != null);
   }
   /**
    *	Get the Status of the assignment.<br>
    *	Valid values for this field are the ASSIGNMENTSTATUS_* constants in GeofencingConstants.<br>
    *
    *   <br>
    *
    *    Value: Inactive       =0<br>
    *    Value: Activating     =1<br>
    *    Value: Active         =2<br>
    *    Value: Deactivating   =3<br>
    *
    *
    *
    *	@see GeofencingConstants
    *
    *	@return The Status of the assignment.<br>
    *
    */
   public int getStatus()
   {
      final Integer temp = (Integer) getPropertyValue(7);
      // An unset status reads as 0, which equals ASSIGNMENTSTATUS_INACTIVE. Only getStatusObj()
      // shows whether the status was ever set.
      return (null == temp) ? 0 : temp;
   }   // getStatus()
   /**
    *	Get the Status of the assignment.<br>
    *	Valid values for this field are the ASSIGNMENTSTATUS_* constants in GeofencingConstants.<br>
    *
    *   <br>
    *
    *    Value: Inactive       =0<br>
    *    Value: Activating     =1<br>
    *    Value: Active         =2<br>
    *    Value: Deactivating   =3<br>
    *
    *
    *
    *	@see GeofencingConstants
    *
    *	@return The Status of the assignment.<br>
    *
    */
   public Integer getStatusObj()
   {
      return (Integer) getPropertyValue(7);
   }   // getStatusObj()


   /**
    *	Get the Time stamp of the last received message from vehicle.
    *
    *	@return The Time stamp of the last received message from vehicle.
    */
   public Date getLastMessageTimeStamp()
   {
      return (Date) getPropertyValue(8);
   }   // getLastMessageTimeStamp()
   /**
    *	Check or check the Time stamp of the last received message from vehicle is set.
    *
    *	@return <code>true</code> if the Time stamp of the last received message from vehicle is set, else <code>false</code>.
    */
   public boolean isLastMessageTimeStampSet()
   {
      return (getPropertyValue(8) != null);
   }
   /**
    *	Get the The type of last vehicle message.
    *
    *	@return The The type of last vehicle message.<br>
    *
    */
   public int getLastMessageType()
   {
      final Integer temp = (Integer) getPropertyValue(9);
      return (null == temp) ? 0 : temp;
   }   // getLastMessageType()
   /**
    *	Get the The type of last vehicle message.
    *
    *	@return The The type of last vehicle message.<br>
    *
    */
   public Integer getLastMessageTypeObj()
   {
      return (Integer) getPropertyValue(9);
   }   // getLastMessageTypeObj()


   /**
    *	Get the denotation of the vehicle.
    *
    *	@return The denotation of the vehicle.
    */
   public String getVehicleDenotation()
   {
      final String temp = (String) getPropertyValue(10);
      // Unset strings are reported as "". There is no Obj or isSet variant, so an unset denotation
      // and an empty one look the same.
      return (null == temp) ? "" : temp;
   }   // getVehicleDenotation()

   /**
    *	Check the vehicle position of the site is known.
    *
    *	@return <code>true</code> if the vehicle position of the site is known, <code>false</code> if not, or <code>null</code> if unset.
    */
   public Boolean getVehiclePositionKnownObj()
   {
      return (Boolean) getPropertyValue(11);
   }
   /**
    *	Check the vehicle position of the site is known.
    *
    *	@return <code>true</code> if the vehicle position of the site is known or <code>false</code> if not.
    */
   public boolean isVehiclePositionKnown()
   {
      Boolean temp = (Boolean) getPropertyValue(11);
      // An unset flag reads as false, the same as an explicit false. getVehiclePositionKnownObj()
      // keeps the difference.
      return (null == temp) ? false : temp.booleanValue();
   }
   /**
    *	Get the Timestamp of last report of the vehicle.
    *
    *	@return The Timestamp of last report of the vehicle.
    */
   public Date getVehiclePositionTimeStamp()
   {
      return (Date) getPropertyValue(12);
   }   // getVehiclePositionTimeStamp()

   /**
    *	Check if vehicle position is fresh.
    *
    *	@return <code>true</code> if vehicle position is fresh, <code>false</code> if not, or <code>null</code> if unset.
    */
   public Boolean getVehiclePositionFreshObj()
   {
      return (Boolean) getPropertyValue(13);
   }
   /**
    *	Check if vehicle position is fresh.
    *
    *	@return <code>true</code> if vehicle position is fresh or <code>false</code> if not.
    */
   public boolean isVehiclePositionFresh()
   {
      Boolean temp = (Boolean) getPropertyValue(13);
      return (null == temp) ? false : temp.booleanValue();
   }
   /**
    *	Get the current position of the vehicle.
    *
    *	@return The current position of the vehicle.
    */
   public String getVehiclePositionDesc()
   {
      final String temp = (String) getPropertyValue(14);
      return (null == temp) ? "" : temp;
   }   // getVehiclePositionDesc()

   /**
    *	Get the current Country of the vehicle.
    *
    *	@return The current Country of the vehicle.
    */
   public String getVehicleCountryOfPosition()
   {
      final String temp = (String) getPropertyValue(15);
      return (null == temp) ? "" : temp;
   }   // getVehicleCountryOfPosition()

   /**
    *	Get The longitude.
    *
    *	@return The longitude.
    */
   public double getVehicleLongitude()
   {
      final Double temp = (Double) getPropertyValue(16);
      // Unset coordinates read as 0.0, which is also a valid longitude or latitude. Check
      // getVehicleLongitudeObj() before trusting the value.
      return (null == temp) ? 0.0 : temp;
   }   // getVehicleLongitude()
   /**
    *	Get The longitude.
    *
    *	@return The longitude.
    */
   public Double getVehicleLongitudeObj()
   {
      return (Double) getPropertyValue(16);
   }   // getVehicleLongitudeObj()

   /**
    *	Get The latitude.
    *
    *	@return The latitude.
    */
   public double getVehicleLatitude()
   {
      final Double temp = (Double) getPropertyValue(17);
      return (null == temp) ? 0.0 : temp;
   }   // getVehicleLatitude()
   /**
    *	Get The latitude.
    *
    *	@return The latitude.
    */
   public Double getVehicleLatitudeObj()
   {
      return (Double) getPropertyValue(17);
   }   // getVehicleLatitudeObj()

   /**
    *	Get The x-coordinate in local Common Logi View Map .
    *
    *	@return The x-coordinate in local Common Logi View Map .
    */
   public int getVehicleMapPositionX()
   {
      final Integer temp = (Integer) getPropertyValue(18);
      return (null == temp) ? 0 : temp;
   }   // getVehicleMapPositionX()
   /**
    *	Get The x-coordinate in local Common Logi View Map .
    *
    *	@return The x-coordinate in local Common Logi View Map .
    */
   public Integer getVehicleMapPositionXObj()
   {
      return (Integer) getPropertyValue(18);
   }   // getVehicleMapPositionXObj()

   /**
    *	Get The y-coordinate in local Common Logi View Map.
    *
    *	@return The y-coordinate in local Common Logi View Map.
    */
   public int getVehicleMapPositionY()
   {
      final Integer temp = (Integer) getPropertyValue(19);
      return (null == temp) ? 0 : temp;
   }   // getVehicleMapPositionY()
   /**
    *	Get The y-coordinate in local Common Logi View Map.
    *
    *	@return The y-coordinate in local Common Logi View Map.
    */
   public Integer getVehicleMapPositionYObj()
   {
      return (Integer) getPropertyValue(19);
   }   // getVehicleMapPositionYObj()

   /**
    *	Get the denotation of the area.
    *
    *	@return The denotation of the area.
    */
   public String getAreaDenotation()
   {
      final String temp = (String) getPropertyValue(20);
      return (null == temp) ? "" : temp;
   }   // getAreaDenotation()

   /**
    *	Get the Area Type (Circle / Polygon).<br>
    *	Valid values for this field are the AREATYPE_* constants in GeofencingConstants.<br>
    *
    *   <br>
    *
    *    Value: Circle    =1<br>
    *    Value: Polygon        =2<br>
    *
    *	@see GeofencingConstants
    *
    *	@return The Area Type (Circle / Polygon).<br>
    *
    */
   public int getAreaType()
   {
      final Integer temp = (Integer) getPropertyValue(21);
      // 0 is returned when unset and matches neither AREATYPE_CIRCLE (1) nor AREATYPE_POLYGON (2).
      return (null == temp) ? 0 : temp;
   }   // getAreaType()
   /**
    *	Get the Area Type (Circle / Polygon).<br>
    *	Valid values for this field are the AREATYPE_* constants in GeofencingConstants.<br>
    *
    *   <br>
    *
    *    Value: Circle    =1<br>
    *    Value: Polygon        =2<br>
    *
    *	@see GeofencingConstants
    *
    *	@return The Area Type (Circle / Polygon).<br>
    *
    */
   public Integer getAreaTypeObj()
   {
      return (Integer) getPropertyValue(21);
   }   // getAreaTypeObj()



   /**
    *	Get The longitude of center of circle.
    *
    *	@return The longitude of center of circle.
    */
   public double getAreaLongitude()
   {
      final Double temp = (Double) getPropertyValue(22);
      return (null == temp) ? 0.0 : temp;
   }   // getAreaLongitude()
   /**
    *	Get The longitude of center of circle.
    *
    *	@return The longitude of center of circle.
    */
   public Double getAreaLongitudeObj()
   {
      return (Double) getPropertyValue(22);
   }   // getAreaLongitudeObj()

   /**
    *	Get The latitude of center of circle.
    *
    *	@return The latitude of center of circle.
    */
   public double getAreaLatitude()
   {
      final Double temp = (Double) getPropertyValue(23);
      return (null == temp) ? 0.0 : temp;
   }   // getAreaLatitude()
   /**
    *	Get The latitude of center of circle.
    *
    *	@return The latitude of center of circle.
    */
   public Double getAreaLatitudeObj()
   {
      return (Double) getPropertyValue(23);
   }   // getAreaLatitudeObj()

   /**
    *	Get The radius of the circle in kilometers.
    *
    *	@return The radius of the circle in kilometers.
    */
   public double getAreaRadiusKm()
   {
      final Double temp = (Double) getPropertyValue(24);
      return (null == temp) ? 0.0 : temp;
   }   // getAreaRadiusKm()
   /**
    *	Get The radius of the circle in kilometers.
    *
    *	@return The radius of the circle in kilometers.
    */
   public Double getAreaRadiusKmObj()
   {
      return (Double) getPropertyValue(24);
   }   // getAreaRadiusKmObj()

   /**
    *	Get The X-position of the center of circle
    *		in local Common Logi View Map.
    *
    *	@return The X-position of the center of circle
    *		in local Common Logi View Map.
    */
   public int getAreaMapPositionX()
   {
      final Integer temp = (Integer) getPropertyValue(25);
      return (null == temp) ? 0 : temp;
   }   // getAreaMapPositionX()
   /**
    *	Get The X-position of the center of circle in local Common Logi View Map.
    *
    *	@return The X-position of the center of circle in local Common Logi View Map.
    */
   public Integer getAreaMapPositionXObj()
   {
      return (Integer) getPropertyValue(25);
   }   // getAreaMapPositionXObj()

   /**
    *	Get The Y-position of the center of circle
    *		from local Common Logi View Map.
    *
    *	@return The Y-position of the center of circle
    *		from local Common Logi View Map.
    */
   public int getAreaMapPositionY()
   {
      final Integer temp = (Integer) getPropertyValue(26);
      return (null == temp) ? 0 : temp;
   }   // getAreaMapPositionY()
   /**
    *	Get The y-position of the center of circle from local Common Logi View Map.
    *
    *	@return The y-position of the center of circle from local Common Logi View Map.
    */
   public Integer getAreaMapPositionYObj()
   {
      return (Integer) getPropertyValue(26);
   }   // getAreaMapPositionYObj()

   /**
    *	Get The radius in corresponding to local Common Logi View Map in pixels.
    *
    *	@return The radius in corresponding to local Common Logi View Map in pixels.
    */
   public int getAreaMapRadius()
   {
      final Integer temp = (Integer) getPropertyValue(27);
      return (null == temp) ? 0 : temp;
   }   // getAreaMapRadius()
   /**
    *	Get The radius in corresponding to local Common Logi View Map in pixels.
    *
    *	@return The radius in corresponding to local Common Logi View Map in pixels.
    */
   public Integer getAreaMapRadiusObj()
   {
      return (Integer) getPropertyValue(27);
   }   // getAreaMapRadiusObj()

   /**
    *	Get array of polygon points.
    *
    *	@return array of polygon points.
    */
   public com.zenriro.logiweb.api.geofencing.PolygonPointOut[] getAreaPolygonPoint()
   {

      // This getter may return null and has no empty-array default, so callers must check for null
      // before reading the length.
      return (com.zenriro.logiweb.api.geofencing.PolygonPointOut[])(PolygonPointOut[]) getPropertyValue(28);
   }   // getAreaPolygonPoint()

   /**
    *	Get the Status of an Area, describes the
    *		deletion status of the area.<br>
    *	Valid values for this field are the AREASTATUS_* constants in GeofencingConstants.<br>
    *
    *   <br>
    *
    *    Value: Unused      =0<br>
    *    Value: Inactive =1<br>
    *    Value: Active       =2<br>
    *
    *
    *
    *	@see GeofencingConstants
    *
    *	@return The Status of an Area, describes the
    *		deletion status of the area.<br>
    *
    */
   public int getAreaStatus()
   {
      final Integer temp = (Integer) getPropertyValue(29);
      // An unset area status reads as 0, which equals AREASTATUS_UNUSED. Use getAreaStatusObj() to
      // tell them apart.
      return (null == temp) ? 0 : temp;
   }   // getAreaStatus()
   /**
    *	Get the Status of an Area, describes the
    *		deletion status of the area.<br>
    *	Valid values for this field are the AREASTATUS_* constants in GeofencingConstants.<br>
    *
    *   <br>
    *
    *    Value: Unused      =0<br>
    *    Value: Inactive =1<br>
    *    Value: Active       =2<br>
    *
    *
    *
    *	@see GeofencingConstants
    *
    *	@return The Status of an Area, describes the
    *		deletion status of the area.<br>
    *
    */
   public Integer getAreaStatusObj()
   {
      return (Integer) getPropertyValue(29);
   }   // getAreaStatusObj()



   /**
    *	Get the Unit of Assignment > Identifier Key.
    *
    *	@return The Unit of Assignment > Identifier Key.
    */
   public int getId()
   {
      // The key must be set first; with no key this throws NullPointerException.
      return getKey().getId();
   }



   /**
    *	Set the Key (Unit of Assignment).
    *
    *	@param param The new Key (Unit of Assignment).
    */
   public void setKey(final AssignmentKey param)
   {
      // The key is the only property that equals() compares.
      changeProperty(0, param);
   }   // setKey()




   /**
    *	Set the Id of the vehicle.
    *
    *	@param param The new Id of the vehicle.
    */
   public void setVehicleId(final Integer param)
   {
      // The Integer overload lets a caller pass null, which the int overload below cannot express.
      changeProperty(1, param);
   }   // setVehicleId()

   /**
    *	Set the Id of the vehicle.
    *
    *	@param param The new Id of the vehicle.
    */
   public void setVehicleId(final int param)
   {
      // The int overload always stores a boxed value, so the ...Obj getter returns non-null
      // afterwards.
      changeProperty(1, new Integer(param));
   }
   /**
    *	Set the Id of the area.
    *
    *	@param param The new Id of the area.
    */
   public void setAreaId(final Integer param)
   {
      changeProperty(2, param);
   }   // setAreaId()

   /**
    *	Set the Id of the area.
    *
    *	@param param The new Id of the area.
    */
   public void setAreaId(final int param)
   {
      changeProperty(2, new Integer(param));
   }
   /**
    *	Set the Message Behaviour (enter area, leave area or both events).
    *	(Valid values are the MSGBEHAVIOUR_* constants in GeofencingConstants)
    *
    *	@see GeofencingConstants
    *
    *	@param param The new Message Behaviour (enter area, leave area or both events).
    */
   public void setMessageBehaviour(final Integer param)
   {
      changeProperty(3, param);
   }   // setMessageBehaviour()

   /**
    *	Set the Message Behaviour (enter area, leave area or both events).
    *	(Valid values are the MSGBEHAVIOUR_* constants in GeofencingConstants)
    *
    *	@see GeofencingConstants
    *
    *	@param param The new Message Behaviour (enter area, leave area or both events).
    */
   public void setMessageBehaviour(final int param)
   {
      changeProperty(3, new Integer(param));
   }
   /**
    *	Set the time resp. number of messages from vehicle in area before an entry message appears.
    *
    *	@param param The new time resp. number of messages from vehicle in area before an entry message appears.
    */
   public void setMessageDelay(final Integer param)
   {
      changeProperty(4, param);
   }   // setMessageDelay()

   /**
    *	Set the time resp. number of messages from vehicle in area before an entry message appears.
    *
    *	@param param The new time resp. number of messages from vehicle in area before an entry message appears.
    */
   public void setMessageDelay(final int param)
   {
      changeProperty(4, new Integer(param));
   }
   /**
    *	Set the Start Date (in / valid to).
    *
    *	@param param The new Start Date (in / valid to).
    */
   public void setStartDate(final Date param)
   {
      changeProperty(5, param);
   }   // setStartDate()




   /**
    *	Set the End Date (in / valid to).
    *
    *	@param param The new End Date (in / valid to).
    */
   public void setEndDate(final Date param)
   {
      changeProperty(6, param);
   }   // setEndDate()




   /**
    *	Set the Status of the assignment.<br>
    *	(Valid values are the ASSIGNMENTSTATUS_* constants in GeofencingConstants)
    *
    *	@see GeofencingConstants
    *
    *	@param param The new Status of the assignment.<br>
    */
   public void setStatus(final Integer param)
   {
      changeProperty(7, param);
   }   // setStatus()

   /**
    *	Set the Status of the assignment.<br>
    *	(Valid values are the ASSIGNMENTSTATUS_* constants in GeofencingConstants)
    *
    *	@see GeofencingConstants
    *
    *	@param param The new Status of the assignment.<br>
    */
   public void setStatus(final int param)
   {
      changeProperty(7, new Integer(param));
   }
   /**
    *	Set the Time stamp of the last received message from vehicle.
    *
    *	@param param The new Time stamp of the last received message from vehicle.
    */
   public void setLastMessageTimeStamp(final Date param)
   {
      changeProperty(8, param);
   }   // setLastMessageTimeStamp()




   /**
    *	Set the The type of last vehicle message.
    *
    *	@param param The new The type of last vehicle message.<br>
    */
   public void setLastMessageType(final Integer param)
   {
      changeProperty(9, param);
   }   // setLastMessageType()

   /**
    *	Set The type of last vehicle message.
    *
    *	@param param The new The type of last vehicle message.<br>
    */
   public void setLastMessageType(final int param)
   {
      changeProperty(9, new Integer(param));
   }
   /**
    *	Set the denotation of the vehicle.
    *
    *	@param param The new denotation of the vehicle.
    */
   public void setVehicleDenotation(final String param)
   {
      changeProperty(10, param);
   }   // setVehicleDenotation()




   /**
    *	Set the vehicle position of the site is known.
    *
    *	@param param The new vehicle position of the site.
    */
   public void setVehiclePositionKnown(final Boolean param)
   {
      // Only a Boolean overload exists, so callers pass Boolean values or null.
      changeProperty(11, param);
   }   // setVehiclePositionKnown()




   /**
    *	Set the Timestamp of last report of the vehicle.
    *
    *	@param param The new Timestamp of last report of the vehicle.
    */
   public void setVehiclePositionTimeStamp(final Date param)
   {
      changeProperty(12, param);
   }   // setVehiclePositionTimeStamp()




   /**
    *	Set if vehicle position is fresh.
    *
    *	@param param The new vehicle position fresh state.
    */
   public void setVehiclePositionFresh(final Boolean param)
   {
      changeProperty(13, param);
   }   // setVehiclePositionFresh()




   /**
    *	Set the current position of the vehicle.
    *
    *	@param param The new current position of the vehicle.
    */
   public void setVehiclePositionDesc(final String param)
   {
      changeProperty(14, param);
   }   // setVehiclePositionDesc()




   /**
    *	Set the current Country of the vehicle.
    *
    *	@param param The new current Country of the vehicle.
    */
   public void setVehicleCountryOfPosition(final String param)
   {
      changeProperty(15, param);
   }   // setVehicleCountryOfPosition()




   /**
    *	Set The longitude.
    *
    *	@param param The new The longitude.
    */
   public void setVehicleLongitude(final Double param)
   {
      changeProperty(16, param);
   }   // setVehicleLongitude()

   /**
    *	Set The longitude.
    *
    *	@param param The new The longitude.
    */
   public void setVehicleLongitude(final double param)
   {
      changeProperty(16, new Double(param));
   }
   /**
    *	Set The latitude.
    *
    *	@param param The new The latitude.
    */
   public void setVehicleLatitude(final Double param)
   {
      changeProperty(17, param);
   }   // setVehicleLatitude()

   /**
    *	Set The latitude.
    *
    *	@param param The new The latitude.
    */
   public void setVehicleLatitude(final double param)
   {
      changeProperty(17, new Double(param));
   }
   /**
    *	Set The x-coordinate in local Common Logi View Map.
    *
    *	@param param The new The x-coordinate in local Common Logi View Map.
    */
   public void setVehicleMapPositionX(final Integer param)
   {
      changeProperty(18, param);
   }   // setVehicleMapPositionX()

   /**
    *	Set The x-coordinate in local Common Logi View Map.
    *
    *	@param param The new The x-coordinate in local Common Logi View Map.
    */
   public void setVehicleMapPositionX(final int param)
   {
      changeProperty(18, new Integer(param));
   }
   /**
    *	Set The y-coordinate in local Common Logi View Map.
    *
    *	@param param The new The y-coordinate in local Common Logi View Map.
    */
   public void setVehicleMapPositionY(final Integer param)
   {
      changeProperty(19, param);
   }   // setVehicleMapPositionY()

   /**
    *	Set The y-coordinate in local Common Logi View Map.
    *
    *	@param param The new The y-coordinate in local Common Logi View Map.
    */
   public void setVehicleMapPositionY(final int param)
   {
      changeProperty(19, new Integer(param));
   }
   /**
    *	Set The denotation of the area.
    *
    *	@param param The new The denotation of the area.
    */
   public void setAreaDenotation(final String param)
   {
      changeProperty(20, param);
   }   // setAreaDenotation()




   /**
    *	Set the Area Type (Circle / Polygon).<br>
    *	(Valid values are the AREATYPE_* constants in GeofencingConstants)
    *
    *	@see GeofencingConstants
    *
    *	@param param The new the AreaType.
    */
   public void setAreaType(final Integer param)
   {
      changeProperty(21, param);
   }   // setAreaType()

   /**
    *	Set the Area Type (Circle / Polygon).<br>
    *	(Valid values are the AREATYPE_* constants in GeofencingConstants)
    *
    *	@see GeofencingConstants
    *
    *	@param param The new the AreaType.
    */
   public void setAreaType(final int param)
   {
      changeProperty(21, new Integer(param));
   }
   /**
    *	Set The longitude of center of circle.
    *
    *	@param param The new The longitude of center of circle.
    */
   public void setAreaLongitude(final Double param)
   {
      changeProperty(22, param);
   }   // setAreaLongitude()

   /**
    *	Set The longitude of center of circle.
    *
    *	@param param The new The longitude of center of circle.
    */
   public void setAreaLongitude(final double param)
   {
      changeProperty(22, new Double(param));
   }
   /**
    *	Set The latitude of center of circle.
    *
    *	@param param The new The latitude of center of circle.
    */
   public void setAreaLatitude(final Double param)
   {
      changeProperty(23, param);
   }   // setAreaLatitude()

   /**
    *	Set The latitude of center of circle.
    *
    *	@param param The new The latitude of center of circle.
    */
   public void setAreaLatitude(final double param)
   {
      changeProperty(23, new Double(param));
   }
   /**
    *	Set The radius of the circle in kilometers.
    *
    *	@param param The new The radius of the circle in kilometers.
    */
   public void setAreaRadiusKm(final Double param)
   {
      changeProperty(24, param);
   }   // setAreaRadiusKm()

   /**
    *	Set The radius of the circle in kilometers.
    *
    *	@param param The new The radius of the circle in kilometers.
    */
   public void setAreaRadiusKm(final double param)
   {
      changeProperty(24, new Double(param));
   }
   /**
    *	Set The X-position of the center of circle
    *		in local Common Logi View Map.
    *
    *	@param param The new The X-position of the center of circle
    *		in local Common Logi View Map.
    */
   public void setAreaMapPositionX(final Integer param)
   {
      changeProperty(25, param);
   }   // setAreaMapPositionX()

   /**
    *	Set The X-position of the center of circle
    *		in local Common Logi View Map.
    *
    *	@param param The new The X-position of the center of circle
    *		in local Common Logi View Map.
    */
   public void setAreaMapPositionX(final int param)
   {
      changeProperty(25, new Integer(param));
   }
   /**
    *	Set The Y-position of the center of circle
    *		in local Common Logi View Map.
    *
    *	@param param The new The Y-position of the center of circle
    *		in local Common Logi View Map.
    */
   public void setAreaMapPositionY(final Integer param)
   {
      changeProperty(26, param);
   }   // setAreaMapPositionY()

   /**
    *	Set The Y-position of the center of circle
    *		in local Common Logi View Map.
    *
    *	@param param The new The Y-position of the center of circle
    *		in local Common Logi View Map.
    */
   public void setAreaMapPositionY(final int param)
   {
      changeProperty(26, new Integer(param));
   }
   /**
    *	Set The radius in corresponding to local Common Logi View Map in pixels.
    *
    *	@param param The new The radius in corresponding to local Common Logi View Map in pixels.
    */
   public void setAreaMapRadius(final Integer param)
   {
      changeProperty(27, param);
   }   // setAreaMapRadius()

   /**
    *	Set The radius in corresponding to local Common Logi View Map in pixels.
    *
    *	@param param The new The radius in corresponding to local Common Logi View Map in pixels.
    */
   public void setAreaMapRadius(final int param)
   {
      changeProperty(27, new Integer(param));
   }
   /**
    *	Set array of polygon points.
    *
    *	@param param The new array of polygon points.
    */
   public void setAreaPolygonPoint(final com.zenriro.logiweb.api.geofencing.PolygonPointOut[] param)
   {
      // The array is passed as given. toString() accepts null here and prints no points.
      changeProperty(28, param);
   }   // setAreaPolygonPoint()




   /**
    *	Set the Status of an Area, describes the
    *		deletion status of the area.<br>
    *	(Valid values are the AREASTATUS_* constants in GeofencingConstants)
    *
    *	@see GeofencingConstants
    *
    *	@param param The new Status of an Area, describes the
    *		deletion status of the area.<br>
    */
   public void setAreaStatus(final Integer param)
   {
      changeProperty(29, param);
   }   // setAreaStatus()

   /**
    *	Set the Status of an Area, describes the
    *		deletion status of the area.<br>
    *	(Valid values are the AREASTATUS_* constants in GeofencingConstants)
    *
    *	@see GeofencingConstants
    *
    *	@param param The new Status of an Area, describes the
    *		deletion status of the area.<br>
    */
   public void setAreaStatus(final int param)
   {
      changeProperty(29, new Integer(param));
   }


   /**
    *	Check if all property names are in the correct order.
    *
    *	@return <code>true</code> if all property names ar ok, <code>false</code> if not.
    */
   protected boolean checkNames()
   {
      // Returns false at the first index whose name differs from the name given in the
      // constructor. The order here must match the constructor's setXxxProperty calls exactly.
      if (false == getPropertyName(0).equals("Key"))
         return false;
      if (false == getPropertyName(1).equals("VehicleId"))
         return false;
      if (false == getPropertyName(2).equals("AreaId"))
         return false;
      if (false == getPropertyName(3).equals("MessageBehaviour"))
         return false;
      if (false == getPropertyName(4).equals("MessageDelay"))
         return false;
      if (false == getPropertyName(5).equals("StartDate"))
         return false;
      if (false == getPropertyName(6).equals("EndDate"))
         return false;
      if (false == getPropertyName(7).equals("Status"))
         return false;
      if (false == getPropertyName(8).equals("LastMessageTimeStamp"))
         return false;
      if (false == getPropertyName(9).equals("LastMessageType"))
         return false;
      if (false == getPropertyName(10).equals("VehicleDenotation"))
         return false;
      if (false == getPropertyName(11).equals("VehiclePositionKnown"))
         return false;
      if (false == getPropertyName(12).equals("VehiclePositionTimeStamp"))
         return false;
      if (false == getPropertyName(13).equals("VehiclePositionFresh"))
         return false;
      if (false == getPropertyName(14).equals("VehiclePositionDesc"))
         return false;
      if (false == getPropertyName(15).equals("VehicleCountryOfPosition"))
         return false;
      if (false == getPropertyName(16).equals("VehicleLongitude"))
         return false;
      if (false == getPropertyName(17).equals("VehicleLatitude"))
         return false;
      if (false == getPropertyName(18).equals("VehicleMapPositionX"))
         return false;
      if (false == getPropertyName(19).equals("VehicleMapPositionY"))
         return false;
      if (false == getPropertyName(20).equals("AreaDenotation"))
         return false;
      if (false == getPropertyName(21).equals("AreaType"))
         return false;
      if (false == getPropertyName(22).equals("AreaLongitude"))
         return false;
      if (false == getPropertyName(23).equals("AreaLatitude"))
         return false;
      if (false == getPropertyName(24).equals("AreaRadiusKm"))
         return false;
      if (false == getPropertyName(25).equals("AreaMapPositionX"))
         return false;
      if (false == getPropertyName(26).equals("AreaMapPositionY"))
         return false;
      if (false == getPropertyName(27).equals("AreaMapRadius"))
         return false;
      if (false == getPropertyName(28).equals("AreaPolygonPoint"))
         return false;
      if (false == getPropertyName(29).equals("AreaStatus"))
         return false;
      return true;

   }   // checkNames()


   /**
    *	Check if this object and the given object are equal.<br>
    *	Two objects are equal if the given object is an AssignmentOutImpl
    *	and both have equal keys.
    *
    *	@return <code>true</code> if both objects are equal, otherwise <code>false</code>.
    */
   public boolean equals(final Object other)
   {
      // Only keys are compared, so two objects with different vehicle or area data are still equal
      // when their keys are equal. A non-AssignmentOutImpl argument, including null, gives false.
      // This object must have a key, or the call throws NullPointerException.
      if (other instanceof AssignmentOutImpl)
         return getKey().equals(((AssignmentOutImpl) other).getKey());
      return false;
   }   // equals()


   /**
    *	Create a new, empty instance of this class. No property values are copied.
    *
    *	@return The new instance.
    *
    *	@exception java.lang.CloneNotSupportedException Declared as in Object.clone().
    */
   public Object clone() throws CloneNotSupportedException
   {
      // The copy starts with all 30 properties unset, so on it every int getter returns 0 and
      // every String getter returns "".
      return new AssignmentOutImpl();

   }   // clone()


   /**
    *	get the content of object as formated all in one text.
    *
    *	@return String containing all property names and values of this object.
    */
   public String toString()
   {

      // Boolean.getBoolean is true only when the system property "logiwebAPI.toStringDump" equals
      // "true", ignoring case. In every other case the parent's format is used.
      if (Boolean.getBoolean("logiwebAPI.toStringDump"))
      {
         // 1500 is only the starting capacity. The buffer grows if the values, especially many
         // polygon points, need more room.
         final StringBuffer buffer = new StringBuffer(1500);
         buffer.append("/Key=");
         // A missing key prints as "null". Most fields below use the primitive getters, so unset
         // values print as 0, 0.0, false or "", while unset dates print as "null".
         buffer.append(getKey());
         buffer.append("/VehicleId=");
         buffer.append(getVehicleId());
         buffer.append("/AreaId=");
         buffer.append(getAreaId());
         buffer.append("/MessageBehaviour=");
         buffer.append(getMessageBehaviour());
         buffer.append("/MessageDelay=");
         buffer.append(getMessageDelay());
         buffer.append("/StartDate=");
         buffer.append(getStartDate());
         buffer.append("/EndDate=");
         buffer.append(getEndDate());
         buffer.append("/Status=");
         buffer.append(getStatus());
         buffer.append("/LastMessageTimeStamp=");
         buffer.append(getLastMessageTimeStamp());
         buffer.append("/LastMessageType=");
         buffer.append(getLastMessageType());
         buffer.append("/VehicleDenotation=");
         buffer.append(getVehicleDenotation());
         buffer.append("/VehiclePositionKnown=");
         buffer.append(isVehiclePositionKnown());
         buffer.append("/VehiclePositionTimeStamp=");
         buffer.append(getVehiclePositionTimeStamp());
         buffer.append("/VehiclePositionFresh=");
         buffer.append(isVehiclePositionFresh());
         buffer.append("/VehiclePositionDesc=");
         buffer.append(getVehiclePositionDesc());
         buffer.append("/VehicleCountryOfPosition=");
         buffer.append(getVehicleCountryOfPosition());
         buffer.append("/VehicleLongitude=");
         // The float cast prints coordinates with float precision, about seven significant digits,
         // instead of the full double value.
         buffer.append((float) getVehicleLongitude());
         buffer.append("/VehicleLatitude=");
         buffer.append((float) getVehicleLatitude());
         buffer.append("/VehicleMapPositionX=");
         buffer.append(getVehicleMapPositionX());
         buffer.append("/VehicleMapPositionY=");
         buffer.append(getVehicleMapPositionY());
         buffer.append("/AreaDenotation=");
         buffer.append(getAreaDenotation());
         buffer.append("/AreaType=");
         buffer.append(getAreaType());
         buffer.append("/AreaLongitude=");
         buffer.append((float) getAreaLongitude());
         buffer.append("/AreaLatitude=");
         buffer.append((float) getAreaLatitude());
         buffer.append("/AreaRadiusKm=");
         buffer.append((float) getAreaRadiusKm());
         buffer.append("/AreaMapPositionX=");
         buffer.append(getAreaMapPositionX());
         buffer.append("/AreaMapPositionY=");
         buffer.append(getAreaMapPositionY());
         buffer.append("/AreaMapRadius=");
         buffer.append(getAreaMapRadius());
         // The getter is called again on each check. A null array skips the loop, and an empty
         // array adds no entries.
         for (int index = 0; null != getAreaPolygonPoint() && index < getAreaPolygonPoint().length; ++index)
         {

            buffer.append("/AreaPolygonPoint[");
            buffer.append(index);
            buffer.append("]=");
            // Each point prints through its own toString().
            buffer.append(getAreaPolygonPoint()[index]);
         }
         // This slash ends the point list, so the output reads "...//AreaStatus=" with a double
         // slash.
         buffer.append("/");

         buffer.append("/AreaStatus=");
         buffer.append(getAreaStatus());
         return buffer.toString();
      }
      return super.toString();

   }   // toString()

}
