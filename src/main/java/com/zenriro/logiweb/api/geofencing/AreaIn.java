/*
 * Write-only request object describing an area by Denotation, Type, a longitude and latitude point
 * with RadiusKm, and optional polygon points, stored in slots 0 to 5 of a GenericParameter. No
 * getters are provided, and the primitive setters box their argument before calling
 * changeProperty.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class AreaIn extends GenericParameter
{


	/**
	constructor with initialization.
	*/

	public AreaIn ()
		{
		super("AreaIn",6);
		

				setStringProperty(0, "Denotation", null);

				setIntegerProperty(1, "Type", null);

				setDoubleProperty(2, "Longitude", null);

				setDoubleProperty(3, "Latitude", null);

				setDoubleProperty(4, "RadiusKm", null);

				setGPArrayProperty(5, "PolygonPoint", null, PolygonPointIn[].class);

			}


	/**
	constructor with initialization.
	@param busObjName - business object name
	@param count - number of additional properties
	*/

	protected AreaIn (String busObjName,int count)
		{
		// Subclasses get count extra slots after the six shared ones, so with count 2 there are 8
		// slots and the subclass's own properties start at index 6.
		super(busObjName, count + 6);

			setStringProperty(0, "Denotation", null);

			setIntegerProperty(1, "Type", null);

			setDoubleProperty(2, "Longitude", null);

			setDoubleProperty(3, "Latitude", null);

			setDoubleProperty(4, "RadiusKm", null);

			setGPArrayProperty(5, "PolygonPoint", null, PolygonPointIn[].class);

		}


		//			/******************* Setters ***************************//
		

		public  void setDenotation(String p)
		{
			changeProperty(0,p);
		}


		/**
		 * Primitive setters cannot put a slot back to null once it has been set.
		 */
		public  void setType(int p)
		{
			changeProperty(1, new Integer(p));
		}


		public  void setLongitude(double p)
		{
			changeProperty(2, new Double(p));
		}


		public  void setLatitude(double p)
		{
			changeProperty(3, new Double(p));
		}


		public  void setRadiusKm(double p)
		{
			changeProperty(4, new Double(p));
		}


					public void setPolygonPoint(PolygonPointIn[] p)
			{
				changeProperty(5,p);
			}




	}
