/*
 * Same layout as AreaIn, but it places the area in integer map coordinates: MapPositionX,
 * MapPositionY and MapRadius take the place of longitude, latitude and RadiusKm, and polygon
 * points use PolygonPointInByMap. Its six slots hold Denotation, Type, the three map values and
 * the polygon array, and only setters are provided.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class AreaInByMap extends GenericParameter
{


	/**
	constructor with initialization.
	*/

	public AreaInByMap ()
		{
		super("AreaInByMap",6);
		

				setStringProperty(0, "Denotation", null);

				setIntegerProperty(1, "Type", null);

				setIntegerProperty(2, "MapPositionX", null);

				setIntegerProperty(3, "MapPositionY", null);

				setIntegerProperty(4, "MapRadius", null);

				setGPArrayProperty(5, "PolygonPoint", null, PolygonPointInByMap[].class);

			}


	/**
	constructor with initialization.
	@param busObjName - business object name
	@param count - number of additional properties
	*/

	protected AreaInByMap (String busObjName,int count)
		{
		// Extra subclass slots follow the six shared ones; count 3 gives 9 slots, with indices 6
		// to 8 left for the subclass.
		super(busObjName, count + 6);

			setStringProperty(0, "Denotation", null);

			setIntegerProperty(1, "Type", null);

			setIntegerProperty(2, "MapPositionX", null);

			setIntegerProperty(3, "MapPositionY", null);

			setIntegerProperty(4, "MapRadius", null);

			setGPArrayProperty(5, "PolygonPoint", null, PolygonPointInByMap[].class);

		}


		//			/******************* Setters ***************************//
		

		public  void setDenotation(String p)
		{
			changeProperty(0,p);
		}


		public  void setType(int p)
		{
			changeProperty(1, new Integer(p));
		}


		public  void setMapPositionX(int p)
		{
			changeProperty(2, new Integer(p));
		}


		public  void setMapPositionY(int p)
		{
			changeProperty(3, new Integer(p));
		}


		public  void setMapRadius(int p)
		{
			changeProperty(4, new Integer(p));
		}


					/**
					 * Passing null stores null again, the same value the constructor starts with.
					 */
					public void setPolygonPoint(PolygonPointInByMap[] p)
			{
				changeProperty(5,p);
			}




	}
