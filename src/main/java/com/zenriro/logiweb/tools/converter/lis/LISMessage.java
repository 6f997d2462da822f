/*
 * Holds one message as four fixed header fields (type, timestamp, vehicle ID, technical reference)
 * plus optional values keyed by MessageParameters.ParameterType. Names passed as strings are
 * resolved through MessageParameters.getParameterType. The typed getters return null when the
 * stored object is of another class. MessageFormatter fills these objects while parsing and walks
 * the entry iterator when formatting.
 */
package com.zenriro.logiweb.tools.converter.lis;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LISMessage {
  private int messageType;
  private Date timestamp;
  private String vehicleID;
  private int technicalReference;
  /**
   * This is a HashMap, so its entries, and therefore the optional fields of a formatted line, come
   * out in hash order rather than insertion order.
   */
  private HashMap optionalValues = new HashMap();

  public LISMessage() {
  }

  public LISMessage(int pMessageType, Date pTimestamp, String pVehicleID,
                    int pTechnicalReference) {
    messageType = pMessageType;
    timestamp = pTimestamp;
    vehicleID = pVehicleID;
    technicalReference = pTechnicalReference;
  }

  public void setMessageType(int pMessageType) {
    messageType = pMessageType;
  }

  public int getMessageType() {
    return messageType;
  }

  public void setTimestamp(Date pTimestamp) {
    timestamp = pTimestamp;
  }

  public Date getTimestamp() {
    return timestamp;
  }

  public void setVehicleID(String pVehicleID) {
    vehicleID = pVehicleID;
  }

  public String getVehicleID() {
    return vehicleID;
  }

  public void setTechnicalReference(int pTechnicalReference) {
    technicalReference = pTechnicalReference;
  }

  public int getTechnicalReference() {
    return technicalReference;
  }

  public void setOptionalValue(String paramName, Object value) {
    // If the name resolves to no type, the next overload drops the value.
    setOptionalValue(MessageParameters.getParameterType(paramName), value);
  }

  public void setOptionalValue(MessageParameters.ParameterType type, Object value) {
    if (type == null)
      return;
    // A null value removes the entry, so later getters return null and formatting leaves the field
    // out.
    if (value == null)
      optionalValues.remove(type);
    else
      optionalValues.put(type, value);
  }

  public String getOptionalString(String paramName) {
    Object val = getOptionalValue(paramName);
    // This works for a value of any type because it falls back on toString.
    return val != null ? val.toString() : null;
  }

  public Integer getOptionalInteger(String paramName) {
    Object val = getOptionalValue(paramName);
    // A value stored under this name as another class, such as a Double, yields null here instead
    // of a ClassCastException.
    return val instanceof Integer ? (Integer)val : null;
  }

  public Double getOptionalDouble(String paramName) {
    Object val = getOptionalValue(paramName);
    return val instanceof Double ? (Double)val : null;
  }

  public Boolean getOptionalBoolean(String paramName) {
    Object val = getOptionalValue(paramName);
    return val instanceof Boolean ? (Boolean)val : null;
  }

  public Date getOptionalDate(String paramName) {
    Object val = getOptionalValue(paramName);
    return val instanceof Date ? (Date)val : null;
  }

  public Position getOptionalPosition(String paramName) {
    Object val = getOptionalValue(paramName);
    return val instanceof Position ? (Position)val : null;
  }

  public Coordinate getOptionalCoordinate(String paramName) {
    Object val = getOptionalValue(paramName);
    return val instanceof Coordinate ? (Coordinate)val : null;
  }

  public Object getOptionalValue(String paramName) {
    return getOptionalValue(MessageParameters.getParameterType(paramName));
  }

  public Object getOptionalValue(MessageParameters.ParameterType type) {
    return optionalValues.get(type);
  }

  public Iterator getOptionalValueEntries() {
    // The iterator runs over the live entry set. Keys are ParameterType objects and values are the
    // stored objects.
    return optionalValues.entrySet().iterator();
  }

  public String toString() {
    // The output spans several lines, one header field or optional value per indented line.
    String delim = "\n\t";
    StringBuffer sb = new StringBuffer();
    sb.append("LIS message");
    sb.append(delim).append("msg type: ").append(messageType);
    sb.append(delim).append("timestamp: ").append(timestamp);
    sb.append(delim).append("vehicle: ").append(vehicleID);
    sb.append(delim).append("ref: ").append(technicalReference);

    Iterator i = getOptionalValueEntries();
    while (i.hasNext()) {
      Map.Entry entry = (Map.Entry)i.next();
      MessageParameters.ParameterType type = (MessageParameters.ParameterType)entry.getKey();
      Object value = entry.getValue();
      sb.append(delim).append(type.getName()).append(": ").append(value);
    }

    return sb.toString();
  }

}
