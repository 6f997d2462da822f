package com.zenriro.common.swingx;

import com.zenriro.common.swingx.call.VCLCaller;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.zenriro.common.util.DefaultCallable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.TooManyListenersException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Filter Control
 */
public class JFilterControl extends JControl
{
	private static final Logger logger = Logger.getLogger(JFilterControl.class);

    /**
     * Filter component
     */
    private JFilterComponent filterComponent;

    private JControl parentControl;
    private Filterable filterable;
    private Callable callable;

    /**
     * Create control without a prefix, filter component and parent control
     */
    public JFilterControl()
    {
        this( null, null, null);
    }

    /**
     * Create control with a prefix and without filter component and parent control
     */
    public JFilterControl( String prefix )
    {
        this( prefix, null, null );
    }

    /**
     * Create control without a prefix and parent control and with filter component
     */
    public JFilterControl(JFilterComponent filterComponent)
    {
        this( null, filterComponent, null);
    }

    /**
     * Create control with a prefix and filter component and without parent control
     */
    public JFilterControl(String prefix, JFilterComponent filterComponent)
    {
        this( prefix, filterComponent, null );
    }

    /**
     * Create control without a prefix, filter component and with parent control
     */
    public JFilterControl( JControl parentControl )
    {
        this( null, null, parentControl );
    }

    /**
     * Create control without a prefix and with filter component and parent control
     */
    public JFilterControl( JFilterComponent filterComponent, JControl parentControl )
    {
        this( null, filterComponent, parentControl );
    }

    /**
     * Create control with a prefix and filter component and parent control
     */
    public JFilterControl( String prefix, JFilterComponent filterComponent, JControl parentControl )
    {
        super( prefix );

        setLayout( new BorderLayout() );
        setFilterComponent( filterComponent );
        setParentControl( parentControl );

        // Shared by ok and apply. The filter fields are written into filterable with reset true,
        // then the optional callable receives the filterable itself. The argument o is ignored.
        Callable applier = new DefaultCallable() {
            public Object call(Object o)
                throws CallException
                {
                    JFilterControl.this.writeFilter(filterable, true);

                    return (callable == null) ? null : callable.call(filterable);
                }
        };

        try
        {
            // Each command gets its own PageableVCLCaller instance wrapping the same applier.
            addVetoableControlListener("okAction", new PageableVCLCaller(applier));
            // Initalize the apply action to do filter
            installVetoableControlListener("applyAction", new PageableVCLCaller(applier));
        }
        catch (TooManyListenersException exc)
        {
            // A failure is only logged, and the control is created without that listener.
            if (logger.isEnabledFor(Level.WARN))
                logger.warn("initalization of filter control failed", exc);
        }
    }

    /**
     * Filter component getter function
     * @return
     */
    public JFilterComponent getFilterComponent()
    {
        return filterComponent;
    }

    /**
     * Filter component setter function
     * @param filterComponent
     */
    public void setFilterComponent( JFilterComponent filterComponent )
    {
        if( this.filterComponent != null )
        remove( this.filterComponent );

        this.filterComponent = filterComponent;

        if( this.filterComponent != null )
        add( this.filterComponent, BorderLayout.CENTER );
    }
    
    /**
     * Write filter component to the corresponding filterable object
     * @param filter The filterable object which will be modified with the filter data
     * @param reset Reset flag
     */
    public void writeFilter( Filterable filter, boolean reset ) throws CallException
    {
        // Without a filter component nothing is written, and the filterable stays unchanged.
        if( getFilterComponent() != null )
        getFilterComponent().writeFilter( filter, reset );
    }

    public void connect( Component eventSource )
    {
        super.connect(eventSource);
        
        // The filter component is connected to this control, not to eventSource.
        if( getFilterComponent() != null )
        getFilterComponent().connect( this );
    }

    public void deconnect( Component eventSource )
    {
        super.deconnect( eventSource );
        
        if( getFilterComponent() != null )
        getFilterComponent().deconnect( this );
    }

    /**
     * Parent control setter function
     * @param parentControl
     */
    public void setParentControl( JControl parentControl )
    {
        this.parentControl = parentControl;
    }

    /**
     * Parent control getter function
     * @return
     */
    public JControl getParentControl()
    {
        return this.parentControl;
    }

    /**
     * Filterable object getter function
     * @return
     */
    public Filterable getFilterable()
    {
        return this.filterable;
    }

    /**
     * Filterable object setter function
     * @param filterable
     */
    public void setFilterable( Filterable filterable )
    {
        this.filterable = filterable;
    }

    /**
     * Callable object getter function
     * @return
     */
    public Callable getCallable()
    {
        return this.callable;
    }

    /**
     * Callable object setter function
     * @param callable
     */
    public void setCallable( Callable callable )
    {
        this.callable = callable;
    }

    /**
     * Paging control class
     */
    class PageableVCLCaller extends VCLCaller
    {
        public PageableVCLCaller( Callable callable )
        {
            super( callable );
        }

        /**
         * After fireing the commands (okAction, applyAction) the pageUp and pageDown
         * will be enabled or disabled depending on the state information of pageable object
         */
        public Object commandRequest(ControlEvent evt)
            throws ControlVetoException
        {
            Object r = super.commandRequest(evt);
            // The cast runs after the filter call has completed, even without a parent control. A
            // filterable that is not Pageable throws ClassCastException here. A null filterable
            // fails only when a parent control is set.
            Pageable p = (Pageable)filterable;
            if (getParentControl() != null)
            {
                // Paging actions are looked up on the parent control, not on this one.
                getParentControl().getAction("pageDownAction").setEnabled(!p.isLastPage());
                getParentControl().getAction("pageUpAction").setEnabled(!p.isFirstPage());
            }
            return r; 
        }
    }
}
