package com.zenriro.common.swingx;

import com.zenriro.common.swing.Utilities;
import com.zenriro.common.swingx.call.ListChangeCaller;
import com.zenriro.common.swingx.call.ListInsertCaller;
import com.zenriro.common.swingx.call.VCLCaller;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.Parametrizable;
import com.zenriro.common.util.Translator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.List;
import java.util.TooManyListenersException;

import javax.swing.JOptionPane;

/**
 * A data control provides the make of Control Requests and Permits associated with a JDataComponent. 
 */
public class JDataControl extends JControl
{
	/**
	 * Modes for DataCaller that decide which value reaches the wrapped Callable. Any other int
	 * behaves like USE_PARAMETER, because the switch in call has no default branch.
	 */
	public static final int USE_PARAMETER		= 0;
	public static final int USE_KEY_AS_PARAMETER	= 1;
	public static final int USE_DATA_AS_PARAMETER	= 2;
	
	private JDataComponent dataComponent;

	private List list;

    public JDataControl( JDataComponent dataComponent )
    {
    	this( null, null, dataComponent );
    }

    public JDataControl( String prefix, JDataComponent dataComponent )
    {
    	this( prefix, null, dataComponent );
    }

    public JDataControl( Object data, JDataComponent dataComponent )
    {
    	this( null, data, dataComponent );
    }

    public JDataControl( String prefix, Object data, JDataComponent dataComponent )
    {
    	super( prefix );

		setLayout( new BorderLayout() );
        // The component has to be attached before setData, or the initial data would not reach it.
        // No list is set yet here, so setData leaves prev/next enabling untouched.
        setDataComponent(dataComponent);
        setData(data);

    	try
    	{
    		// Request to get the next item in list of datas
    		installVetoableControlListener("nextItemAction", new DataRequestListener(true));
    		
    		// Request to get the previous item in list of datas
    		installVetoableControlListener("prevItemAction", new DataRequestListener(false));
    	}
    	catch (TooManyListenersException exc)
    	{
    		exc.printStackTrace();
    	}

    	KeyStrokeMap.installItemKeyStrokes(this);
    }

	/**
	 * Set refresh method of the command refreshAction
	 */
    public VCLCaller setRefreshCallable( Callable callable )
        throws TooManyListenersException
    {
        // The refresh callable receives the component key. Its result replaces the shown data and
        // clears the dirty flag.
        VCLCaller vclc = new VCLCaller( new DataCaller(USE_KEY_AS_PARAMETER, callable ) );

        // Refresh command request
        installVetoableControlListener("refreshAction", vclc);

        return vclc;
    }

	/**
	 * Set create method of each commands okAction, applyAction
	 */
    public VCLCaller setCreateCallable( Callable callable )
        throws TooManyListenersException
    {
        return setCreateCallable( callable, null );
    }

	/**
	 * Set create method of each commands okAction, applyAction
	 */
    public VCLCaller setCreateCallable( Callable callable, List list )
        throws TooManyListenersException
    {
    	setList( list );
        // The callable receives the current data. Passing a null list clears any list set earlier,
        // which also stops setData from updating prev/next state.
        Callable caller = new DataCaller(USE_DATA_AS_PARAMETER, callable );

		if (getList() != null)
		{
			// If list is not null, then set insert call and (insert call is attached to callable)
			caller = new ListInsertCaller(caller, getList());
		}

        VCLCaller vclc = new VCLCaller( caller );

        // Install the caller on both the ok and apply command requests
        installVetoableControlListener("okAction", vclc);
        installVetoableControlListener("applyAction", vclc);

        return vclc;
    }

	/**
	 * Set edit method of each commands okAction, applyAction
	 */
    public VCLCaller setEditCallable( Callable callable )
        throws TooManyListenersException
    {
        return setEditCallable( callable, null );
    }

	/**
	 * Set edit method of each commands okAction, applyAction
	 */
    public VCLCaller setEditCallable( Callable callable, List list )
        throws TooManyListenersException
    {
    	setList( list );
        // Same wiring as create, except that a given list is wrapped with ListChangeCaller rather
        // than ListInsertCaller.
        Callable caller = new DataCaller(USE_DATA_AS_PARAMETER, callable );

		if (getList() != null)
		{
			// If list is not null, then set call back notifier
			// (callback mechanism is attached to callable)
			caller = new ListChangeCaller(caller, getList());
		}

        VCLCaller vclc = new VCLCaller( caller );

        // Install the caller on both the ok and apply command requests
        installVetoableControlListener("okAction", vclc);
        installVetoableControlListener("applyAction", vclc);

        return vclc;
    }

	/**
	 * Return key of dataComponent or return null
	 */
    public Object getKey() {
    	if (dataComponent == null) return null;

    	return dataComponent.getKey();
    }

	/**
	 * Set key of dataComponent
	 */
    public void setKey(Object key) {
    	if (dataComponent == null) return;

		dataComponent.setKey(key);
    }

	/**
	 * Return data of dataComponent or return null
	 */
    public Object getData() {
    	if (dataComponent == null) return null;

    	return dataComponent.getData();
    }

	/**
	 * Set data to dataComponent
	 */
    public void setData(Object data) {
		if (dataComponent != null) dataComponent.setData(data);

		enableDataRequest(data);
    }

	/**
	 * Set enabled properties of data request actions
	 */
    private void enableDataRequest(Object data) {
		// With no data or no list, the prev/next enabled state stays as it was. Example: with a
		// list of 3 and data at index 2, prev is enabled and next is disabled. Data not in the
		// list gives index -1, so prev is disabled and next is enabled.
		if ((data == null) || (getList() == null)) return;

		int index = getList().indexOf(data);

		getAction("prevItemAction").setEnabled(index > 0);
		getAction("nextItemAction").setEnabled(index < getList().size() - 1);
    }

	/**
	 * Getter of property list
	 */
    public List getList() {
    	return list;
    }

	/**
	 * Setter of property list
	 */
    public void setList(List list) {
    	this.list = list;
    }

	/**
	 * Getter of property dataComponent
	 */
    public JDataComponent getDataComponent() {
    	return dataComponent;
    }

	/**
	 * Setter of property dataComponent
	 */
	public void setDataComponent(JDataComponent dataComponent) {
		// The old component is removed before the new one goes to CENTER. A null argument only
		// detaches.
		if (this.dataComponent != null) remove(this.dataComponent);

		this.dataComponent = dataComponent;

		if (this.dataComponent != null) add(this.dataComponent, BorderLayout.CENTER);
	}

	/**
	 * Set dirty property of dataComponent to the given value
	 */
	public void setDirty(boolean dirty) {
		// Unlike isDirty, this throws IllegalStateException when no data component is set.
		if (getDataComponent() == null) throw new IllegalStateException("getDataComponent() == null");

		getDataComponent().setDirty(dirty);
	}

	/**
	 * Return that dataComponent is dirty
	 */
	public boolean isDirty() {
		return (dataComponent != null) ? dataComponent.isDirty() : false;
	}

	/**
	 * Connects data control with connectable component each component which has method
	 * connect(JControl control) can have connection with data control
	 */
	public void connect(Component c) {
		super.connect(c);

		// The data component is connected to this control, not to c.
		if (dataComponent != null) dataComponent.connect(this);
	}

	/**
	 * Disconnects data control with connectable component each component which has method 
	 * deconnect(JControl control) can have connection with data control
	 */
	public void deconnect(Component c) {
		super.deconnect(c);

		if (dataComponent != null) dataComponent.deconnect(this);
	}

	/**
	 * Request listener attached to data control class
	 */
	public class DataRequestListener implements VetoableControlListener 
	{
		/**
		 * flag of which method have to run
		 */
		private boolean next;

		public DataRequestListener(boolean next) {
			// true steps forward in the list, false steps back.
			this.next = next;
		}

		/**
		 * Handle the request of getting next and previous items in list
		 */
		public Object commandRequest(ControlEvent evt) throws ControlVetoException {
			if (getList() != null) {
                // Ask the user for saving the data before it changes
                String[] options  = { Translator.get("yes"), Translator.get("no") };

                // For dirty data the user is asked first. Yes fires applyAction on this control
                // before moving. No, or closing the dialog, drops the edits.
                if (isDirty()){
                    int ret = JOptionPane.showOptionDialog( Utilities.getTopLevelComponent((Component)evt.getControlEventSource()),
                        Translator.get("saveQuestion"),
                        Translator.get("question"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        options,
                        options[0] );
                          
                      if (ret == JOptionPane.YES_OPTION )
                        getControlSupport().fire(new ControlEvent(this, JDataControl.this, "applyAction"));
                }

				// The current position is found with equals via indexOf.
				int index = getList().indexOf(getData());

				index = (next) ? ++index : --index;

				setData(getList().get(index));
				
				// Must follow setData so that the newly shown item starts clean.
				setDirty( false );
			}

			return null;
		}
	}

	/**
	 * DataCaller class
	 */
	public class DataCaller extends DefaultCallable
	{
		private int mode;
		private Callable callable;

		public DataCaller( Callable callable )
		{
			this( USE_PARAMETER, callable );
		}

		public DataCaller( int mode, Callable callable )
		{
			setMode(mode);
			setCallable(callable);
		}

		/**
		 * Call with param:
		 *	<UL>
		 *		<LI><CODE>USE_PARAMETER</CODE> method <CODE>Callable.call</CODE> will be called with method's param
		 *		<LI><CODE>USE_KEY_AS_PARAMETER</CODE> method <CODE>Callable.call</CODE> will be called with <CODE>dataComponent.getKey()</CODE>
		 *		<LI><CODE>USE_DATA_AS_PARAMETER</CODE> method <CODE>Callable.call</CODE> will be called with <CODE>dataComponent.getData()</CODE>
		 *	</UL>
		 */
		public Object call( Object param ) throws CallException
		{
			switch (mode)
			{
				case USE_KEY_AS_PARAMETER:
					param = getKey();
					break;
				case USE_DATA_AS_PARAMETER:
					param = getData();
					break;
			}

			// Съезжаем вниз
			while (param instanceof Parametrizable)
			{
				// Every nested Parametrizable level is unwrapped. A null parameter ends the loop
				// at once.
				param = ((Parametrizable)param).getParameter();
			}

			// The result becomes the control's new data and the dirty flag is cleared, so the
			// callable must return the object to show. A null result clears the data.
			param = callable.call( param );

			setData( param );
			setDirty( false );

			return param;
		}

		public void setCallable( Callable callable )
		{
			this.callable = callable;
		}

		public Callable getCallable()
		{
			return callable;
		}

		public void setMode( int mode )
		{
			this.mode = mode;
		}

		public int getMode()
		{
			return mode;
		}
	}
}
