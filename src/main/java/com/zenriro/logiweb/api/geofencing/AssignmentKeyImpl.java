/*
 * Stores an assignment key in two property slots, Id and ModificationState. equals compares keys
 * by property name and value but skips ModificationState, so keys differing only in state are
 * equal. toString dumps both fields when the logiwebAPI.toStringDump system property is true.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class AssignmentKeyImpl extends GenericParameter implements AssignmentKey, Cloneable {
	AssignmentKeyImpl() {
		super("AssignmentKey", 2);
		setIntegerProperty(0, "Id", null);
		setStringProperty(1, "ModificationState", null);
	}

	/**
	 * Unboxes directly, so an unset Id throws NullPointerException. getIdObj returns null instead.
	 */
	public int getId() {
		return ((Integer) getPropertyValue(0)).intValue();
	}

	public Integer getIdObj() {
		return (Integer) getPropertyValue(0);
	}

	public String getModificationState() {
		return (String) getPropertyValue(1);
	}

	public void setId(final Integer value) {
		changeProperty(0, value);
	}

	public void setId(final int value) {
		changeProperty(0, new Integer(value));
	}

	public void setModificationState(final String value) {
		changeProperty(1, value);
	}

	protected boolean checkNames() {
		if(!getPropertyName(0).equals("Id")) return false;
		if(!getPropertyName(1).equals("ModificationState")) return false;
		return true;
	}

	/**
	 * Accepts only AssignmentKeyImpl objects with the same property count. For example, Id 7 with
	 * state "A" equals Id 7 with state "B", because ModificationState is skipped.
	 */
	public boolean equals(final Object other) {
		if(other instanceof AssignmentKeyImpl) {
			GenericParameter gp = (GenericParameter) other;
			if(gp.getCount() == getCount()) {
				for(int p = 0; p < getCount(); p++) {
					if(getPropertyName(p).equals("ModificationState")) continue;

					// Slots with different names at the same index make the keys unequal, even
					// when their values match.
					if(gp.getPropertyName(p).equals(getPropertyName(p))) {
						Object gpValue = gp.getPropertyValue(p);
						Object objValue = getPropertyValue(p);

						// A null value matches only null. Otherwise the other key's value decides
						// through its own equals.
						if(gpValue == null) {
							if(objValue != null) return false;
						} else {
							if(!gpValue.equals(objValue)) return false;
						}
					} else {
						return false;
					}
				}
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public Object clone() throws CloneNotSupportedException {
		return new AssignmentKeyImpl();
	}

	public String toString() {
		if(Boolean.getBoolean("logiwebAPI.toStringDump")) {
			StringBuffer buffer = new StringBuffer(75);
			buffer.append("/Id=");
			// Calls getId, so the dump throws NullPointerException if Id was never set.
			buffer.append(getId());
			buffer.append("/ModificationState=");
			buffer.append(getModificationState());
			return buffer.toString();
		}
		return super.toString();
	}
}
