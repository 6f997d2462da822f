/*
 * Embeds a JavaFX DropDownChoicer in a Swing panel so Swing layouts can host it. Every constructor
 * ends up in the Side constructor, which builds the scene through FXRunnable before any model is
 * set. The model is then stored on the calling thread and given the dropDownChoicer field in a
 * later FXRunnable, which also calls its initialize. refresh and setEnabled also hand their work
 * to FXRunnable, while getSelection reads the model directly on the caller's thread.
 */
package com.caltelix.logiweb.common.ui.fx;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.concurrent.TimeUnit;

import javafx.geometry.Side;
import javafx.scene.Node;
import javafx.scene.SceneBuilder;

public class JDropDownChoicer<S, V extends Node> extends AbstractJFXPanel
{
	private static final long	serialVersionUID	= 1L;
	private DropDownChoicer dropDownChoicer;
	private DropDownChoicerModel<S, V> dropDownChoicerModel;
	/**
	 * Stored before createScene so that doCreateScene can pass it on; it is null when the
	 * no-argument or model-only constructor is used.
	 */
	private Side popupSide;
		
	public JDropDownChoicer()
	{
		// The cast picks the Side constructor, because a bare null would fit both single-argument
		// constructors.
		this((Side)null);
	}
		
	public JDropDownChoicer(Side popupSide)
	{
		setLayout(new BorderLayout());
		setOpaque(false);
		this.popupSide = popupSide;
	    createScene();
	    addKeyListener(new KeyListener () 
	    {
	    	// so goofy hack, however the events are not
			// really needed for not editable component
			// but should not propagate
			public void keyTyped(KeyEvent e) 
			{
				e.consume();
			}
			
			public void keyReleased(KeyEvent e) 
			{
				e.consume();
			}
			
			public void keyPressed(KeyEvent e) 
			{
				e.consume();
			}
		});
	}
	
	public JDropDownChoicer(DropDownChoicerModel<S, V> dropDownChoicerModel)
	{
		this((Side)null);
		// This runs after this(...) has already created the scene's FXRunnable, so the model is
		// set up after scene creation has been handed off.
		setDropDownChoicerModel(dropDownChoicerModel);
	}
	
	public JDropDownChoicer(DropDownChoicerModel<S, V> dropDownChoicerModel, Side popupSide)
	{
		this(popupSide);
		setDropDownChoicerModel(dropDownChoicerModel);
	}
	
	public void refresh()
	{
		new FXRunnable(getClass()) {
			public void doRun()
			{
				doRefreshInFxThreaContext();
			}
		};
	}
	
	private void doRefreshInFxThreaContext()
	{
		// Needs a model; with none set this throws NullPointerException.
		dropDownChoicerModel.refresh();
	}
	
	private void createScene()
	{
		new FXRunnable(getClass()) {
			public void doRun()
			{
				doCreateScene();
			}
		};
	}
	
	private void doCreateScene()
	{
		dropDownChoicer = new DropDownChoicer();
		dropDownChoicer.setPopupSide(popupSide);
		final String[] styles = new String[] {
				"com/caltelix/logiweb/common/ui/fx/style/text-field.css",
				"com/caltelix/logiweb/common/ui/fx/style/drop-down-choicer.css",
				"com/caltelix/logiweb/common/ui/fx/style/button.css",
				"com/caltelix/logiweb/common/ui/fx/style/label.css",
				"com/caltelix/logiweb/common/ui/fx/style/scroll-bar.css",
				"com/caltelix/logiweb/common/ui/fx/style/choice-box.css"
			};
		// fill(null) leaves the scene background unpainted, which matches setOpaque(false) on the
		// Swing side.
		final javafx.scene.Scene scene =
			    SceneBuilder.create()
			        .fill(null)
			        .stylesheets(styles)
			        .root(dropDownChoicer)
			        .build();
		setScene(scene);
		init(dropDownChoicer);
	}
	
	public DropDownChoicerModel<S, V> getDropDownChoicerModel()
	{
		return dropDownChoicerModel;
	}
	
	public void setDropDownChoicerModel(DropDownChoicerModel<S, V> dropDownChoicerModel)
	{
		// The field is assigned on the calling thread, so getSelection uses the new model even
		// before its initialize has run.
		this.dropDownChoicerModel = dropDownChoicerModel;
		// Unlike the other calls in this class, this FXRunnable gets a true flag and a 15-second
		// value.
		new FXRunnable(
				getClass(), true,
				TimeUnit.SECONDS, 
				15) {
			public void doRun()
			{
				doInitInJfxThreaContext();
			}
		};
	}
	
	private void doInitInJfxThreaContext()
	{
		dropDownChoicerModel.setDropDownChoicer(dropDownChoicer);
		dropDownChoicerModel.initialize();
	}
	
	public DropDownChoicer getDropDownChoicer()
	{
		return dropDownChoicer;
	}
	
	public S getSelection()
	{
		// Throws NullPointerException if no model has been set.
		return dropDownChoicerModel.getSelection();
	}
	
    public void setEnabled(boolean enabled)
    {
    	new FXRunnable(getClass()) {
    		public void doRun()
    		{
    			// enabled is captured by the anonymous class, so it must stay effectively final.
    			dropDownChoicer.doEnable(enabled);
    		}
    	};
    }
    
    public void setComponentWrapper(Component component)
    {
    	// Before the scene has been built dropDownChoicer is null, and the call does nothing.
    	if(dropDownChoicer != null) 
    	{
    		dropDownChoicer.setWrapper(component);
    	}
    }
}
