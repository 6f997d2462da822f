/*
 * A text field whose document, a RestraintNumberDocument, limits typed input to numbers within a
 * length and optional integer or floating-point bounds. Every public constructor chains into the
 * protected one, which builds that document from the chosen flags and limits. Reading and writing
 * values go through an optional NumberFormat, which setFormat stores both here and in the
 * document. getNumber and its boxed variants need that format, while the primitive value methods
 * fall back to plain Java parsing when none is set.
 */
package com.zenriro.common.swing;

import com.zenriro.common.swing.document.RestraintDocument;
import com.zenriro.common.swing.document.RestraintNumberDocument;

import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.text.Document;

import org.apache.log4j.Logger;

/**
 * A input field which only allows the input of numbers: digits and optionally
 * '.', ',' and '-'.
 */
public class JRestraintNumberField
    extends WTextField
{
    private static final Logger
        logger = Logger.getLogger( JRestraintNumberField.class );

    private NumberFormat
        format = null;


    public JRestraintNumberField()
    {
        // Passes -1 as the maximum length, the same value getMaxLength reports when no restraint
        // document is installed, with no decimals, no minus sign and no bounds.
        this( -1, false, false, 0 );
    }

    public JRestraintNumberField( int max_length )
    {
        this( max_length, false, false, 0 );
    }

    public JRestraintNumberField
        (
        int     max_length,
        boolean decimal,
        boolean negative
        )
    {
        this( max_length, decimal, negative, 0 );
    }

    public JRestraintNumberField
        (
        int     max_length,
        boolean decimal,
        boolean negative,
        int     columns
        )
    {
        // Neither bounds check is enabled, so the full long and double ranges serve only as
        // placeholders.
        this(
            max_length, decimal, negative,
            false, Long.MIN_VALUE, Long.MAX_VALUE,
            false, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY,
            columns );
    }

    public JRestraintNumberField( long min, long max )
    {
        this( min, max, 0 );
    }

    public JRestraintNumberField
        (
        long    min,
        long    max,
        int     columns
        )
    {
        // A minus sign is allowed only when the range is proper and reaches below zero: min -10,
        // max 10 allows it, and min 0, max 100 does not. Decimals stay off and only the integer
        // bounds are enforced.
        this(
            -1, false, max > min && min < 0,
            true, min, max,
            false, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY,
            columns );
    }

    public JRestraintNumberField( double min, double max )
    {
        this( min, max, 0 );
    }

    public JRestraintNumberField
        (
        double  min,
        double  max,
        int     columns
        )
    {
        // Like the long version, but decimals are allowed and only the double bounds are checked.
        this(
            -1, true, max > min && min < 0,
            false, Long.MIN_VALUE, Long.MAX_VALUE,
            true, min, max,
            columns );
    }

    protected JRestraintNumberField
        (
        int     max_length,
        boolean decimal,
        boolean negative,
        boolean restrict_integer,
        long    min_integer,
        long    max_integer,
        boolean restrict_float,
        double  min_double,
        double  max_double,
        int     columns
        )
    {
        // The document must exist before the component, so it is built inline in the super call.
        super(  new RestraintNumberDocument(
                    max_length, decimal, negative,
                    restrict_integer, min_integer, max_integer,
                    restrict_float, min_double, max_double ),
                null,
                columns );
    }

    /**
     * Switches the document to integer bounds with decimals off, using the same minus-sign rule as
     * the long constructor. Nothing happens if the document has been replaced by another type.
     */
    public void setRestraints( long min, long max )
    {
        Document d = getDocument();
        if ( d instanceof RestraintNumberDocument )
            ((RestraintNumberDocument)d).setRestraints
                ( false, max > min && min < 0, true, min, max,
                  false, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY );
    }

    public void setFormat( NumberFormat fmt )
    {
        // Kept here as well, because getNumber and the value methods read this copy rather than
        // the document's.
        format = fmt;
        Document d = getDocument();
        if ( d instanceof RestraintNumberDocument )
            ((RestraintNumberDocument)d).setFormat
                ( format );
    }

    public NumberFormat getFormat()
    {
        return format;
    }

    public void setNumber( Number n )
    {
        // A null number becomes null text. With no format set, toString is used, so a Double of
        // 1.5 becomes "1.5".
        setText( (n != null ? (format != null ? format.format( n ) : n.toString()) : null) );
    }

    public void setValue( int i )
    {
        setNumber( new Integer(i) );
    }

    public void setValue( long l )
    {
        setNumber( new Long(l) );
    }

    public void setValue( float f )
    {
        setNumber( new Float(f) );
    }

    public void setValue( double d )
    {
        setNumber( new Double(d) );
    }

    /**
     * With no format, this prints a stack trace, logs an error and returns null. Text the format
     * cannot parse also yields null. NumberFormat.parse reads from the start of the text and need
     * not consume all of it.
     */
    public Number getNumber()
    {
        if ( format == null )
        {
            Thread.currentThread().dumpStack();
            logger.error( "JRestraintNumberField.getNumber: missing " +
                          "format, return null" );
            return null;
        }

        try
        {
            return format.parse( getText() );
        }
        catch ( ParseException e )
        {
            return null;
        }
    }

    public Integer getInteger()
    {
        Number n = getNumber();
        if ( n == null ) return null;
        // Narrows by Java rules, so a parsed 3.7 becomes 3.
        return new Integer( n.intValue() );
    }

    public Long getLong()
    {
        Number n = getNumber();
        if ( n == null ) return null;
        return new Long( n.longValue() );
    }

    public Float getFloat()
    {
        Number n = getNumber();
        if ( n == null ) return null;
        return new Float( n.floatValue() );
    }

    public Double getDouble()
    {
        Number n = getNumber();
        if ( n == null ) return null;
        return new Double( n.doubleValue() );
    }

    /**
     * With no format, the text goes straight to Integer.parseInt, so empty text or "1,5" returns
     * defaultValue. With a format, any null result from getNumber also falls back to defaultValue.
     */
    public int intValue( int defaultValue )
    {
        if ( format == null )
        {
            try
            {
                return Integer.parseInt( getText() );
            }
            catch ( NumberFormatException e )
            {
                return defaultValue;
            }
        }

        Number n = getNumber();
        return (n != null ? n.intValue() : defaultValue);
    }

    public long longValue( long defaultValue )
    {
        if ( format == null )
        {
            try
            {
                return Long.parseLong( getText() );
            }
            catch ( NumberFormatException e )
            {
                return defaultValue;
            }
        }

        Number n = getNumber();
        return (n != null ? n.longValue() : defaultValue);
    }

    public float floatValue( float defaultValue )
    {
        if ( format == null )
        {
            try
            {
                // Float.parseFloat expects a dot as the decimal mark, so "1.5" parses and "1,5"
                // gives the default.
                return Float.parseFloat( getText() );
            }
            catch ( NumberFormatException e )
            {
                return defaultValue;
            }
        }

        Number n = getNumber();
        return (n != null ? n.floatValue() : defaultValue);
    }

    public double doubleValue( double defaultValue )
    {
        if ( format == null )
        {
            try
            {
                return Double.parseDouble( getText() );
            }
            catch ( NumberFormatException e )
            {
                return defaultValue;
            }
        }

        Number n = getNumber();
        return (n != null ? n.doubleValue() : defaultValue);
    }

    /**
     * Only checks that the text is neither null, empty nor a lone minus sign. It does not parse
     * the text.
     */
    public boolean isValidNumber()
    {
        final String s = getText();
        return ( s != null && s.length() != 0 && !s.equals( "-" ) );
    }

    public void setMaxLength( int max_length )
    {
        Document doc = getDocument();
        if( doc instanceof RestraintDocument )
            ((RestraintDocument)doc).setMaxLength( max_length );
    }

    /**
     * Returns -1 when the installed document is not a RestraintDocument.
     */
    public int getMaxLength()
    {
        Document doc = getDocument();
        if( doc instanceof RestraintDocument )
            return ((RestraintDocument)doc).getMaxLength();
        else
            return -1;
    }
}
