package com.caltelix.map.marker;

/**
 * Singlepoint for multimarkerline with direction handling.
 * The icon shows given text and direction with a triangle.
 * Which (BUSINESS) text means depends on application.
 * 
 *  
 */
public abstract class MultiMarkerItemWithDirection extends MultiMarkerItem
{
	
	/**
	 * Enumeration contains all available direction headings.
	 * 
	 * 
	 */
	static enum Heading
	{
		
		/**
		 * direction north.
		 */
		N("N.png"), 
		
		/**
		 * direction north-east.
		 */
		NE("NO.png"), 
		
		/**
		 * direction east.
		 */
		E("O.png"), 
		
		/**
		 * direction south-east.
		 */
		SE("SO.png"), 
		
		/**
		 * direction south.
		 */
		S("S.png"),
		
		/**
		 * direction south-west.
		 */
		SW("SW.png"), 
		
		/**
		 * direction west.
		 */
		W("W.png"), 
		
		/**
		 * direction north-west.
		 */
		NW("NW.png"), 
		
		/**
		 * no direction undefined.
		 */
		NO_HEADING("no_direction.png");
		
		/**
		 * icon of the direction.
		 */
		private String image;
		
		/**
		 * creates a direction headion with an image.
		 * @param img image of direction heading.
		 */
		Heading(String img)
		{
			image = img;
		}
		
		/**
		 * returns the filename of the icon displaying the direction.
		 * @return the filename of the icon displaying the direction.
		 */
		String getFilename()
		{
			return image;
		}
		
		/**
		 * returns the direction for a given number.
		 * <ul>
		 * <li>0 north</li>
		 * <li>1 north-east</li>
		 * <li>2east</li>
		 * <li>3south-east</li>
		 * <li>4 south</li>
		 * <li>5 south-west</li>
		 * <li>6west</li>
		 * <li>7 north-west</li>
		 * </ul>
		 * @param i number to get direction heading from.
		 * @return the direction for a given number.
		 */
		static Heading get(int i)
		{
			// Only 0 to 7 give a compass heading; every other value gives NO_HEADING.
			switch (i)
			{
				case 0:
				return N;
				case 1:
				return NE;
				case 2:
				return E;
				case 3:
				return SE;
				case 4:
				return S;
				case 5:
				return SW;
				case 6:
				return W;
				case 7:
				return NW;
				default:
				return NO_HEADING;
			}
		}
	}
	
	/**
	 * system specific icon set-base.
	 */
	private String iconBase;
	
	/**
	 * flag indicating that the object direction has been defined.
	 */
	private boolean hasDirection = false;
	
	/**
	 * direction of the subordinated object of this marker (0 - 359).
	 */
	private double direction;
	
	/**
	 * direction heading of this marker object.
	 */
	private Heading heading;
	
	/**
	 * constructor over location and identifier.
	 * @param latitude latitude coordinate.
	 * @param longitude longitude coordinate.
	 * @param title title of this marker.
	 * @param id identifier.
	 */
	public MultiMarkerItemWithDirection(double latitude, double longitude, String title, int id)
	{
		super(latitude, longitude, title, id);
		hasDirection = false;
		// Starts with NO_HEADING, so getIcon has a heading before any direction is set.
		initHeading();
	}
	
	/**
	 * constructor over location, identifier and direction.
	 * @param latitude latitude coordinate.
	 * @param longitude longitude coordinate.
	 * @param title title of this marker.
	 * @param id identifier.
	 * @param direction direction identification.
	 */
	public MultiMarkerItemWithDirection(double latitude, double longitude, String title, int id, double direction)
	{
		super(latitude, longitude, title, id);
		hasDirection = true;
		this.direction = direction;
		initHeading();
	}
	
	/**
	 * initializes the direction heading if its has been defined $heading ${@link Heading} of the object.
	 */
	private void initHeading()
	{
		if (hasDirection)
		{
			// This Heading is a separate type from the one in MarkerWithDirection, with its own
			// file list. Division truncates, so each heading covers the 45 degrees clockwise from
			// its start: 44.9 gives N, 45 gives NE, 315 gives NW, and 720 wraps to N. From -45
			// downward the index is negative and the result is NO_HEADING.
			heading = Heading.get((int) ( (direction / 45) % 8) );
		}
		else
		{
			heading = Heading.NO_HEADING;
		}
	}
	
	@Override
	public String getIcon()
	{
		// Combines the icon base and the heading file; if setIconBase was never called, the path
		// starts with the text null.
		return iconBase + heading.getFilename();
	}
	
	/**
	 * returns the icon set-base of this marker object. ${@link #iconBase} ${@link #getIcon()}.
	 * @return the icon set-base of this marker object.
	 */
	public String getIconBase()
	{
		return iconBase;
	}
	
	/**
	 * sets the icon set-base of this marker object.
	 * @param iconBase icon set-base of this marker object.
	 */
	public void setIconBase(String iconBase)
	{
		this.iconBase = iconBase;
	}
	
	/**
	 * returns the direction of this marker object.
	 * @return the direction of this marker object.
	 */
	public double getDirection()
	{
		return direction;
	}
	
	/**
	 * sets the direction of this marker object.
	 * @param direction direction of this marker object.
	 */
	public void setDirection(double direction)
	{
		this.direction = direction;
		this.hasDirection = true;
		// Recomputes the heading so that getIcon reflects the new direction.
		initHeading();
	}
	
	/**
	 * resets this marker object direction.
	 */
	public void noDirection()
	{
		this.hasDirection = false;
		// Clears the flag only; the stored direction is kept and still returned by getDirection.
		initHeading();
	}
}
