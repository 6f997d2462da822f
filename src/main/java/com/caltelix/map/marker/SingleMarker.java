package com.caltelix.map.marker;

/**
 * A marker at one position of the map, drawn with an icon.
 * Its JavaScript command is <code>getMethod()(lon, lat, 'id', 'icon', 'title', 'infoHTML', alignment, useTooltip)</code>,
 * the position in decimal degrees.
 */
public abstract class SingleMarker extends Marker
{
	/**
	 * latitude of the marker.
	 */
	private final double latitude;
	
	/**
	 * longitude of the marker.
	 */
	private final double longitude;
	
	/**
	 * title shown as tooltip.
	 */
	private String title;
	
	/**
	 * identifier of the marker.
	 */
	private final String id;
	
	/**
	 * alignment of the icon to the position, a combination of Marker.ALIGN_*.
	 */
	private int iconAlignment = ALIGN_MID_HORIZ | ALIGN_MID_VERT;
	
	/**
	 * <code>true</code> if the title is shown as tooltip.
	 */
	private boolean useTooltip = true;
	
	/**
	 * constructor with markers position, title and id.
	 * @param latitude latitude coordinate.
	 * @param longitude longitude coordinate.
	 * @param title title of this marker object.
	 * @param id identifier.
	 */
	public SingleMarker(double latitude, double longitude, String title, String id)
	{
		this.latitude = latitude;
		this.longitude = longitude;
		this.title = title;
		this.id = id;
	}
	
	/**
	 * returns the icon of this marker, relative to the map page.
	 * @return the icon of this marker.
	 */
	public abstract String getIcon();
	
	/**
	 * returns the name of the JavaScript function adding the marker.
	 * @return the name of the JavaScript function.
	 */
	protected String getMethod()
	{
		return "addGenericMarker";
	}
	
	@Override
	public IJavaScriptCommand getJavaScriptCommand()
	{
		return new MethodJavaScriptCommand( getMethod(), Double.toString( longitude ), Double.toString( latitude ),
				quote( id ), quote( getIcon() ), quote( getTitle() ), quote( getInfoHTML() ),
				Integer.toString( iconAlignment ), Boolean.toString( useTooltip ) );
	}
	
	/**
	 * returns the text as JavaScript string literal.
	 * @param text the text.
	 * @return the literal.
	 */
	private static String quote(String text)
	{
		if (text == null)
		{
			return "''";
		}
		return "'" + text.replace( "\\", "\\\\" ).replace( "'", "\\'" ).replace( "\n", "\\n" ).replace( "\r", "" ) + "'";
	}
	
	public double getLatitude()
	{
		return latitude;
	}
	
	public double getLongitude()
	{
		return longitude;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public void setTitle(String title)
	{
		this.title = title;
	}
	
	@Override
	public String getId()
	{
		return id;
	}
	
	public void setIconAlignment(int iconAlignment)
	{
		this.iconAlignment = iconAlignment;
	}
	
	public void setUseTooltip(boolean useTooltip)
	{
		this.useTooltip = useTooltip;
	}
}
