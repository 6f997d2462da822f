/*
 * Two-slot implementation of OrderKey holding an id and a modification state. Equality compares
 * slot names and values but skips ModificationState, so two keys for the same id are equal
 * whatever their state.
 */
package com.zenriro.logiweb.api.order;

class OrderKeyImpl extends com.zenriro.logiweb.api_internal.main.GenericParameter implements OrderKey, Cloneable {

	OrderKeyImpl() {
		super("OrderKey", 2);
		setIntegerProperty(0, "Id", null);
		setStringProperty(1, "ModificationState", null);
	}

	@Override
	public int getId() {
		// Precondition: an id must be set; an unset slot is null, and unboxing it throws.
		return ((Integer) getPropertyValue(0)).intValue();
	}

	public Integer getIdObj() {
		return (Integer) getPropertyValue(0);
	}

	@Override
	public String getModificationState() {
		return (String) getPropertyValue(1);
	}

	public void setId(Integer p_Value) {
		changeProperty(0, p_Value);
	}

	public void setId(int p_Value) {
		changeProperty(0, new Integer(p_Value));
	}

	public void setModificationState(String p_Value) {
		changeProperty(1, p_Value);
	}

	protected boolean checkNames() {
		if (!getPropertyName(0).equals("Id"))
			return false;
		if (!getPropertyName(1).equals("ModificationState"))
			return false;
		return true;
	}

	@Override
	public boolean equals(Object other){
		boolean l_Equals = true;

		if (other instanceof OrderKeyImpl) {
			com.zenriro.logiweb.api_internal.main.GenericParameter l_Other = (com.zenriro.logiweb.api_internal.main.GenericParameter) other;
			// Different property counts mean different layouts, so the keys are unequal.
			if (l_Other.getCount() == getCount()) {
				for (int i=0; i<getCount(); i++) {
					// the modification state is not part of the key identity
					if (!getPropertyName(i).equals("ModificationState")) {
						// Slots must carry the same name at the same index, or the keys differ.
						if (l_Other.getPropertyName(i).equals(getPropertyName(i))) {
							Object l_OtherProp = l_Other.getPropertyValue(i);
							Object l_ThisProp = getPropertyValue(i);
							// Two nulls match; a null on only one side is a mismatch.
							if (l_OtherProp == null) {
								if (l_ThisProp != null) {
									l_Equals = false;
								}
							} else if (!l_OtherProp.equals(l_ThisProp)) {
								l_Equals = false;
								break;
							}
						} else {
							l_Equals = false;
							break;
						}
					}
				}
			} else {
				l_Equals = false;
			}
		} else {
			l_Equals = false;
		}


		return l_Equals;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Returns a new empty key; the id and state are not copied.
		return new OrderKeyImpl();
	}

	@Override
	public String toString() {
		// The detailed form is used only when the system property logiwebAPI.toStringDump is true;
		// it calls getId, so it needs an id to be set.
		if (Boolean.getBoolean("logiwebAPI.toStringDump")){
		return new StringBuffer().append("/Id=").append(getId()).append("/ModificationState=").append(getModificationState()).toString();
		} else {
			return super.toString();
		}
	}
}
