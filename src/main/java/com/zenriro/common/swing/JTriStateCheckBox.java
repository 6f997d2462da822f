package com.zenriro.common.swing;

import com.caltelix.common.styled.StyledCheckBox;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * A checkbox with 3 states: true, false and undefined (MIXED).
 * If the checkbox is in homogen mode, only the states true
 * and false are used, otherwise all possible states.
 * In homogen mode, the state MIXED is never visible.
 */

public class JTriStateCheckBox extends StyledCheckBox
{
    /** The constants for the states. */
    public static final int
        DESELECTED  = 0,
        SELECTED    = 1,
        MIXED       = 2;

    /**
     * True when the box can only be SELECTED or DESELECTED. Clicks then never reach MIXED.
     */
    private boolean
        homogen;

    /**
     * Child values the box was built from, or null when built from a selection constant. Never
     * modified, so returning to MIXED restores them.
     */
    private boolean[]
        states;

    private int
        currentState, initialState;

    private Icon    selectedIcon = null;
    private Icon    mixedIcon = null;


    /**
     * Construct new tri-state checkbox. If no arguments are given,
     * the checkbox state is set to indefinite (mixed).
     */
    public JTriStateCheckBox()
    {
        this( MIXED );
    }

    /**
     * Construct new tri-state checkbox with given selection state.
     */
    public JTriStateCheckBox( int selection )
    {
        init( null, selection );
    }

    /**
     * Construct new tri-state checkbox with
     * the given boolean array.
     * The checkbox state is set from the given states array.
     * If all values in the array are true, the checkbox state is selected.
     * If all values in the array are false, the checkbox state is deselected.
     * If the values differ, the checkbox state is set to indefinite (mixed).
     *
     * @param states initial checkbox child state
     */
    public JTriStateCheckBox( boolean[] states )
    {
        init( states, -1 );
    }

    /**
     * Construct new tri-state checkbox with a text and
     * the given boolean array.
     *
     * @see #JTriStateCheckBox(boolean[] ) JTriStateCheckBox for more details
     */
    public JTriStateCheckBox( String text, boolean[] states )
    {
        super( text );
        init( states, -1 );
    }

    private void init( boolean states[], int selection )
    {
        setModel( new TriStateButtonModel() );
        super.setIcon( UIManager.getIcon( "TriStateCheckBox.icon" ) );

        // A selection outside DESELECTED..MIXED (the array constructors pass -1) means the state
        // is derived from the array. A null array counts as one false value; an empty array throws
        // at states[0].
        if ( selection < 0 || selection > MIXED )
        {
            this.states = states;
            if ( this.states == null )
                this.states = new boolean[] { false };

            homogen = true;
            boolean first = this.states[0];
            for ( int i = 1; i < this.states.length; i++)
            {
                if ( this.states[i] != first )
                {
                    homogen = false;
                    break;
                }
            }

            initialState = homogen
                            ? (first ? SELECTED : DESELECTED)
                            : MIXED;
        }
        else
        {
            this.states = null;
            // Starting explicitly as SELECTED or DESELECTED makes the box two-state.
            homogen = selection != MIXED;
            initialState = selection;
        }
        setSelection( initialState );
    }

    public void updateUI()
    {
        super.updateUI();
        super.setIcon( UIManager.getIcon( "TriStateCheckBox.icon" ) );
    }

    /**
     * Without text the size is the icon plus one pixel each way, or 16x16 when there is no icon.
     */
    public Dimension getPreferredSize()
    {
        final Dimension d = super.getPreferredSize();
        if( getText() != null && getText().length() > 0 )
            return d;
        final Icon icon = getIcon();
        if( icon != null )
        {
            d.width = icon.getIconWidth() + 1;
            d.height = icon.getIconHeight() + 1;
        }
        else
        {
            d.width = 16;
            d.height = 16;
        }
        return d;
    }

    public void setSelectedIcon( Icon selected )
    {
        setSelectedIcon( selected, currentState );
    }

    public Icon getSelectedIcon()
    {
        return getSelectedIcon( currentState );
    }

    /**
     * Stores the icon for MIXED or for the other states, but the button itself is given the icon
     * passed last, whatever the selection.
     */
    public void setSelectedIcon( Icon icon, int selection )
    {
        if( selection == MIXED )
            mixedIcon = icon;
        else
            selectedIcon = icon;

        super.setSelectedIcon( icon );
    }

    public Icon getSelectedIcon( int selection )
    {
        return (selection == MIXED ? mixedIcon : selectedIcon);
    }

    public void setUnselectedIcon( Icon unselected )
    {
        super.setIcon( unselected );
    }

    public Icon getUnselectedIcon()
    {
        return super.getIcon();
    }

    /**
     * Set checkbox to current selection state. Fire events if necessary.
     * If the tri-state checkbox is not in homogen mode, all three 
     * states have a different value; Otherwise, only the values 
     * @see #SELECTED or @see #DESELECTED are possible.
     *
     * @param mode One of #SELECTED, #DESELECTED and #MIXED.
     */
    public void setSelection( int mode )
    {
        // The model's setSelected advances currentState, so it is first set one step before mode.
        // For example, MIXED in non-homogen mode starts at SELECTED and setSelected(true) moves it
        // to MIXED. DESELECTED starts at MIXED and setSelected(false) gives DESELECTED. In homogen
        // mode MIXED ends as DESELECTED.
        currentState = (mode + 2) % (MIXED + 1);
        super.setSelected( mode == SELECTED
                           || !homogen && ( mode == MIXED ) );
    }

    /**
     * Return current checkbox selection state (not the initial state).
     * 
     * @see #setSelection
     * @return One of #SELECTED, #DESELECTED and #MIXED.
     */
    public int getSelection()
    {
        return currentState;
    }

    /**
     * Reset the selection state to the initial state, that is,
     * the state set at construction.
     */
    public void resetSelection()
    {
        setSelection( initialState );
    }

    public boolean isDirty()
    {
        return currentState != initialState;
    }

    /**
     * Returns a new array holding the original child values while MIXED; otherwise every entry
     * equals the current state. Returns null when built from a selection constant.
     */
    public boolean[] getStates()
    {
        if( states == null )
            return null;
        
        final boolean[] s = new boolean[ states.length ];
        for ( int i=0; i<s.length; i++ )
            s[i] = currentState == MIXED
                   ? states[i]
                   : (currentState == SELECTED);
        return s;
    }


    /**
     * Custom model with tri-state selection state management.
     * Within this model, SELECTED and PRESSED denote the bits of the
     * button model's state mask.
     */
    public class TriStateButtonModel
        extends DefaultButtonModel
    {
        /**
         * Inside this class SELECTED and PRESSED resolve to DefaultButtonModel's state bits, which
         * is why the checkbox constants are written as JTriStateCheckBox.SELECTED.
         */
        public boolean isSelected()
        {
            if ( getGroup() != null )
                return getGroup().isSelected( this );
            else
                return (stateMask & SELECTED) != 0;
        }

        public void setSelected( boolean b )
        {
            // Inside a ButtonGroup the group decides the selection and currentState is left as it
            // is.
            if (getGroup() != null) {
                getGroup().setSelected( this, b );
            }
            else
            {
                // In non-homogen mode clicks cycle DESELECTED, SELECTED, MIXED, DESELECTED. MIXED
                // keeps the selected bit set, so it paints as selected.
                if ( b )
                {
                    stateMask |= SELECTED;
                    // Receiving true while already SELECTED happens through setSelection(MIXED).
                    if( !JTriStateCheckBox.this.homogen
                        && JTriStateCheckBox.this.currentState == JTriStateCheckBox.SELECTED )
                        JTriStateCheckBox.this.currentState = MIXED;
                    else
                        JTriStateCheckBox.this.currentState = JTriStateCheckBox.SELECTED;
                }
                else
                {
                    if( !JTriStateCheckBox.this.homogen
                        && JTriStateCheckBox.this.currentState != MIXED )
                    {
                        stateMask |= SELECTED;
                        JTriStateCheckBox.this.currentState = MIXED;
                    }
                    else
                    {
                        stateMask &= ~SELECTED;
                        JTriStateCheckBox.this.currentState = DESELECTED;
                    }
                }
            }
            fireStateChanged();
            fireItemStateChanged(
                new ItemEvent(  this, ItemEvent.ITEM_STATE_CHANGED, this,
                                (isSelected()
                                 ? ItemEvent.SELECTED
                                 : ItemEvent.DESELECTED) ) );
        }
        
        public void setPressed( boolean b )
        {
            // Toggling through setSelected(!isSelected()) on release drives the tri-state cycle.
            // The action fires only when the button is released while armed.
            if( (isPressed() != b) && isEnabled() )
            {
                if( !b && isArmed() )
                    setSelected( ! isSelected() );
                if( b )
                    stateMask |= PRESSED;
                else
                    stateMask &= ~PRESSED;
                fireStateChanged();
                if( !isPressed() && isArmed() )
                    fireActionPerformed(
                        new ActionEvent(
                            this, ActionEvent.ACTION_PERFORMED,
                            getActionCommand() ) );
            }
        }
    }
}
