package com.zenriro.common.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * This class simplifies the work with the GridBagLayout by separating
 * the layouting from the gui construction. The actual handling of the
 * GriBagLayout is hidden in this class.
 *
 * @see GridBagLayout
 */

public class Layouter
{
    private Container
        container;

    private GridBagConstraints
        gbc;

    private int
        labelAnchor;

    private Insets
        labelInsets = null;

    private double
        labelWeightX,
        labelWeightY;

    private int
        editColumns;


    /**
     * Constructs a new Layouter for the container <code>c</code>.
     * This container is than filled with the mananged components
     * and laid out according to the GridBagLayout. If <code>c</code>
     * already was managed by this class, the previous layouting
     * information is lost. <code>c</code> should not be layouted outside
     * of this class during the existence of Layouter!
     */
    public Layouter( Container c )
    {
        // Replaces any layout manager c already had.
        container = c;
        container.setLayout( new GridBagLayout() );
        // One constraints object is reused for every add. GridBagLayout copies it, insets
        // included, when a component is added, so later changes do not move placed components.
        gbc = new GridBagConstraints();
        reset();
    }

    /**
     * Reset the Layouter to default values.
     */
    public void reset()
    {
        gbc.gridx       = 0;
        gbc.gridy       = 0;
        gbc.gridwidth   = 1;
        gbc.gridheight  = 1;

        // A new Insets object each time, because setInsets(Insets) keeps the reference it is
        // given.
        setInsets( new Insets( 2, 2, 2, 2 ) );

        setWeight( 1.0, 1.0 );
        setAnchor( GridBagConstraints.WEST );
        horizontalFill();
        setLabelAnchor( GridBagConstraints.WEST );
        setLabelInsets( null );
        // Labels default to zero weight, so the extra space goes to the fields beside them.
        setLabelWeight( 0.0, 0.0 );

        setEditColumns( 10 );

        gbc.ipadx = 0;
        gbc.ipady = 0;
    }


// FLOW ------------------

    /**
     * Move the internal flow to the next new line.
     */
    public void newLine()
    {
        newLine( 1 );
    }

    /**
     * Move the internal flow forward <code>n</code> lines.
     */
    public void newLine( int n )
    {
        gbc.gridx = 0;
        gbc.gridy += n;
    }

    /**
     * Increase the internal flow by <code>n</code> positions (columns).
     * Nothing is added to this position, it is left blank.
     */
    public void skip( int n )
    {
        gbc.gridx += n;
    }

    /**
     * Increase the internal flow by one position.
     * This is equivalent to <code>skip( 1 )</code>.
     */
    public void skip()
    {
        skip( 1 );
    }

    /**
     * Move the internal flow to the position <code>x</code>
     * in line <code>y</code>.
     */
    public void goTo( int x, int y )
    {
        gbc.gridx = x;
        gbc.gridy = y;
    }


// LAYOUT ----------------

    public void setAnchor( int a )
    {
        gbc.anchor = a;
    }

    public void setLabelAnchor( int a )
    {
        labelAnchor = a;
    }

    public void setWeight( double dx, double dy )
    {
        gbc.weightx = dx;
        gbc.weighty = dy;
    }

    public void setLabelWeight( double weightx, double weighty )
    {
        labelWeightX = weightx;
        labelWeightY = weighty;
    }

    public void setInsets( int top, int left, int bottom, int right )
    {
        gbc.insets.top = top;
        gbc.insets.left = left;
        gbc.insets.bottom = bottom;
        gbc.insets.right = right;
    }

    /**
     * Keeps the caller's object, so a later setInsets(int, int, int, int) writes into it. null
     * zeroes the current object in place instead of replacing it.
     */
    public void setInsets( Insets in )
    {
        if ( in != null )
            gbc.insets = in;
        else
        {
            gbc.insets.top = 0;
            gbc.insets.left = 0;
            gbc.insets.bottom = 0;
            gbc.insets.right = 0;
        }
    }

    public Insets getInsets()
    {
        return gbc.insets;
    }

    public void setLabelInsets( int top, int left, int bottom, int right )
    {
        if ( labelInsets == null )
            labelInsets = new Insets( top, left, bottom, right );
        else
        {
            labelInsets.top = top;
            labelInsets.left = left;
            labelInsets.bottom = bottom;
            labelInsets.right = right;
        }
    }

    public void setLabelInsets( Insets in )
    {
        labelInsets = in;
    }

    public Insets getLabelInsets( Insets in )
    {
        // Falls back to the general insets when no label insets are set.
        return (labelInsets != null ? labelInsets : getInsets());
    }


// NEW COMPONENTS --------

    public void setEditColumns( int columns )
    {
        editColumns = columns;
    }


// ADDING COMPONENTS ------

    public void add( Component c )
    {
        add( c, 1 );
    }

    public void add( Component c, int width )
    {
        add( c, width, 1 );
    }

    /**
     * Advances gridx by width only. Height does not move the flow, so following rows must skip the
     * covered cells. Width and height revert to their previous values afterwards.
     */
    public void add( Component c, int width, int height )
    {
        int     savedWidth = gbc.gridwidth;
        int     savedHeight = gbc.gridheight;
        
        gbc.gridwidth = width;
        gbc.gridheight = height;

        container.add( c, gbc );

        gbc.gridx = gbc.gridx + width;
        gbc.gridwidth = savedWidth;
        gbc.gridheight = savedHeight;
    }

    /**
     * Chosen only for arguments statically typed as JLabel. A label passed as a Component goes
     * through add(Component) without the label settings.
     */
    public void add( JLabel label )
    {
        final int     savedAnchor    = gbc.anchor;
        final double  savedWeightX   = gbc.weightx;
        final double  savedWeightY   = gbc.weighty;
        final Insets  savedInsets    = gbc.insets;

        gbc.anchor      = labelAnchor;
        gbc.weightx     = labelWeightX;
        gbc.weighty     = labelWeightY;

        // Without label insets the general insets apply to the label.
        if ( labelInsets != null )
            gbc.insets = labelInsets;

        add( label, 1, 1 );

        gbc.anchor      = savedAnchor;
        gbc.weightx     = savedWeightX;
        gbc.weighty     = savedWeightY;
        gbc.insets      = savedInsets;
    }

    public void add( String label, Component c )
    {
        add(label, c, 1);
    }

    public void add( String label, Component c, int gridWidth )
    {
        add( new JLabel( label ) );
        add( c, gridWidth, 1 );
    }

    public JTextField addEdit( String label )
    {
        return addEdit( label, 1 );
    }

    /**
     * The field width scales with the span: editColumns 10 and gridWidth 3 give 30 columns. The
     * flow advances by 1 + gridWidth.
     */
    public JTextField addEdit( String label, int gridWidth )
    {
        JTextField ed = new WTextField( editColumns * gridWidth );
        add( label, ed, gridWidth );
        return ed;
    }

    public JComboBox addComboBox( String label )
    {
        return addComboBox( label, null );
    }

    public JComboBox addComboBox( String label, Object[] items )
    {
        JComboBox cb;
        if ( items == null )
            cb = new JComboBox();
        else
            cb = new JComboBox( items );
        add( label, cb, 1 );
        return cb;
    }

// FILLING OF THE SPACE ---

    public void horizontalFill()
    {
        gbc.fill = GridBagConstraints.HORIZONTAL;
    }

    public void verticalFill()
    {
        gbc.fill = GridBagConstraints.VERTICAL;
    }

    public void bothFill()
    {
        gbc.fill = GridBagConstraints.BOTH;
    }

    public void noFill()
    {
        gbc.fill = GridBagConstraints.NONE;
    }

    public void setIpadx( int i )
    {
        gbc.ipadx = i;
    }

    public void setIpady( int i )
    {
        gbc.ipady = i;
    }
}
