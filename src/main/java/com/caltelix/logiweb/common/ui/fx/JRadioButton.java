/*
 * Hosts a JavaFX RadioButton in a Swing panel; its label follows a translation key, with optional
 * fixed text added before or after it. radioButton is only assigned inside the scene-building
 * FXRunnable. The handler, listener, group and isSelected methods use it directly on the calling
 * thread, so they need the scene to have been built. Selection and enabling changes go through
 * FXRunnable.
 */
package com.caltelix.logiweb.common.ui.fx;

import javafx.beans.value.ChangeListener;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.SceneBuilder;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;

public class JRadioButton extends AbstractJFXPanel
{
	/**
	 * The only named alignment; any other value puts the fixed text after the translation.
	 */
	public static final int PREFIX	= 0;
	
	private RadioButton radioButton;
	private String languageIndependentText = null;
	private final int languageIndependentAlign;
	private final String key;

	
	public JRadioButton(String key)
	{
		this(key, null);
	}

	public JRadioButton(String key, String staticText)
	{
		this(key, staticText, PREFIX);
	}

	public JRadioButton(String key, String staticText, int staticAlign)
	{
		super();
		this.languageIndependentText = staticText;
		this.languageIndependentAlign = staticAlign;
		this.key = key;
		setOpaque(false);
		createScene();
	}
	
	public void setActionEventHandler(EventHandler<ActionEvent> handler)
	{
		radioButton.setOnAction(handler);
	}

	public void addChangeListener(ChangeListener<Boolean> changeListener)
	{
		radioButton.selectedProperty().addListener(changeListener);
	}
	
	public boolean isSelected()
	{
		return radioButton.isSelected();
	}
	
	public void setSelected(final boolean select)
	{
		// Same true flag as the FXRunnable that builds the scene.
		new FXRunnable(getClass(), true) {
			public void doRun()
			{
				radioButton.setSelected(select);
			}
		};
	}
	
	public void setButtonGroup(ToggleGroup tg)
	{
		radioButton.setToggleGroup(tg);
	}
	
    public void setEnabled(final boolean enabled)
    {
    	new FXRunnable(getClass(), true) {
    		public void doRun()
    		{
    			radioButton.setDisable(!enabled);
    		}
    	};
    }
    
    protected RadioButton getRadioButton()
    {
    	return radioButton;
    }
    
	private void createScene()
	{
		new FXRunnable(getClass(), true) {
			public void doRun()
			{
				doCreateScene();
			}
		};
	}
	
	private void doCreateScene()
	{
		radioButton = new RadioButton();
		// The label is bound, so it is recomputed whenever the translation binding becomes
		// invalid.
		radioButton.textProperty().bind(new TranslatableStringBinding(key) {
			protected String computeValue()
			{
				String val = super.computeValue();
				if(languageIndependentText != null) {
					if(languageIndependentAlign == PREFIX) {
						// For example, a translation "Option" with fixed text "1. " and PREFIX
						// gives "1. Option"; with any other alignment it gives "Option1. ".
						val = languageIndependentText + val;
					}
					else {
						val = val + languageIndependentText;
					}
				}

				return val;
			}
		});
		final String style = "com/caltelix/logiweb/common/ui/fx/style/radio-button.css";
		final javafx.scene.Scene scene =
		    SceneBuilder.create()
		        .fill(null)
		        .stylesheets(style)
		        .root(radioButton)
		        .build();
		setScene(scene);
	}
}
