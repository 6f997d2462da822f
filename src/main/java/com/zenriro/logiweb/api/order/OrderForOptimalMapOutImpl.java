/*
 * Result holder for an optimal-map request: five indexed properties carry the orders, zoom code,
 * centre coordinates and success flag. Primitive getters turn an unset (null) slot into 0, 0.0 or
 * false, while the Obj getters return the raw value so callers can tell unset from zero. Setters
 * write through changeProperty using the same indices the constructor declared, and checkNames
 * confirms those names still sit at those indices.
 */
package com.zenriro.logiweb.api.order;

class OrderForOptimalMapOutImpl extends com.zenriro.logiweb.api_internal.main.GenericParameter implements Cloneable, OrderForOptimalMapOut {

	/**
	 * Every slot starts null; the indices fixed here are the ones every getter and setter uses.
	 */
	OrderForOptimalMapOutImpl() {
		super("OrderForOptimalMapOut", 5);
		setGPArrayProperty(0, "Order", null, OrderOut[].class);
		setDoubleProperty(1, "ZoomCode", null);
		setIntegerProperty(2, "CentreX", null);
		setIntegerProperty(3, "CentreY", null);
		setBooleanProperty(4, "Successful", null);
	}

	@Override
	public OrderOut[] getOrder() {
		return (OrderOut[]) getPropertyValue(0);
	}

	@Override
	public double getZoomCode() {
		Double l_Value = (Double) getPropertyValue(1);
		return (l_Value == null ? 0.0d : l_Value.doubleValue());
	}

	public Double getZoomCodeObj() {
		return (Double) getPropertyValue(1);
	}

	@Override
	public int getCentreX() {
		Integer l_Value = (Integer) getPropertyValue(2);
		return (l_Value == null ? 0 : l_Value.intValue());
	}

	public Integer getCentreXObj() {
		return (Integer) getPropertyValue(2);
	}

	@Override
	public int getCentreY() {
		Integer l_Value = (Integer) getPropertyValue(3);
		return (l_Value == null ? 0 : l_Value.intValue());
	}

	public Integer getCentreYObj() {
		return (Integer) getPropertyValue(3);
	}

	public Boolean getSuccessfulObj() {
		return (Boolean) getPropertyValue(4);
	}

	@Override
	public boolean isSuccessful() {
		Boolean l_Value = (Boolean) getPropertyValue(4);
		return (l_Value == null ? false : l_Value.booleanValue());
	}

	public void setOrder(OrderOut [] p_Value) {
		changeProperty(0, p_Value);
	}

	public void setZoomCode(Double p_Value) {
		changeProperty(1, p_Value);
	}

	public void setZoomCode(double p_Value) {
		changeProperty(1, new Double(p_Value));
	}

	public void setCentreX(Integer p_Value) {
		changeProperty(2, p_Value);
	}

	public void setCentreX(int p_Value) {
		changeProperty(2, new Integer(p_Value));
	}

	public void setCentreY(Integer p_Value) {
		changeProperty(3, p_Value);
	}

	public void setCentreY(int p_Value) {
		changeProperty(3, new Integer(p_Value));
	}

	public void setSuccessful(Boolean p_Value) {
		changeProperty(4, p_Value);
	}

	/**
	 * Returns false as soon as any slot's name differs from the expected one, so a reordered
	 * layout is detected.
	 */
	protected boolean checkNames() {
		if (!getPropertyName(0).equals("Order"))
			return false;
		if (!getPropertyName(1).equals("ZoomCode"))
			return false;
		if (!getPropertyName(2).equals("CentreX"))
			return false;
		if (!getPropertyName(3).equals("CentreY"))
			return false;
		if (!getPropertyName(4).equals("Successful"))
			return false;
		return true;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Returns a fresh empty instance rather than a copy; property values are not carried over.
		return new OrderForOptimalMapOutImpl();
	}

	@Override
	public String toString() {
		// The detailed dump is produced only when the system property logiwebAPI.toStringDump is
		// set to true; otherwise the inherited text is used.
		if (Boolean.getBoolean("logiwebAPI.toStringDump")){
			StringBuffer l_Buffer = new StringBuffer(250);
			for (int i=0; i<getOrder().length; i++) {
				l_Buffer.append("/Order[");
				l_Buffer.append(i);
				l_Buffer.append("]=");
				l_Buffer.append(getOrder()[i]);
			}
			l_Buffer.append("/");
			l_Buffer.append("/ZoomCode=");
			// The zoom code is printed as a float, so it shows fewer digits than the stored
			// double.
			l_Buffer.append((float)getZoomCode());
			l_Buffer.append("/CentreX=");
			l_Buffer.append(getCentreX());
			l_Buffer.append("/CentreY=");
			l_Buffer.append(getCentreY());
			l_Buffer.append("/Successful=");
			l_Buffer.append(isSuccessful());
			return l_Buffer.toString();
		} else {
			return super.toString();
		}
	}
}
