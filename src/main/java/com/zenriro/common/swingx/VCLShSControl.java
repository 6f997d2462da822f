/*
 * Base for commands that keep one control and one window and reuse them on every request.
 * commandRequest lazily creates the bar component and the control, refreshes the context, then
 * hands off to showComponent. Subclasses implement showComponent to create the window the first
 * time and re-show it later. A static table lets instances be registered and found by any key.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;

import java.awt.Component;
import java.util.Hashtable;
import java.util.ResourceBundle;

public abstract class VCLShSControl extends VCLShControl {

	private JControl control;
	private Component window;
	
	private JBarComponent barComponent;
	
	private String titleKey;
	
	/**
	 * Shared by all instances across the program; Hashtable synchronizes each single put and get.
	 */
	public static final Hashtable shared = new Hashtable();
		
	public VCLShSControl() {
		this(null, null, null);
	}

	public VCLShSControl(JControl control) {
		this(control, null, null);
	}
		
	public VCLShSControl(final String key, final ResourceBundle resource) {
		this(null, key, resource);
	}
	
	public VCLShSControl(final JControl control, final String key, final ResourceBundle resource) {
		super(key, resource);
		setControl(control);
	}

	protected abstract Component showComponent();
	
	public Object commandRequest(ControlEvent evt) throws ControlVetoException {
		// Skipped when a subclass such as VCLShSDataDialog has already set the bar and its own
		// title key.
		if (getBarComponent() == null) {
			setBarComponent(createBarComponent());
			setTitleKey(getKey());
		}
		if (getParent() == null) {
			setParent(evt == null? null: (Component)evt.getControlEventSource());
		}
		initContext(evt);
		getControl().setContext(getContext());
		initControl(getControl(), evt);
		return showComponent();
	}
	
	public Object getValue(String key) {
		// "CONTROL" and "WINDOW" are answered by this object itself; putValue intercepts only
		// "CONTROL", so the window cannot be set through it.
		if (key.equals("CONTROL")) {
			return getControl();
		} else if (key.equals("WINDOW")) {
			return getWindow();
		} else {
			return super.getValue(key);
		}
	}

	public void putValue(String key, Object value) {
		if (key.equals("CONTROL")) {
			setControl((JControl)value);
		} else {
			super.putValue(key, value);
		}
	}
	
	public JControl getControl() {
		if (control == null) {
			setControl(createControl());
		}
		return control;
	}
	
	protected JControl createControl() {
		return null;
	}
	
	/**
	 * Throws IllegalStateException once a window exists, so the control can be replaced only
	 * before it is first shown.
	 */
	public void setControl(JControl _control) {
		if (window != null) {
			throw new IllegalStateException("window != null");
		}
		control = _control;
	}

	public Component getWindow() {
		return window;
	}
	
	protected void setWindow(Component _window) {
		window = _window;
	}

	public JBarComponent getBarComponent() {
		return barComponent;
	}

	public void setBarComponent(JBarComponent _barComponent) {
		barComponent = _barComponent;
	}
	
	public String getTitleKey() {
		return titleKey;
	}
	
	public void setTitleKey(final String _titleKey) {
		titleKey = _titleKey;
	}
	
	public static void putShared(Object key, VCLShSControl value) {
		shared.put(key, value);
	}
	
	public static VCLShSControl getShared(Object key) {
		return (VCLShSControl)shared.get(key);
	}


}
