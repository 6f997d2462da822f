package com.zenriro.common.swing;

/**
 * Adapter for DirtyListener which sets the specified DataComponent dirty state.
 */

public class DirtyAdapter extends DirtyListener {
	/**
	 * May be null; onChange then does nothing, so the adapter can be built and registered before a
	 * target exists.
	 */
	private final DataComponent component;

	/**
	 * Constructs a DirtyAdapter on the specified component.
	 */
	public DirtyAdapter(DataComponent _component) { component = _component; }

	/**
	 * Marks the specified DataComponent as dirty, if there is one.
	 */
	public void onChange() { if(component != null) component.setDirty(true); }

	/**
	 * Returns the specified DataComponent.
	 * 
	 * @return The specified DataComponent for this instance. Can be null.
	 */
	public DataComponent getComponent() { return component; }
}
