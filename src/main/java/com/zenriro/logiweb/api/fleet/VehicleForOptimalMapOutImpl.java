/*
 * Stores a result in five indexed slots of the GenericParameter base: a VehicleOut array, a zoom
 * code, centre X and Y, and a success flag. Primitive getters turn an empty slot into 0 or false.
 * The Obj getters return the raw boxed value, so an unset slot can be told apart from a real zero.
 * Setters write through changeProperty by slot index. toString either dumps every slot or defers
 * to the base class.
 */
package com.zenriro.logiweb.api.fleet;

class VehicleForOptimalMapOutImpl extends com.zenriro.logiweb.api_internal.main.GenericParameter implements Cloneable, VehicleForOptimalMapOut
{
  /**
   * Indices 0 to 4 assigned here are the ones every getter, setter and checkNames depend on, so
   * reordering slots means changing all of them together.
   */
  VehicleForOptimalMapOutImpl()
  {
    super("VehicleForOptimalMapOut", 5);
    setGPArrayProperty(0, "Vehicle", null, VehicleOut[].class);
    setDoubleProperty(1, "ZoomCode", null);
    setIntegerProperty(2, "CentreX", null);
    setIntegerProperty(3, "CentreY", null);
    setBooleanProperty(4, "Successful", null);
  }

  public VehicleOut[] getVehicle()
  {
    return (VehicleOut[]) this.getPropertyValue(0);
  }

  public double getZoomCode()
  {
    Double val = (Double) this.getPropertyValue(1);

    // An unset ZoomCode reads as 0.0, exactly like a stored zero; getZoomCodeObj returns null in
    // that case instead.
    return (val == null) ? (double) 0 : val.doubleValue();
  }

  public Double getZoomCodeObj()
  {
    return (Double) this.getPropertyValue(1);
  }

  public int getCentreX()
  {
    Integer val = (Integer) this.getPropertyValue(2);

    return (val == null) ? (int) 0 : val.intValue();
  }

  public Integer getCentreXObj()
  {
    return (Integer) this.getPropertyValue(2);
  }

  public int getCentreY()
  {
    Integer val = (Integer) this.getPropertyValue(3);

    return (val == null) ? (int) 0 : val.intValue();
  }

  public Integer getCentreYObj()
  {
    return (Integer) this.getPropertyValue(3);
  }

  public Boolean getSuccessfulObj()
  {
    return (Boolean) this.getPropertyValue(4);
  }

  public boolean isSuccessful()
  {
    Boolean val = (Boolean) this.getPropertyValue(4);

    return (val == null) ? false : val.booleanValue();
  }

  public void setVehicle(VehicleOut[] value)
  {
    changeProperty(0, value);
  }

  public void setZoomCode(Double value)
  {
    changeProperty(1, value);
  }

  public void setZoomCode(double value)
  {
    // The primitive overloads box the value before storing it; the boxed overloads also let a
    // caller pass null.
    changeProperty(1, new Double(value));
  }

  public void setCentreX(Integer value)
  {
    changeProperty(2, value);
  }

  public void setCentreX(int value)
  {
    changeProperty(2, new Integer(value));
  }

  public void setCentreY(Integer value)
  {
    changeProperty(3, value);
  }

  public void setCentreY(int value)
  {
    changeProperty(3, new Integer(value));
  }

  public void setSuccessful(Boolean value)
  {
    changeProperty(4, value);
  }

  /**
   * Returns true only when each of the five slots still carries the name the constructor gave it.
   * For example, it returns false if slot 1 is named anything but ZoomCode.
   */
  protected boolean checkNames()
  {
    if (!getPropertyName(0).equals("Vehicle")) return false;
    if (!getPropertyName(1).equals("ZoomCode")) return false;
    if (!getPropertyName(2).equals("CentreX")) return false;
    if (!getPropertyName(3).equals("CentreY")) return false;
    if (!getPropertyName(4).equals("Successful")) return false;
    return true;
  }

  /**
   * Returns a new instance built by the no-argument constructor, so all five slots start null
   * instead of holding this object's values.
   */
  public Object clone() throws CloneNotSupportedException
  {
    return (Object) new VehicleForOptimalMapOutImpl();
  }

  public String toString()
  {
    // Boolean.getBoolean is true only when the named system property equals the text true,
    // ignoring case; in every other case the base class string is returned.
    if (java.lang.Boolean.getBoolean("logiwebAPI.toStringDump"))
    {
      StringBuffer buf = new StringBuffer(250);
      // With an empty Vehicle array and every other slot unset, the dump reads
      // //ZoomCode=0.0/CentreX=0/CentreY=0/Successful=false.
      for (int i0 = 0; i0 < getVehicle().length; i0++)
      {
        buf.append("/Vehicle[");
        buf.append(i0);
        buf.append("]=");
        buf.append(getVehicle()[i0]);
      }
      buf.append("/");
      buf.append("/ZoomCode=");
      // ZoomCode is narrowed to float for printing, so the dump can show fewer digits than the
      // stored double holds.
      buf.append((float) getZoomCode());
      buf.append("/CentreX=");
      buf.append(getCentreX());
      buf.append("/CentreY=");
      buf.append(getCentreY());
      buf.append("/Successful=");
      buf.append(isSuccessful());
      return buf.toString();
    }
    else
    {
      return super.toString();
    }
  }
}
