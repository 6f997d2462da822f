/*
 * Holds a tour's external number and its orders on top of an ImportMessage; orders are appended
 * with addOrder or swapped in whole with setOrders.
 */
package com.zenriro.logiweb.tools.converter.data;

import java.util.ArrayList;

public class Tour extends ImportMessage
{
	private String externalNumber;
	private ArrayList<Order> lstOrders = new ArrayList<Order>();
	
	public void setExternalNumber(String pExternalNumber)
	{
		externalNumber = pExternalNumber;
	}
	
	public String getExternalNumber()
	{
		return externalNumber;
	}
	public Order[] getOrders()
	{
		return lstOrders.toArray(new Order[lstOrders.size()]);
	}
	public boolean hasOrders()
	{
		return (lstOrders != null && lstOrders.size() > 0);
	}
	public int getOrderCount()
	{
		return lstOrders.size();
	}
	public void addOrder(final Order _order)
	{
		lstOrders.add(_order);
	}
	/**
	 * Stores the given list itself, not a copy; hasOrders alone tolerates a null list.
	 */
	public void setOrders(final ArrayList<Order> _lstOrders)
	{
		lstOrders = _lstOrders;
	}
	public void clearOrders()
	{
		lstOrders.clear();
	}	
}
