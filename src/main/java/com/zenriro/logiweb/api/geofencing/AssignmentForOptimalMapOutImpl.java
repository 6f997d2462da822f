/*
 * Holds the assignments-for-map result in five property slots of a GenericParameter. Primitive
 * getters turn unset (null) slots into 0, 0.0 or false, while the Obj getters return the raw value
 * so callers can tell unset from zero. Setters write through changeProperty at the same indices.
 * checkNames confirms that each slot carries its expected name.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class AssignmentForOptimalMapOutImpl extends GenericParameter implements Cloneable, AssignmentForOptimalMapOut {
	/**
	 * Slot order matters: each getter, setter and checkNames addresses slots by index 0 to 4.
	 * Reordering these calls would mismatch names and values.
	 */
	AssignmentForOptimalMapOutImpl() {
		super("AssignmentForOptimalMapOut", 5);
		setGPArrayProperty(0, "Assignment", null, AssignmentOut[].class);
		setDoubleProperty(1, "ZoomCode", null);
		setIntegerProperty(2, "CentreX", null);
		setIntegerProperty(3, "CentreY", null);
		setBooleanProperty(4, "Successful", null);
	}

	public AssignmentOut[] getAssignment() {
		return (AssignmentOut[]) getPropertyValue(0);
	}

	/**
	 * An unset zoom code reads as 0.0. Use getZoomCodeObj to see null instead.
	 */
	public double getZoomCode() {
		Double zoomCode = (Double) getPropertyValue(1);
		if(zoomCode == null) {
			return 0.0d;
		}
		return zoomCode.doubleValue();
	}

	public Double getZoomCodeObj() {
		return (Double) getPropertyValue(1);
	}

	/**
	 * Returns 0 when CentreX is unset, so an unset centre cannot be told apart from x = 0 through
	 * this getter.
	 */
	public int getCentreX() {
		Integer centreX = (Integer) getPropertyValue(2);
		if(centreX == null) {
			return 0;
		}
		return centreX.intValue();
	}

	public Integer getCentreXObj() {
		return (Integer) getPropertyValue(2);
	}

	public int getCentreY() {
		Integer centreY = (Integer) getPropertyValue(3);
		if(centreY == null) {
			return 0;
		}
		return centreY.intValue();
	}

	public Integer getCentreYObj() {
		return (Integer) getPropertyValue(3);
	}

	public Boolean getSuccessfulObj() {
		return (Boolean) getPropertyValue(4);
	}

	/**
	 * A missing flag counts as unsuccessful.
	 */
	public boolean isSuccessful() {
		Boolean successful = (Boolean) getPropertyValue(4);
		if(successful == null) {
			return false;
		}
		return successful.booleanValue();
	}

	public void setAssignment(final AssignmentOut[] value) {
		changeProperty(0, value);
	}

	public void setZoomCode(final Double value) {
		changeProperty(1, value);
	}

	/**
	 * The primitive overloads box their argument, so the slot always holds a Double or Integer
	 * object, or null.
	 */
	public void setZoomCode(final double value) {
		changeProperty(1, new Double(value));
	}

	public void setCentreX(final Integer value) {
		changeProperty(2, value);
	}

	public void setCentreX(final int value) {
		changeProperty(2, new Integer(value));
	}

	public void setCentreY(final Integer value) {
		changeProperty(3, value);
	}

	public void setCentreY(final int value) {
		changeProperty(3, new Integer(value));
	}

	public void setSuccessful(final Boolean value) {
		changeProperty(4, value);
	}


	/**
	 * Returns false as soon as any slot's name differs from the expected one. For example,
	 * "ZoomCode" found at index 2 instead of 1 gives false.
	 */
	protected boolean checkNames() {
		if(!getPropertyName(0).equals("Assignment")) return false;
		if(!getPropertyName(1).equals("ZoomCode")) return false;
		if(!getPropertyName(2).equals("CentreX")) return false;
		if(!getPropertyName(3).equals("CentreY")) return false;
		if(!getPropertyName(4).equals("Successful")) return false;
		return true;
	}

	public Object clone() throws CloneNotSupportedException {
		return new AssignmentForOptimalMapOutImpl();
	}

	public String toString() {
		// Boolean.getBoolean reads the system property logiwebAPI.toStringDump. The detailed dump
		// is produced only when that property is "true", ignoring case; otherwise the superclass
		// text is returned.
		if(Boolean.getBoolean("logiwebAPI.toStringDump")) {
			StringBuffer buffer = new StringBuffer(250);
			// Writes each assignment as /Assignment[i]=value, calling getAssignment on every pass.
			for(int i=0;i<getAssignment().length;i++) {
				buffer.append("/Assignment[");
				buffer.append(i);
				buffer.append("]=");
				buffer.append(getAssignment()[i]);
			}
			buffer.append("/");
			buffer.append("/ZoomCode=");
			// Casting to float shortens the printed zoom code to float precision.
			buffer.append((float)getZoomCode());
			buffer.append("/CentreX=");
			buffer.append(getCentreX());
			buffer.append("/CentreY=");
			buffer.append(getCentreY());
			buffer.append("/Successful=");
			buffer.append(isSuccessful());
			return buffer.toString();
		}
		return super.toString();
	}
}
