package com.zenriro.common.swing;

/**
 * This interface is used by the data components to
 * raise the dirty flag of the current parent container (dialog or frame).
 *
 */
public interface DataComponent {
	
	/**
	 * Indicates that the data is "dirty" (changed).
	 * 
	 * @param dirty <code>true</code> - data has changed
	 */
	public void setDirty(boolean dirty);
	
	/**
	 * Returns the current status of the dirty flag.
	 * 
	 * @return <code>true</code> - data has changed
	 */
	public boolean isDirty();

}
