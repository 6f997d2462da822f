/*
 * Runs a paged, ordered API call whose filter, page and ordering are read from a list control, and
 * wraps API failures as CallException. Each call compares the current filter with the one used
 * last time and resets the control's page when they differ. Subclasses supply apiCall and may
 * override the three getters.
 */
package com.zenriro.common.swingx.call;

import com.zenriro.common.swingx.JListControl;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;

/**
 * Callable supporting a JListControl-bound, paged and ordered API call
 */
public abstract class ApiListCaller extends DefaultCallable
{
	// Instance Variables -----------------------------------------------------

	private JListControl  listControl;
	private Object        oldFilter = null;
	private boolean       filterOnceApplied = false;

	// Constructor
	public ApiListCaller(JListControl c)
	{
		setListControl(c);
	}
	//---------- Implementation --------------------------------------------
	public Object call(Object parameter) throws CallException
	{
   	Object newFilter = getFilter();
   	// isFilterChanged returns true when the filters are equal (two nulls count as equal), so the
   	// page is reset only when the filter differs; because oldFilter starts null, a first call with
   	// a non-null filter also resets.
   	if (!isFilterChanged(newFilter))
		{
			listControl.resetPage();
		}
		try
   	{
     	// Both fields are updated before the API call, so a failing call still counts as applied.
     	filterOnceApplied = true;
     	oldFilter = newFilter;
     	return apiCall(newFilter, getPage(), getOrdering());
   	}
   	catch(ApiException ex)
	   {
	     throw new CallException(ex);
	   }
	}

	private boolean isFilterChanged(Object newFilter)
	{
   	return newFilter == null && oldFilter == null || (newFilter != null && newFilter.equals(oldFilter));
	}
	//---------- To implement-----------------------------------------------------
	protected abstract Object apiCall(Object filter, Page page, Ordering ordering) throws ApiException;
	protected Object getFilter()
	{
   	return listControl.getFilter();
	}
	protected Page getPage()
	{
   	Page page = listControl.getPage();
   	// A missing page or ordering becomes a fresh default object, so apiCall never receives null
   	// for them.
   	return (page!=null?page:new Page());
	}
	protected Ordering getOrdering()
	{
   	Ordering ordering = listControl.getOrdering();
   	return (ordering!=null?ordering:new Ordering());
	}


	//---------- Access ----------------------------------------------------------
	public void setListControl(JListControl c)
	{
	   listControl = c;
	}

	public JListControl getListControl()
	{
	   return listControl;
	}

  	public boolean isFilterApplied()
	{
	   // Compares by identity, not equals: an equal but distinct filter object from the control
	   // reports false.
	   return filterOnceApplied &&  getFilter() == oldFilter;
	}
}
