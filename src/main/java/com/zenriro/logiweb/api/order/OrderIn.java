package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Order input with ten slots, 0 to 9. Subclasses append their own slots after these.
 */
public class OrderIn extends GenericParameter {

	/**Construct an empty parameter object*/
	public OrderIn() {
		super("OrderIn", 10);
		setStringProperty(0, "ExternalNumber", null);
		setStringProperty(1, "Contractor", null);
		setStringProperty(2, "ContractorNumber", null);
		setStringProperty(3, "Details", null);
		setStringProperty(4, "OrderType", null);
		setBooleanProperty(5, "AutoNavigationEnabled", null);
		setBooleanProperty(6, "AcknowledgeRequired", null);
		setBooleanProperty(7, "RejectionAllowed", null);
		setBooleanProperty(8, "FixedProcedure", null);
		setGPArrayProperty(9, "Address", null, OrderAddressIn[].class);
	}

	/**
	 * Adds p_Count slots after the base ten. For example, p_Count 3 gives 13 slots, and the
	 * subclass uses indices 10 to 12.
	 */
	protected OrderIn(String p_Name, int p_Count) {
		super(p_Name, p_Count + 10);
		// Slot order must stay identical to the public constructor, because subclasses rely on
		// indices 0 to 9.
		setStringProperty(0, "ExternalNumber", null);
		setStringProperty(1, "Contractor", null);
		setStringProperty(2, "ContractorNumber", null);
		setStringProperty(3, "Details", null);
		setStringProperty(4, "OrderType", null);
		setBooleanProperty(5, "AutoNavigationEnabled", null);
		setBooleanProperty(6, "AcknowledgeRequired", null);
		setBooleanProperty(7, "RejectionAllowed", null);
		setBooleanProperty(8, "FixedProcedure", null);
		setGPArrayProperty(9, "Address", null, OrderAddressIn[].class);
	}

	/**Set the external number for this order<br>*/
	public void setExternalNumber(String p_Value) {
		changeProperty(0, p_Value);
	}

	/**Set the contractor for this order<br>*/
	public void setContractor(String p_Value) {
		changeProperty(1, p_Value);
	}

	/**Set the contractor number for this order<br>*/
	public void setContractorNumber(String p_Value) {
		changeProperty(2, p_Value);
	}

	/**Set the details for this order<br>*/
	public void setDetails(String p_Value) {
		changeProperty(3, p_Value);
	}

	/**Set the order type for this order<br>*/
	public void setOrderType(String p_Value) {
		changeProperty(4, p_Value);
	}

	/**Set if the auto navigation is enabled<br>*/
	public void setAutoNavigationEnabled(boolean p_Value) {
		// The flag setters take only a primitive boolean. Once a flag is set, this class offers no
		// way back to the unset null.
		changeProperty(5, new Boolean(p_Value));
	}

	/**Set if an acknowledgement is required<br>*/
	public void setAcknowledgeRequired(boolean p_Value) {
		changeProperty(6, new Boolean(p_Value));
	}

	/**Set if it is allowed to reject this order<br>*/
	public void setRejectionAllowed(boolean p_Value) {
		changeProperty(7, new Boolean(p_Value));
	}

	/**Set if the procedure of this order is fixed<br>*/
	public void setFixedProcedure(boolean p_Value) {
		changeProperty(8, new Boolean(p_Value));
	}

	/**Sets the addresses of this order<br>*/
	public void setAddress(OrderAddressIn [] p_Value) {
		// Addresses occupy slot 9 as an OrderAddressIn array.
		changeProperty(9, p_Value);
	}

}
