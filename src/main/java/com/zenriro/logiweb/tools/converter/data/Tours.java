/*
 * Groups tours under one number on an ImportMessage; tours are appended with addTour and returned
 * as a new array on each getTours call.
 */
package com.zenriro.logiweb.tools.converter.data;

import java.util.ArrayList;

public class Tours extends ImportMessage
{
	private String number;
	private ArrayList<Tour> lstTours = new ArrayList<Tour>();
	
	public void setNumber(String _number)
	{
		number = _number;
	}
	
	public String getNumber()
	{
		return number;
	}

	public Tour[] getTours()
	{
		return lstTours.toArray(new Tour[lstTours.size()]);
	}
	public boolean hasTours()
	{
		return (lstTours != null && lstTours.size() > 0);
	}
	public int getTourCount()
	{
		return lstTours.size();
	}
	public void addTour(final Tour _tour)
	{
		lstTours.add(_tour);
	}
	/**
	 * Keeps the caller's list itself, so later changes to it show here.
	 */
	public void setTours(final ArrayList<Tour> _lstTours)
	{
		lstTours = _lstTours;
	}
	public void clearTours()
	{
		lstTours.clear();
	}
}
