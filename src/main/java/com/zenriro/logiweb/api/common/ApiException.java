/*
 * Exception for API calls that reads a chain of CallException causes linked by getWhy().
 * isInternalError, getErrorText and getErrorCause share one walk. It starts at this exception and
 * follows getWhy() while the current link reports an internal error, stopping at a link whose
 * cause is null or not a CallException. toString puts InternalError or UserError before the text.
 */
package com.zenriro.logiweb.api.common;

import com.zenriro.logiweb.api_internal.main.CallException;

public class ApiException extends CallException
{
public ApiException()
{
	this(null);
}
public ApiException(String text)
{
	super(text);
}
public ApiException(String text,Object why)
{
	super(text,why);
}
public ApiException(String text,CallException why)
{
	super(text,why);
}
public String toString()
{
    if(isInternalError()){
        return "InternalError: "+getErrorText();
    }else {
        return "UserError: "+getErrorText();
    }
}
public boolean isInternalError()
{
	CallException c;
	// For this exception the loop test calls the CallException version, because calling this
	// override would recurse; a false result means the walk reached a link that is not internal.
	for (c=this;
        c==this? super.isInternalError():c.isInternalError();
        c=(CallException)c.getWhy())
    {
		if (c.getWhy()==null) {
            return true;
        };
		if (!CallException.class.isInstance(c.getWhy())) {
            return true;
        };
    }
	return false;
}
public String getErrorText()
{
	CallException c;
	for (c=this;
        c==this? super.isInternalError():c.isInternalError();
        c=(CallException)c.getWhy())
    {
		if (c.getWhy()==null)
        {
			return c.getMessage();
        };
        if (!CallException.class.isInstance(c.getWhy()))
        {
            // Example: an IOException cause with a null message gives the IOException's toString;
            // with message "x" it gives "x", a Details line, then the cause.
            return c.getMessage()==null?c.getWhy().toString():c.getMessage()+"\nDetails:\n"+c.getWhy();
        };
	};
	return c.getMessage();
}
public Throwable getErrorCause()
{
	CallException c;
	Throwable why = null;
	for (c=this;
        c==this? super.isInternalError():c.isInternalError();
        c=(CallException)c.getWhy())
    {
        if (c.getWhy()==null)
        {
            why=c;
            break;
        };
		if (CallException.class.isInstance(c.getWhy())) {
			continue;
        };
		if (c.getWhy() instanceof Throwable)
		{
			why=(Throwable)c.getWhy();
            break;
		};
        // A cause that is neither a CallException nor a Throwable is appended to this link's
        // message, and the link itself is returned as the cause.
        c.overrideMessage(c.getMessage()+" [CallException.getWhy(): "+c.getWhy()+"]");
        why=c;
        break;
	};
	// when the chain ends without a cause, the last exception reached is the cause
	return why==null?c:why;
}
}
