/*
 * Static conversions: km times a factor gives miles, and a constant divided by lkm gives mpg.
 */
package com.zenriro.common.util;

public class MeasurementConversion
{
	public static double KM_IN_MILES    = 0.6214;
	public static double LKM_BY_MPG     = 282.5;


	public static double kmToMiles(double km)
	{
		return km * KM_IN_MILES;
	}

	public static double lkmToMpg(double lkm)
	{
		// A zero argument gives Infinity, since double division does not throw.
		return LKM_BY_MPG / lkm;
	}
}
