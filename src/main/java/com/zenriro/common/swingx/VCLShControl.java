/*
 * Abstract base for controls that carry a resource key, a ResourceBundle, a parent component and a
 * Propertied context, and expose the context and parent through the generic getValue/putValue
 * interface. Subclasses build their JControl in createControl and may override the empty
 * initControl hook. initContext copies the parent into the context and, from a ControlEvent, the
 * source control, the triggering Action and that Action's parameter, under the key constants
 * declared here.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.DefaultPropertied;
import com.zenriro.common.util.Parametrizable;
import com.zenriro.common.util.Propertied;

import java.awt.Component;
import java.io.Serializable;
import java.util.ResourceBundle;

import javax.swing.Action;

public abstract class VCLShControl implements VetoableControlListener, Propertied, Serializable {
	public static final String CONTEXT = "CONTEXT";
	public static final String CONTROL = "CONTROL";
	public static final String PARENT = "PARENT";
	public static final String WINDOW = "WINDOW";
	public static final String ACTION = "ACTION";
	public static final String PARAMETER = "PARAMETER";
	public static final String PERMISSION = "PERMISSION";

	// members
	private String key;
	private ResourceBundle resource;
	private Component parent;
	private Propertied context;

	// ***************************************************************************
	// * Constructor
	// ***************************************************************************

	public VCLShControl() {
		this(null, null);
	}

	/**
	 * Each instance gets its own DefaultPropertied context, so initContext has a target to write
	 * into unless setContext later replaces it with null.
	 */
	public VCLShControl(String key, ResourceBundle resource) {
		setKey(key);
		setResource(resource);

		// init default context
		context = new DefaultPropertied();
	}

	// ***************************************************************************
	// * Properties
	// ***************************************************************************

	@Override
	public Object getValue(String key) {
		// Only CONTEXT and PARENT are answered; every other key, including CONTROL or ACTION,
		// gives null here, and a null key throws NullPointerException at equals.
		if (key.equals(CONTEXT)) {
			return getContext();
		}
		if (key.equals(PARENT)) {
			return getParent();
		}

		return null;
	}

	@Override
	public void putValue(String key, Object value) {
		// Values are cast unchecked, so a non-Propertied CONTEXT or non-Component PARENT throws
		// ClassCastException; unknown keys are silently ignored.
		if (key.equals(CONTEXT)) {
			setContext((Propertied) value);
		} else if (key.equals(PARENT)) {
			setParent((Component) value);
		}
	}

	public void setParent(Component _parent) {
		parent = _parent;
	}

	public Component getParent() {
		return parent;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String _key) {
		key = _key;
	}

	public ResourceBundle getResource() {
		return resource;
	}

	public void setResource(ResourceBundle _resource) {
		resource = _resource;
	}

	// ***************************************************************************
	// * ShControl
	// ***************************************************************************

	protected abstract JControl createControl();

	/**
	 * Built from the current key and resource, so setKey or setResource must run before this to
	 * take effect.
	 */
	protected JBarComponent createBarComponent() {
		return new JBarComponent(key, resource);
	}

	public void initControl(JControl control, ControlEvent evt) throws ControlVetoException {
	}

	// ***************************************************************************
	// * Context
	// ***************************************************************************

	public void setContext(Propertied _context) {
		context = _context;
	}

	public Propertied getContext() {
		return context;
	}

	/**
	 * Returns at once when the context is null; with a null event only PARENT is written. Keys are
	 * written again on every call, and entries not written this time keep their earlier values.
	 */
	public void initContext(ControlEvent evt) {
		// default context put
		if (getContext() == null) {
			return;
		}

		if (getParent() != null) {
			getContext().putValue(PARENT, getParent());
		}
		// event dependent values
		if (evt == null) {
			return;
		}

		if (evt.getControlEventSource() instanceof JControl) {
			getContext().putValue(CONTROL, evt.getControlEventSource());
		}

		Object source = evt.getSource();
		if (source instanceof Action) {
			getContext().putValue(ACTION, source);
		}

		// A source that is both an Action and Parametrizable fills ACTION and PARAMETER alike.
		if (source instanceof Parametrizable) {
			getContext().putValue(PARAMETER, ((Parametrizable) source).getParameter());
		}
	}
}
