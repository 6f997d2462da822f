/*
 * Funnels the change notifications of several AWT, Swing, JavaFX and bean listener interfaces into
 * one abstract onChange() call, so one instance can be registered on many kinds of components.
 * Subclasses supply only onChange(); every callback except propertyChange discards its event and
 * reports unconditionally.
 */
package com.zenriro.common.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.Event;
import javafx.event.EventHandler;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Listener that reports any change event of Swing or JavaFX components
 * through {@link #onChange()}.
 */

public abstract class DirtyListener
	implements
		ActionListener, ItemListener,
		DocumentListener, PropertyChangeListener,
		ChangeListener<Object>,
		EventHandler,
		Serializable
{
	/**
	 * Runs once for each accepted event, with no merging of repeated events.
	 */
	public abstract void onChange();

	public void actionPerformed(ActionEvent e) { onChange(); }
	public void itemStateChanged(ItemEvent e) { onChange(); }
	public void insertUpdate(DocumentEvent e) { onChange(); }
	public void removeUpdate(DocumentEvent e) { onChange(); }
	public void changedUpdate(DocumentEvent e) { onChange(); }
	/**
	 * Only a property change named date_property counts; any other property name returns without
	 * calling onChange().
	 */
	public void propertyChange(PropertyChangeEvent e) { if(!e.getPropertyName().equals("date_property")) return; onChange(); }

	public void handle(Event e) { onChange(); }
	public void changed(ObservableValue<? extends Object> observable, Object oldValue, Object newValue) { onChange(); }
}
