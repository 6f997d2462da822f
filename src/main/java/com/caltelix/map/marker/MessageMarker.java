/*
 * A map marker for a message that keeps the message date, text and a state code, and picks its
 * icon folder from that state. The inherited getIcon joins that folder with the heading file name,
 * so state 1 with direction 90 gives img/DTCO_driving/O.png. getInfoHTML builds the popup text
 * from the message and its date.
 */
package com.caltelix.map.marker;

import java.util.Date;

public class MessageMarker extends MarkerWithDirection implements MarkerDTCOStateConstants
{
    private Date    messageDate;
    private String  messageText;
    private int     dtcoState;
    
    public MessageMarker(double latitude, double longitude, String title, int id, Date messageDate, String messagetext, int dtcoState)
    {
        super(latitude, longitude, title, id);
        this.messageDate = messageDate;
        this.messageText = messagetext;
        this.dtcoState = dtcoState;
        // init must run after dtcoState is set, because it reads that field to choose the icon
        // base that getIcon prefixes.
        init();
    }
    
    public MessageMarker(double latitude, double longitude, String title, int id, Date messageDate, String messagetext, int dtcoState, double direction)
    {
        super(latitude, longitude, title, id, direction);
        this.messageDate = messageDate;
        this.messageText = messagetext;
        this.dtcoState = dtcoState;
        init();
    }
    
    private void init()
    {
        // Only states 1 and 5 have their own folders; every other value, including 0 or negative
        // ones, uses the other folder.
        switch( dtcoState )
        {
            case 1:
            setIconBase("img/DTCO_driving/");
            break;
            case 5:
            setIconBase("img/DTCO_unknown/");
            break;
            default:
            setIconBase("img/DTCO_other/");
        }
    }
    
    @Override
    public String getInfoHTML()
    {
        StringBuilder b = new StringBuilder();
        // The message text is escaped before it goes into the HTML; messageDate must not be null,
        // since toLocaleString is called on it.
        b.append( "Text: " ).append( MarkerFactory.escapeHtml( messageText ) ).append( "<br/>+Datum: " ).append( messageDate.toLocaleString() );
        return b.toString();
    }
}
