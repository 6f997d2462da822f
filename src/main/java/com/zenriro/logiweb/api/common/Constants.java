/*
 * Five distinct integer codes, 1 through 5, one for each data type kind: integer, float, boolean,
 * date and string.
 */
package com.zenriro.logiweb.api.common;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface Constants extends BaseInterface
{
	public final static int DATATYPE_INTEGER = 1;
	public final static int DATATYPE_FLOAT = 2;
	public final static int DATATYPE_BOOLEAN = 3;
	public final static int DATATYPE_DATE = 4;
	public final static int DATATYPE_STRING = 5;
}
