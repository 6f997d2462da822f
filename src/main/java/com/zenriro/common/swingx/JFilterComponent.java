package com.zenriro.common.swingx;

import com.zenriro.common.swing.TranslatedBorder;
import com.zenriro.common.swing.WTextField;
import com.zenriro.common.util.CallException;
import com.caltelix.common.styled.StyledBackgroundPanel;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Filter component
 */
public class JFilterComponent extends StyledBackgroundPanel implements ControlConnectable
{
    /**
     * Object filter array (column names)
     */
    private Object[] filterObjects = null; 

    /**
     * Filter descriptions (description of column names)
     */
    private String[] filterDescriptions = null;

    /**
     * Corresponding text fields
     */
    private JTextField[]  textFields = null;

    /**
     * Corresponding filter panel with (filter descriptions and text fields)
     */
    private JPanel filterPanel = null;

    /**
     * Window button component
     */
    private JWindowButtonComponent windowButtonComponent = null;

    public JFilterComponent()
    {
        this( null, null, null );
    }
    
    public JFilterComponent( String[] filterDescription )
    {
        // The descriptions also serve as the filter keys.
        this( filterDescription, filterDescription, null );
    }

    public JFilterComponent( Object[] filterObjects, String[] filterDesctiption )
    {
        this( filterObjects, filterDesctiption, null );
    }

    public JFilterComponent( Object[] filterObjects, String[] filterDesctiption, JWindowButtonComponent windowButtonComponent )
    {
        setWindowButtonComponent( windowButtonComponent );
        setFilterObjects( filterObjects, filterDesctiption );
    }

    public void setFilterObjects( Object[] filterObjects )
    {
        setFilterObjects( filterObjects, null );
    }

    /**
     * Set filter objects (column name objects) and filter descriptions (column names descriptions)
     * Sets the filter panel with corresponding filter descritions and text fields for getting data
     * @param newFilterObjects The filter objects
     * @param newFilterDescriptions The filter descriptions
     */
    public void setFilterObjects( Object[] newFilterObjects, String[] newFilterDescriptions )
    {
        // A null array only empties the panel. The previous objects, descriptions and fields stay
        // set, and getFilter still builds from them.
        if( newFilterObjects == null )
        {
            if( this.filterPanel != null )
            this.filterPanel.removeAll();
            
            return;
        }

        // Descriptions default to each object's toString. A null element throws
        // NullPointerException.
        if( newFilterDescriptions == null )
        {
            newFilterDescriptions = new String[newFilterObjects.length];

            for( int i = 0; i < newFilterObjects.length; i++ )
            newFilterDescriptions[i] = newFilterObjects[i].toString();
        }

        // The panel is created once and reused; later calls only rebuild its contents.
        if( this.filterPanel == null )
        {

            this.filterPanel = new JPanel();
            this.filterPanel.setBorder( new TranslatedBorder( "JFilterComponent.filterBorder" ) );

            add( filterPanel, BorderLayout.CENTER );
        }

        this.filterObjects = newFilterObjects;
        this.filterDescriptions = newFilterDescriptions;
        this.filterPanel.removeAll();
        // Two columns, with one row per description holding a label and then its text field. The
        // objects array must be at least as long as the descriptions, since getFilter indexes it
        // by description index.
        this.filterPanel.setLayout( new GridLayout( this.filterDescriptions.length, 2 ) );
        this.textFields = new JTextField[ this.filterDescriptions.length ];

        for( int i = 0; i < this.filterDescriptions.length; i++ )
        {
            this.filterPanel.add( new JLabel( this.filterDescriptions[ i ] ) );

            JTextField textField = new WTextField( 3 );

            this.textFields[ i ] = textField;

            this.filterPanel.add( textField );
        }
    }

    public void writeFilter( Filterable filter, boolean reset ) throws CallException
    {
        // filter must be non-null. The map from getFilter, or null, is passed through unchanged.
        filter.applyFilter(getFilter(), reset);
    }

    /**
     * Gets the filters get from current filter descriptions objects and text field objects
     * @return The filters get in key nad values
     */
    public Object getFilter()
    {
        if( this.filterDescriptions == null )
        return null;
        else
        {
                // Hashtable rejects null keys, so every filter object must be non-null. Duplicate
                // objects keep only the last field's text.
                Hashtable<Object, String> hash = new Hashtable<Object, String>();

                for( int i = 0; i < this.filterDescriptions.length; i++ )
                hash.put( this.filterObjects[ i ], this.textFields[ i ].getText() );
        
                return hash;
            }
    }

    /**
     * Sets new WINDOW button component
     * @param newWindowButtonComponent
     */
    public void setWindowButtonComponent( JWindowButtonComponent newWindowButtonComponent )
    {
        if( this.windowButtonComponent != null )
        remove( this.windowButtonComponent );
        
        this.windowButtonComponent = newWindowButtonComponent;
        
        if( this.windowButtonComponent != null )
        add( this.windowButtonComponent, BorderLayout.SOUTH );
    }

    /**
     * Window button component getter function
     * @return The Window button component
     */
    public JWindowButtonComponent getWindowButtonComponent()
    {
        return this.windowButtonComponent;
    }

    /**
     * Connect control with window button component
     * @param control
     */
    public void connect( JControl control )
    {
        if( this.windowButtonComponent != null )
        this.windowButtonComponent.connect(control);
    }
    
    /**
     * Disconnect from control
     * @param control
     */
    public void deconnect( JControl control )
    {
        if( this.windowButtonComponent != null )
        this.windowButtonComponent.deconnect( control );
    }
}
