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
        b.append( "Text: " ).append( escapeHtml( messageText ) ).append( "<br/>+Datum: " ).append( messageDate.toLocaleString() );
        return b.toString();
    }
    
    private static String escapeHtml(String s)
    {
        if( s == null )
            return null;
        StringBuilder out = new StringBuilder( s.length() );
        for( char c : s.toCharArray() )
        {
            switch( c )
            {
                case '&': out.append( "&amp;" ); break;
                case '<': out.append( "&lt;" ); break;
                case '>': out.append( "&gt;" ); break;
                case '"': out.append( "&quot;" ); break;
                case '\'': out.append( "&#39;" ); break;
                default: out.append( c );
            }
        }
        return out.toString();
    }
}
