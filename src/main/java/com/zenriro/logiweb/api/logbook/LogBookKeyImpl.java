/*
 * Holds a log book key as a one-slot GenericParameter whose slot 0 is the integer Id. The
 * accessors read and write it by index.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class LogBookKeyImpl extends GenericParameter implements LogBookKey, Cloneable {

	LogBookKeyImpl() {
		super("LogBookKey" ,1);
		setIntegerProperty(0, "Id"	, null);
	}

	public int getId() {
		return ((Integer) getPropertyValue(0)).intValue();
	}

	public void setId(Integer value) {
		changeProperty(0, value);
	}

	public Integer getIdObj() {
		return (Integer) getPropertyValue(0);
	}

	public void setId(int value) {
		changeProperty(0, new Integer(value));
	}

	/**
	 * Returns true only while slot 0 is still named Id, the name the accessors rely on.
	 */
	protected boolean checkNames() {
		if (!getPropertyName(0).equals("Id"))
			return false;

		return true;
	}

	/**
	 * Equal only to another LogBookKeyImpl with the same slot count and, slot by slot, the same
	 * names and values. A slot named ModificationState is skipped, and two null values count as
	 * equal. Example: keys with Id 7 and 7 are equal; 7 and null are not.
	 */
	public boolean equals(Object paramObj) {
		boolean ret = true;
		if (paramObj instanceof LogBookKeyImpl) {
			GenericParameter parameter = (GenericParameter) paramObj;
			if (parameter.getCount() == getCount()) {
				for (int i = 0; i < getCount(); i++) {
					// ignore ModificationState property
					if (!getPropertyName(i).equals("ModificationState")) {
						// Compare property names
						if (!parameter.getPropertyName(i).equals(getPropertyName(i))) {
							ret = false;
							break;
						} else {
							// compare property values
							Object objvalue1 = parameter.getPropertyValue(i);
							Object objvalue2 = getPropertyValue(i);
							if (objvalue1 == null) {
								if (objvalue2 != null) {
									ret = false;
									break;
								}
							} else {
								if (!objvalue1.equals(objvalue2)) {
									ret = false;
									break;
								}
							}
						}
					}
				}

			} else {
				ret = false;
			}
		} else {
			ret = false;
		}

		return ret;
	}

	public Object clone() throws CloneNotSupportedException {
		return new LogBookKeyImpl();
	}

	public String toString() {

		// Boolean.getBoolean reads the system property logiwebAPI.toStringDump. Only a value of
		// true, in any case, selects the short Id dump.
		if(Boolean.getBoolean("logiwebAPI.toStringDump")){
			return "/Id=" + getId();
		} else {
			return super.toString();
		}
	}

}
