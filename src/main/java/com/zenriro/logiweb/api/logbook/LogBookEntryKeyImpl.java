/*
 * Holds a log book entry key as a property set with one slot, "Id", which starts out null. It
 * offers both primitive and boxed access.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
* LogBookEntryKeyImpl
*
*/
class LogBookEntryKeyImpl extends GenericParameter implements LogBookEntryKey, Cloneable {
	/**
	* LogBookEntryKeyImpl Constructor.
	*
	*/
	LogBookEntryKeyImpl() {
		super( "LogBookEntryKey", 1 );
		setIntegerProperty( 0, "Id", null );
	}

	public int getId() {
		// Unboxes the value, so calling this before an id is set throws NullPointerException. Use
		// getIdObj to get null instead.
		return ((Integer)getPropertyValue(0)).intValue();
	}

	public void setId( Integer arg ) {
		changeProperty( 0, arg );
	}

	public void setId( int arg ) {
		// The primitive setter boxes the value and updates the same slot as the Integer overload.
		changeProperty( 0, new Integer( arg ) );
	}
	public Integer getIdObj() {
		return ((Integer)getPropertyValue(0));
	}

	/**
	 * Returns true only when slot 0 is named "Id".
	 */
	protected boolean checkNames() {
		boolean rc = true;

		if( !getPropertyName(0).equals( "Id" ) ) {
			rc = false;
		}
		return rc;
	}

	/**
	 * Compares keys slot by slot, skipping any slot named "ModificationState". Keys with a
	 * different slot count or slot name are unequal. Two null values count as equal, so two keys
	 * with id 5 are equal.
	 */
	public boolean equals( Object o ) {
		boolean rc = true;
		// Also returns false for null, since instanceof is false for null.
		if( !(o instanceof LogBookEntryKeyImpl) ) {
			return false;
		}
		GenericParameter gp = (GenericParameter)o;
		if( gp.getCount() != getCount() ) {
			return false;
		}
		for( int i = 0; i < getCount(); i++ ) {
			if( !getPropertyName(i).equals( "ModificationState" ) ) {
				if( !gp.getPropertyName(i).equals( getPropertyName(i) ) ) {
					return false;
				}
				Object value1 = gp.getPropertyValue(i);
				Object value2 = getPropertyValue(i);
				if( value1 == null ) {
					if( value2 != null ) {
						rc = false;
					}
				}
				else if( !value1.equals( value2 ) ) {
					rc = false;
					break;
				}
			}
		}
		return rc;
	}
	public Object clone() throws CloneNotSupportedException {
		return new LogBookEntryKeyImpl();
	}
	public String toString() {
		// When the system property logiwebAPI.toStringDump is "true", the key prints as "/Id=5".
		// Otherwise the parent's form is used. The dump path calls getId, so an unset id throws
		// NullPointerException.
		if( Boolean.getBoolean( "logiwebAPI.toStringDump" ) ) {
			StringBuffer br = new StringBuffer();

			br.append( "/Id=" ).append( getId() );
			return( br.toString() );
		}
		else {
			return super.toString();
		}
	}

}
