package com.zenriro.logiweb.tools.converter.denotation;

/**
 * Denotation mapping record.
 */
public class DenotationMappingData implements Comparable {
	//No CR
	public static final int STATE_NONE = 	0x00;
	//CR
	public static final int STATE_APPROVED=	0x01;
	//CR, but something wrong happended
	public static final int STATE_FAILED=	0x02;
	//CR but only renaming the product
	public static final int STATE_RENAMED=	0x03;
	
	/** Global mapping ID counter */
	private static long idCounter = 0;
	
	/** Mapping ID */
	private long		id;
	
	/** Unique identifier coming from external platform */
	private String		dispatcherDenotation;
	
	/** Product (vehicle) denotation in LogiWeb */
	private String		productDenotation;
	
	/** Changed product denotation in LogiWeb */
	private String		changedProductDenotation;
	
	/** Product (vehicle) ID in LogiWeb */
	private Integer		productVehicleID;
	
	/** Current mapping state */
	private int			state;
	
	
	/**
	 * The state follows the vehicle ID: STATE_APPROVED if one is given, otherwise STATE_NONE.
	 */
	public DenotationMappingData(String dispDenot, String prodDenot, Integer vehID) {
		//other constructors
		this(dispDenot, prodDenot, null, vehID, (vehID != null ? STATE_APPROVED : STATE_NONE));
	}
	
	public DenotationMappingData(String dispDenot, String prodDenot, Integer vehID, int state) {
		//other constructors
		this(dispDenot, prodDenot, null, vehID, state, null);
	}
	
	protected DenotationMappingData(String dispDenot, String oldProdDenot, String newProdDenot, Integer vehID, int state) {
		//other constructors
		this(dispDenot, oldProdDenot, newProdDenot, vehID, state, null);
	}
	
	/**
	 * Protected constructor creating a mapping that keeps the ID of the given old mapping.
	 */
	protected DenotationMappingData(String dispDenot, String prodDenot, Integer vehID, DenotationMappingData old) {
		//other constructors
		this(dispDenot, prodDenot, null, vehID, (vehID != null ? STATE_APPROVED : STATE_NONE), old);
	}
	
	/**
	 * Protected constructor creating a mapping that keeps the ID of the given old mapping.
	 */
	protected DenotationMappingData(String dispDenot, String prodDenot, Integer vehID, int state, DenotationMappingData old) {
		//other constructors
		this(dispDenot, prodDenot, null, vehID, state, old);
	}
	
	/**
	 * Reusing the old mapping's ID makes the new object equal to it, so DenotationMap.set()
	 * replaces it in place of adding a duplicate.
	 */
	private DenotationMappingData(String dispDenot, String oldProdDenot, String newProdDenot, Integer vehID, int newState, DenotationMappingData old) {
		//new mapping created, if old mapping not defined
		this.id = (old != null ? old.getID() : createNextID());
		
		//assign new data
		this.dispatcherDenotation		= dispDenot;
		this.productDenotation			= oldProdDenot;
		this.changedProductDenotation	= newProdDenot;
		this.productVehicleID			= vehID;
		this.state						= newState;
	}
	
	
	/**
	 * IDs start at 0 and are unique only within the running process. save() does not write them.
	 */
	private static final long createNextID() {
		return idCounter++;
	}
	
	
	public long getID() {
		//ID of the mapping record
		return id;
	}
	
	public String getDispatcherDenotation() {
		//dispatcher denotation
		return dispatcherDenotation;
	}
	
	public String getProductDenotation() {
		//product denotation
		return productDenotation;
	}
	
	private void setProductDenotation(String denotation) {
		//change product denotation
		this.productDenotation = denotation;
		
		this.changedProductDenotation = null;
		this.state = (productVehicleID != null?STATE_APPROVED:STATE_NONE);
	}
	
	public String getChangedProductDenotation() {
		//new product denotation
		return changedProductDenotation;
	}
	
	public String getRecentProductDenotation() {
		//return new or old product denotation, depending on available value
		return (changedProductDenotation == null ? productDenotation : changedProductDenotation);
	}
	
	/**
	 * Passing null clears the changed denotation but leaves the state as it was. Any non-null
	 * value sets STATE_RENAMED.
	 */
	public void setChangedProductDenotation(String newDenotation) {
		//change product denotation
		this.changedProductDenotation = newDenotation;
		
		//in case new changed product denotation is given
		if(newDenotation != null) {
			this.state = STATE_RENAMED;
		}
	}
	
	public Integer getProductVehicleID() {
		//product vehicle ID
		return productVehicleID;
	}
	
	/**
	 * Clearing the vehicle ID gives STATE_FAILED, whereas the constructors give STATE_NONE for a
	 * missing ID.
	 */
	public void setProductVehicleID(Integer vehID) {
		//change product vehicle ID
		this.productVehicleID = vehID;
		
		//update state of the mapping
		this.state = productVehicleID != null ? STATE_APPROVED : STATE_FAILED;
	}
	
	public int getState() {
		//current state
		return state;
	}
	
	
	/* ---------- Object overrides ---------- */
	
	/**
	 * Compares dispatcher IDs.
	 * <br>
	 * @see #compareTo(DenotationMappingData)
	 */
	@Override
	public int compareTo(Object o) { return compareTo((DenotationMappingData)o); }
	
	/** Compares dispatcher IDs. */
	public int compareTo(DenotationMappingData d) {
		//compare by dispatcher denotations
		if(dispatcherDenotation == null) {
			// Mappings without a dispatcher denotation sort first. Otherwise the order is
			// case-insensitive. This order does not match equals(), which compares IDs only.
			return (d.getDispatcherDenotation() == null ? 0 : -1);
		}
		//missing denotations are sorted first
		if(d.getDispatcherDenotation() == null) {
			return 1;
		}
		return dispatcherDenotation.compareToIgnoreCase(d.getDispatcherDenotation());
	}
	
	/**
	 * Equality depends on the mapping ID only, which is what indexOf() and remove() in
	 * DenotationMap rely on.
	 */
	@Override
	public boolean equals(Object o) {
		//is the other object DenotationMappingData, with the same ID?
		return (o instanceof DenotationMappingData && getID() == ((DenotationMappingData)o).getID());
	}
	
	@Override
	public int hashCode() {
		//hash code of the mapping
		long id = getID();
		// Depends on the ID only, as equals() does. Example: ID 5 gives 5 ^ ~0 = -6.
		return (int)(id ^ (~(id >>> 32)));
	}
	
	/**
	 * Example output: "D1 - P1 [P2] (7), 3" when a changed denotation and a vehicle ID are
	 * present.
	 */
	@Override
	public String toString() {
		//string buffer for creating string
		StringBuffer sb = new StringBuffer();
		
		//data values
		sb.append(dispatcherDenotation).append(" - ").append(productDenotation);
		if(changedProductDenotation != null) {
			sb.append(" [").append(changedProductDenotation).append(']');
		}
		if(productVehicleID != null) {
			sb.append(" (").append(productVehicleID).append(')');
		}
		sb.append(", ").append(state);
		
		//string representation of the mapping
		return sb.toString();
	}
}
